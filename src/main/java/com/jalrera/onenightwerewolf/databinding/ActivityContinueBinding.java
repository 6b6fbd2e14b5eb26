/*
 * Inflates R.layout.activity_continue, or wraps a view inflated from it, and exposes the
 * CoordinatorLayout root and four required children as typed final fields. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a binding is built only when every field can be filled.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrera.onenightwerewolf.R;

public final class ActivityContinueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; both come from the one cast of the root in bind.
   */
  @NonNull
  public final CoordinatorLayout activityContinue;

  @NonNull
  public final AppBarLayout activityContinueAppBarLayout;

  @NonNull
  public final ImageView activityContinueBg;

  @NonNull
  public final RecyclerView activityContinueRecyclerView;

  @NonNull
  public final Toolbar activityContinueToolbar;

  private ActivityContinueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityContinue,
      @NonNull AppBarLayout activityContinueAppBarLayout, @NonNull ImageView activityContinueBg,
      @NonNull RecyclerView activityContinueRecyclerView,
      @NonNull Toolbar activityContinueToolbar) {
    this.rootView = rootView;
    this.activityContinue = activityContinue;
    this.activityContinueAppBarLayout = activityContinueAppBarLayout;
    this.activityContinueBg = activityContinueBg;
    this.activityContinueRecyclerView = activityContinueRecyclerView;
    this.activityContinueToolbar = activityContinueToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no parent to build layout params from and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root rather than parent; a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_continue, parent, false);
    // Attaching is done by hand instead; true with a null parent throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException even when
      // children are missing.
      CoordinatorLayout activityContinue = (CoordinatorLayout) rootView;

      // id is set before each lookup so a break carries the failed one: with the app bar found but
      // no activity_continue_bg, the message names that id and the recycler and toolbar are never
      // searched.
      id = R.id.activity_continue_app_bar_layout;
      AppBarLayout activityContinueAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityContinueAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_continue_bg;
      ImageView activityContinueBg = ViewBindings.findChildViewById(rootView, id);
      if (activityContinueBg == null) {
        break missingId;
      }

      id = R.id.activity_continue_recycler_view;
      RecyclerView activityContinueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityContinueRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_continue_toolbar;
      Toolbar activityContinueToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityContinueToolbar == null) {
        break missingId;
      }

      return new ActivityContinueBinding((CoordinatorLayout) rootView, activityContinue,
          activityContinueAppBarLayout, activityContinueBg, activityContinueRecyclerView,
          activityContinueToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
