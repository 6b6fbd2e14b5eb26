/*
 * Inflates R.layout.activity_game_start, or wraps a view inflated from it, and binds its
 * ConstraintLayout root and five required children, among them an app bar, a toolbar and a pause
 * button, to typed final fields. Both inflate overloads funnel into bind, which searches the
 * children one at a time and stops at the first absent one with a NullPointerException that names
 * its id, so callers never see a partly null binding.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrera.onenightwerewolf.R;

public final class ActivityGameStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView under the root's own name; no separate lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout activityGameStart;

  @NonNull
  public final AppBarLayout activityGameStartAppBarLayout;

  @NonNull
  public final ImageView activityGameStartBg;

  @NonNull
  public final FrameLayout activityGameStartContainer;

  @NonNull
  public final Toolbar activityGameStartToolbar;

  @NonNull
  public final ImageButton pauseButton;

  private ActivityGameStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityGameStart,
      @NonNull AppBarLayout activityGameStartAppBarLayout, @NonNull ImageView activityGameStartBg,
      @NonNull FrameLayout activityGameStartContainer, @NonNull Toolbar activityGameStartToolbar,
      @NonNull ImageButton pauseButton) {
    this.rootView = rootView;
    this.activityGameStart = activityGameStart;
    this.activityGameStartAppBarLayout = activityGameStartAppBarLayout;
    this.activityGameStartBg = activityGameStartBg;
    this.activityGameStartContainer = activityGameStartContainer;
    this.activityGameStartToolbar = activityGameStartToolbar;
    this.pauseButton = pauseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_start, parent, false);
    // The flag is applied here rather than in the inflater call, so the returned binding wraps the
    // inflated root, not parent; true with a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout activityGameStart = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported: with app bar, background and container present
      // but no toolbar, the break leaves id at R.id.activity_game_start_toolbar and pause_button
      // is never searched.
      id = R.id.activity_game_start_app_bar_layout;
      AppBarLayout activityGameStartAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityGameStartAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_game_start_bg;
      ImageView activityGameStartBg = ViewBindings.findChildViewById(rootView, id);
      if (activityGameStartBg == null) {
        break missingId;
      }

      id = R.id.activity_game_start_container;
      FrameLayout activityGameStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityGameStartContainer == null) {
        break missingId;
      }

      id = R.id.activity_game_start_toolbar;
      Toolbar activityGameStartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityGameStartToolbar == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      return new ActivityGameStartBinding((ConstraintLayout) rootView, activityGameStart,
          activityGameStartAppBarLayout, activityGameStartBg, activityGameStartContainer,
          activityGameStartToolbar, pauseButton);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which the message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
