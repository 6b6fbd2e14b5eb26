/*
 * Binds the activity_vote layout: a ConstraintLayout root holding an app bar, a background image,
 * a content container, a toolbar and a pause button. bind casts the root first, then looks up the
 * five child views by id in a fixed order. It builds the binding only when all five are present,
 * and otherwise throws with the name of the first missing id. The root object is exposed twice,
 * through getRoot() and through the activityVote field.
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

public final class ActivityVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is obtained by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout activityVote;

  @NonNull
  public final AppBarLayout activityVoteAppBarLayout;

  @NonNull
  public final ImageView activityVoteBg;

  @NonNull
  public final FrameLayout activityVoteContainer;

  @NonNull
  public final Toolbar activityVoteToolbar;

  /**
   * Its id has no activity_vote prefix, and bind looks it up as R.id.pause_button, so the layout
   * must keep that exact id.
   */
  @NonNull
  public final ImageButton pauseButton;

  private ActivityVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityVote,
      @NonNull AppBarLayout activityVoteAppBarLayout, @NonNull ImageView activityVoteBg,
      @NonNull FrameLayout activityVoteContainer, @NonNull Toolbar activityVoteToolbar,
      @NonNull ImageButton pauseButton) {
    this.rootView = rootView;
    this.activityVote = activityVote;
    this.activityVoteAppBarLayout = activityVoteAppBarLayout;
    this.activityVoteBg = activityVoteBg;
    this.activityVoteContainer = activityVoteContainer;
    this.activityVoteToolbar = activityVoteToolbar;
    this.pauseButton = pauseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false gives the root layout parameters from parent. A true
   * attachToParent then adds the root with addView and requires parent to be non-null.
   */
  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException even when every child view is present.
      ConstraintLayout activityVote = (ConstraintLayout) rootView;

      // The app bar is checked first. If both the app bar and the toolbar are missing, only the
      // app bar's id is reported.
      id = R.id.activity_vote_app_bar_layout;
      AppBarLayout activityVoteAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVoteAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_vote_bg;
      ImageView activityVoteBg = ViewBindings.findChildViewById(rootView, id);
      if (activityVoteBg == null) {
        break missingId;
      }

      id = R.id.activity_vote_container;
      FrameLayout activityVoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityVoteContainer == null) {
        break missingId;
      }

      id = R.id.activity_vote_toolbar;
      Toolbar activityVoteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityVoteToolbar == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root appears twice, as rootView and as
      // activityVote.
      return new ActivityVoteBinding((ConstraintLayout) rootView, activityVote,
          activityVoteAppBarLayout, activityVoteBg, activityVoteContainer, activityVoteToolbar,
          pauseButton);
    }
    // For example, a layout that lacks only the pause button produces a message ending in
    // id/pause_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
