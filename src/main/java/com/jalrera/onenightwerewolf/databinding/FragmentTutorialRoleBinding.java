/*
 * Binds the tutorial role layout, which has one required child: a ListView that bind finds by id.
 * inflate builds the tree from R.layout.fragment_tutorial_role and hands it to bind. bind returns
 * a binding holding that list and the ConstraintLayout root, or throws a NullPointerException when
 * the list is absent.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class FragmentTutorialRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView fragmentTutorialRoleList;

  private FragmentTutorialRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView fragmentTutorialRoleList) {
    this.rootView = rootView;
    this.fragmentTutorialRoleList = fragmentTutorialRoleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching to the parent happens afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tutorial_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_tutorial_role_list;
      ListView fragmentTutorialRoleList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorialRoleList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTutorialRoleBinding((ConstraintLayout) rootView, fragmentTutorialRoleList);
    }
    // The message names the list, for example
    // "com.jalrera.onenightwerewolf:id/fragment_tutorial_role_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
