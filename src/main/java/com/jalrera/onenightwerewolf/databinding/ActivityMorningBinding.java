/*
 * Inflates R.layout.activity_morning, or wraps a view inflated from it, and binds its
 * ConstraintLayout root plus background, container and pause button to typed final fields. Both
 * inflate overloads end in bind, whose ordered lookups either fill every field or throw a
 * NullPointerException that names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class ActivityMorningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, set from the one cast in bind.
   */
  @NonNull
  public final ConstraintLayout activityMorning;

  @NonNull
  public final ImageView activityMorningBg;

  @NonNull
  public final FrameLayout activityMorningContainer;

  @NonNull
  public final ImageButton pauseButton;

  private ActivityMorningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMorning, @NonNull ImageView activityMorningBg,
      @NonNull FrameLayout activityMorningContainer, @NonNull ImageButton pauseButton) {
    this.rootView = rootView;
    this.activityMorning = activityMorning;
    this.activityMorningBg = activityMorningBg;
    this.activityMorningContainer = activityMorningContainer;
    this.pauseButton = pauseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorningBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_morning, parent, false);
    // With a true flag and a null parent, parent.addView throws NullPointerException; the inflater
    // itself never attaches, so bind always receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Cast up front: a root of another type throws ClassCastException before the lookups begin.
      ConstraintLayout activityMorning = (ConstraintLayout) rootView;

      id = R.id.activity_morning_bg;
      ImageView activityMorningBg = ViewBindings.findChildViewById(rootView, id);
      if (activityMorningBg == null) {
        break missingId;
      }

      // With the background present but the container absent, id is left at
      // R.id.activity_morning_container and the message names it; pause_button is not searched.
      id = R.id.activity_morning_container;
      FrameLayout activityMorningContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMorningContainer == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      return new ActivityMorningBinding((ConstraintLayout) rootView, activityMorning,
          activityMorningBg, activityMorningContainer, pauseButton);
    }
    // The resource name of the failed id, which also carries the package, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
