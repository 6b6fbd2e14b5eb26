/*
 * Inflates R.layout.activity_game_result, or wraps a view inflated from it, and binds its
 * ConstraintLayout root and three required children to typed final fields. Every path ends in
 * bind, which checks the background, container and pause button in that order and throws a
 * NullPointerException naming the first absent id instead of returning a partial binding.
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

public final class ActivityGameResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, cast once in bind.
   */
  @NonNull
  public final ConstraintLayout activityGameResult;

  @NonNull
  public final ImageView activityGameResultBg;

  @NonNull
  public final FrameLayout activityGameResultContainer;

  /**
   * Found through R.id.pause_button, the id the game start, judgement and morning bindings also
   * look up, each within its own root.
   */
  @NonNull
  public final ImageButton pauseButton;

  private ActivityGameResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityGameResult, @NonNull ImageView activityGameResultBg,
      @NonNull FrameLayout activityGameResultContainer, @NonNull ImageButton pauseButton) {
    this.rootView = rootView;
    this.activityGameResult = activityGameResult;
    this.activityGameResultBg = activityGameResultBg;
    this.activityGameResultContainer = activityGameResultContainer;
    this.pauseButton = pauseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so root is always the layout's own root
    // view; the parent, if given, only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout activityGameResult = (ConstraintLayout) rootView;

      // If only the container is absent, id holds R.id.activity_game_result_container at the break
      // and the pause button is never looked up.
      id = R.id.activity_game_result_bg;
      ImageView activityGameResultBg = ViewBindings.findChildViewById(rootView, id);
      if (activityGameResultBg == null) {
        break missingId;
      }

      id = R.id.activity_game_result_container;
      FrameLayout activityGameResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityGameResultContainer == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      return new ActivityGameResultBinding((ConstraintLayout) rootView, activityGameResult,
          activityGameResultBg, activityGameResultContainer, pauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
