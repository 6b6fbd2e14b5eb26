/*
 * Binds the tutorial layout, whose four buttons are found by id and exposed as public final fields
 * next to the ConstraintLayout root. inflate builds the tree from R.layout.fragment_tutorial and
 * passes it to bind, the only caller of the private constructor. bind either returns a complete
 * binding or throws a NullPointerException naming the first button it could not find.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four fields are Buttons; a view of another class under one of these ids makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button fragmentTutorialAboutRoles;

  @NonNull
  public final Button fragmentTutorialGameProgress;

  @NonNull
  public final Button fragmentTutorialOutline;

  @NonNull
  public final Button fragmentTutorialVictoryCondition;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentTutorialAboutRoles, @NonNull Button fragmentTutorialGameProgress,
      @NonNull Button fragmentTutorialOutline,
      @NonNull Button fragmentTutorialVictoryCondition) {
    this.rootView = rootView;
    this.fragmentTutorialAboutRoles = fragmentTutorialAboutRoles;
    this.fragmentTutorialGameProgress = fragmentTutorialGameProgress;
    this.fragmentTutorialOutline = fragmentTutorialOutline;
    this.fragmentTutorialVictoryCondition = fragmentTutorialVictoryCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs, instead
    // of the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both the about roles and the outline buttons are missing,
      // the message names about roles.
      id = R.id.fragment_tutorial_about_roles;
      Button fragmentTutorialAboutRoles = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorialAboutRoles == null) {
        break missingId;
      }

      id = R.id.fragment_tutorial_game_progress;
      Button fragmentTutorialGameProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorialGameProgress == null) {
        break missingId;
      }

      id = R.id.fragment_tutorial_outline;
      Button fragmentTutorialOutline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorialOutline == null) {
        break missingId;
      }

      id = R.id.fragment_tutorial_victory_condition;
      Button fragmentTutorialVictoryCondition = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorialVictoryCondition == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root; any other root throws
      // ClassCastException, after all four buttons were found.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, fragmentTutorialAboutRoles,
          fragmentTutorialGameProgress, fragmentTutorialOutline, fragmentTutorialVictoryCondition);
    }
    // Resolves the numeric id to its resource name; when the outline button is absent, for
    // example, the name ends in id/fragment_tutorial_outline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
