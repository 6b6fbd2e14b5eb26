/*
 * Holds typed references to the six views of the discussion layout: a finish button, a hint text,
 * a roles container, minus and plus image buttons and a time text. Both inflate overloads create
 * the layout and then pass its root to bind, and callers that already have the view tree can call
 * bind directly. bind looks up each view by id and either builds the binding or throws. Every
 * field is final and is set once in the private constructor, so one binding always refers to one
 * view tree.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class FragmentDiscussionBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind casts the incoming view to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentDiscussionFinishButton;

  @NonNull
  public final TextView fragmentDiscussionHintText;

  /**
   * Only the container itself is bound here; its children are not looked up or checked by this
   * class.
   */
  @NonNull
  public final FrameLayout fragmentDiscussionRolesContainer;

  @NonNull
  public final ImageButton fragmentDiscussionTimeMinusButton;

  @NonNull
  public final ImageButton fragmentDiscussionTimePlusButton;

  @NonNull
  public final TextView fragmentDiscussionTimeText;

  private FragmentDiscussionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentDiscussionFinishButton,
      @NonNull TextView fragmentDiscussionHintText,
      @NonNull FrameLayout fragmentDiscussionRolesContainer,
      @NonNull ImageButton fragmentDiscussionTimeMinusButton,
      @NonNull ImageButton fragmentDiscussionTimePlusButton,
      @NonNull TextView fragmentDiscussionTimeText) {
    this.rootView = rootView;
    this.fragmentDiscussionFinishButton = fragmentDiscussionFinishButton;
    this.fragmentDiscussionHintText = fragmentDiscussionHintText;
    this.fragmentDiscussionRolesContainer = fragmentDiscussionRolesContainer;
    this.fragmentDiscussionTimeMinusButton = fragmentDiscussionTimeMinusButton;
    this.fragmentDiscussionTimePlusButton = fragmentDiscussionTimePlusButton;
    this.fragmentDiscussionTimeText = fragmentDiscussionTimeText;
  }

  /**
   * Returns the same root that bind received, so it is the view a fragment should hand back as its
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so the root's layout
    // params are built for that parent type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_discussion, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Ids are tried in a fixed order, and the first one not found is the one reported, even if
      // later ones are missing as well.
      id = R.id.fragment_discussion_finish_button;
      // findChildViewById searches only the views below rootView, so a matching id on the root
      // itself does not count.
      Button fragmentDiscussionFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscussionFinishButton == null) {
        break missingId;
      }

      id = R.id.fragment_discussion_hint_text;
      TextView fragmentDiscussionHintText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscussionHintText == null) {
        break missingId;
      }

      id = R.id.fragment_discussion_roles_container;
      FrameLayout fragmentDiscussionRolesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscussionRolesContainer == null) {
        break missingId;
      }

      id = R.id.fragment_discussion_time_minus_button;
      ImageButton fragmentDiscussionTimeMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscussionTimeMinusButton == null) {
        break missingId;
      }

      id = R.id.fragment_discussion_time_plus_button;
      ImageButton fragmentDiscussionTimePlusButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscussionTimePlusButton == null) {
        break missingId;
      }

      id = R.id.fragment_discussion_time_text;
      TextView fragmentDiscussionTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscussionTimeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentDiscussionBinding((ConstraintLayout) rootView,
          fragmentDiscussionFinishButton, fragmentDiscussionHintText,
          fragmentDiscussionRolesContainer, fragmentDiscussionTimeMinusButton,
          fragmentDiscussionTimePlusButton, fragmentDiscussionTimeText);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
