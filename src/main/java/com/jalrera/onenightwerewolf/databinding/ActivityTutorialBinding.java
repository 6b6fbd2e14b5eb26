/*
 * Binds the activity_tutorial layout, whose root must be a CoordinatorLayout, and exposes its
 * background image, content container and toolbar as typed fields. inflate creates the tree and
 * passes it to bind. bind looks up the three views by id in the order background, container,
 * toolbar, then either builds the binding or throws naming the first view that is absent.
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

public final class ActivityTutorialBinding implements ViewBinding {
  /**
   * Root of the tree. No public field holds it, so getRoot is the only way to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityTutorialBg;

  @NonNull
  public final FrameLayout activityTutorialContainer;

  @NonNull
  public final Toolbar activityTutorialToolBar;

  private ActivityTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityTutorialBg, @NonNull FrameLayout activityTutorialContainer,
      @NonNull Toolbar activityTutorialToolBar) {
    this.rootView = rootView;
    this.activityTutorialBg = activityTutorialBg;
    this.activityTutorialContainer = activityTutorialContainer;
    this.activityTutorialToolBar = activityTutorialToolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The inflater never attaches the root
   * itself; addView does that afterwards.
   */
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each of these three views must exist, or bind throws before any binding is built.
    missingId: {
      id = R.id.activity_tutorial_bg;
      ImageView activityTutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (activityTutorialBg == null) {
        break missingId;
      }

      id = R.id.activity_tutorial_container;
      FrameLayout activityTutorialContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTutorialContainer == null) {
        break missingId;
      }

      id = R.id.activity_tutorial_tool_bar;
      Toolbar activityTutorialToolBar = ViewBindings.findChildViewById(rootView, id);
      if (activityTutorialToolBar == null) {
        break missingId;
      }

      // Here the cast to CoordinatorLayout runs only after all three lookups succeed. A root of
      // another type therefore fails with a ClassCastException rather than the missing-view
      // exception.
      return new ActivityTutorialBinding((CoordinatorLayout) rootView, activityTutorialBg,
          activityTutorialContainer, activityTutorialToolBar);
    }
    // id still holds the lookup that broke out. For example, a layout without the toolbar produces
    // a message ending in id/activity_tutorial_tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
