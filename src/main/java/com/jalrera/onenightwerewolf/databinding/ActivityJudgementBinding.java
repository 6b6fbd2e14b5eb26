/*
 * Inflates R.layout.activity_judgement, or wraps a view inflated from it, and binds the
 * ConstraintLayout root with its background, container and pause button to typed final fields.
 * inflate always routes through bind, which checks those three children in order and throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityJudgementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout activityJudgement;

  @NonNull
  public final ImageView activityJudgementBg;

  @NonNull
  public final FrameLayout activityJudgementContainer;

  @NonNull
  public final ImageButton pauseButton;

  private ActivityJudgementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityJudgement, @NonNull ImageView activityJudgementBg,
      @NonNull FrameLayout activityJudgementContainer, @NonNull ImageButton pauseButton) {
    this.rootView = rootView;
    this.activityJudgement = activityJudgement;
    this.activityJudgementBg = activityJudgementBg;
    this.activityJudgementContainer = activityJudgementContainer;
    this.pauseButton = pauseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJudgementBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJudgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that root is the inflated view itself; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_judgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJudgementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, ahead of every child check.
      ConstraintLayout activityJudgement = (ConstraintLayout) rootView;

      // Say the background is found and the container is not: the break leaves id at
      // R.id.activity_judgement_container and pause_button goes unchecked.
      id = R.id.activity_judgement_bg;
      ImageView activityJudgementBg = ViewBindings.findChildViewById(rootView, id);
      if (activityJudgementBg == null) {
        break missingId;
      }

      id = R.id.activity_judgement_container;
      FrameLayout activityJudgementContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityJudgementContainer == null) {
        break missingId;
      }

      // Same R.id.pause_button constant as the other game-screen bindings; the search is scoped to
      // this root.
      id = R.id.pause_button;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      return new ActivityJudgementBinding((ConstraintLayout) rootView, activityJudgement,
          activityJudgementBg, activityJudgementContainer, pauseButton);
    }
    // Only a break reaches here; the successful path returned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
