/*
 * Inflates R.layout.activity_player_ready, or wraps a view inflated from it, and binds four
 * required children, including a Google Mobile Ads AdView and a toolbar, to typed final fields.
 * inflate delegates to bind, which looks the children up in order and throws a
 * NullPointerException naming the first absent id; the FrameLayout root is cast only once every
 * child is found.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.jalrera.onenightwerewolf.R;

/**
 * Typed handles to the views of R.layout.activity_player_ready. The FrameLayout root has no
 * public field and is reached only through getRoot.
 */
public final class ActivityPlayerReadyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first, so a layout lacking it is reported as missing the ad view even if other
   * children are also absent.
   */
  @NonNull
  public final AdView activityPlayerReadyAdView;

  @NonNull
  public final ImageView activityPlayerReadyBg;

  @NonNull
  public final FrameLayout activityPlayerReadyContainer;

  @NonNull
  public final Toolbar activityPlayerReadyToolBar;

  private ActivityPlayerReadyBinding(@NonNull FrameLayout rootView,
      @NonNull AdView activityPlayerReadyAdView, @NonNull ImageView activityPlayerReadyBg,
      @NonNull FrameLayout activityPlayerReadyContainer,
      @NonNull Toolbar activityPlayerReadyToolBar) {
    this.rootView = rootView;
    this.activityPlayerReadyAdView = activityPlayerReadyAdView;
    this.activityPlayerReadyBg = activityPlayerReadyBg;
    this.activityPlayerReadyContainer = activityPlayerReadyContainer;
    this.activityPlayerReadyToolBar = activityPlayerReadyToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, root left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root and not parent; the optional
    // parent only informs layout params.
    View root = inflater.inflate(R.layout.activity_player_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerReadyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If the ad view and background are found but the container is not, id holds
      // R.id.activity_player_ready_container at the break and the toolbar lookup is skipped.
      id = R.id.activity_player_ready_ad_view;
      AdView activityPlayerReadyAdView = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerReadyAdView == null) {
        break missingId;
      }

      id = R.id.activity_player_ready_bg;
      ImageView activityPlayerReadyBg = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerReadyBg == null) {
        break missingId;
      }

      id = R.id.activity_player_ready_container;
      FrameLayout activityPlayerReadyContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerReadyContainer == null) {
        break missingId;
      }

      id = R.id.activity_player_ready_tool_bar;
      Toolbar activityPlayerReadyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerReadyToolBar == null) {
        break missingId;
      }

      // The root cast happens only here, after all four lookups, so a root that is not a
      // FrameLayout throws ClassCastException only when every child was found; a missing child is
      // reported first.
      return new ActivityPlayerReadyBinding((FrameLayout) rootView, activityPlayerReadyAdView,
          activityPlayerReadyBg, activityPlayerReadyContainer, activityPlayerReadyToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
