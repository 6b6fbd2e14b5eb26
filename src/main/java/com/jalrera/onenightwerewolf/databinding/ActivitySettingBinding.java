/*
 * Inflates R.layout.activity_setting, or wraps a view inflated from it, and binds its background,
 * container and toolbar to typed final fields, with the CoordinatorLayout root reachable only
 * through getRoot. inflate hands the root to bind, which checks the children in order and throws a
 * NullPointerException naming the first missing id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activitySettingBg;

  @NonNull
  public final FrameLayout activitySettingContainer;

  @NonNull
  public final Toolbar activitySettingToolBar;

  private ActivitySettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activitySettingBg, @NonNull FrameLayout activitySettingContainer,
      @NonNull Toolbar activitySettingToolBar) {
    this.rootView = rootView;
    this.activitySettingBg = activitySettingBg;
    this.activitySettingContainer = activitySettingContainer;
    this.activitySettingToolBar = activitySettingToolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is honoured by addView below, so the binding always
    // wraps the inflated root, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // With the background found but no container, the break leaves id at
      // R.id.activity_setting_container and the toolbar is never searched.
      id = R.id.activity_setting_bg;
      ImageView activitySettingBg = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingBg == null) {
        break missingId;
      }

      id = R.id.activity_setting_container;
      FrameLayout activitySettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingContainer == null) {
        break missingId;
      }

      id = R.id.activity_setting_tool_bar;
      Toolbar activitySettingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingToolBar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all three lookups succeed, so a root of another
      // type surfaces as ClassCastException here rather than as a missing-view error.
      return new ActivitySettingBinding((CoordinatorLayout) rootView, activitySettingBg,
          activitySettingContainer, activitySettingToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
