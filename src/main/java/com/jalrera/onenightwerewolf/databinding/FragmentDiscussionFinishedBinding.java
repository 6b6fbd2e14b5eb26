/*
 * Binds the four views of the finished-discussion layout: two buttons and two text views. Both
 * inflate overloads inflate that layout and then call bind, and bind can also wrap a tree that the
 * caller already inflated. bind requires every view to be present and the root to be a
 * ConstraintLayout, otherwise it throws before any binding exists. The references are final and
 * never change after construction.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class FragmentDiscussionFinishedBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as the ConstraintLayout that
   * bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentDiscussionFinishedImmediateExecuteButton;

  @NonNull
  public final TextView fragmentDiscussionFinishedImmediateExecuteTextview;

  @NonNull
  public final TextView fragmentDiscussionFinishedTextview;

  @NonNull
  public final Button fragmentDiscussionFinishedVoteButton;

  /**
   * Only bind calls this constructor, after it has checked every argument for null.
   */
  private FragmentDiscussionFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentDiscussionFinishedImmediateExecuteButton,
      @NonNull TextView fragmentDiscussionFinishedImmediateExecuteTextview,
      @NonNull TextView fragmentDiscussionFinishedTextview,
      @NonNull Button fragmentDiscussionFinishedVoteButton) {
    this.rootView = rootView;
    this.fragmentDiscussionFinishedImmediateExecuteButton = fragmentDiscussionFinishedImmediateExecuteButton;
    this.fragmentDiscussionFinishedImmediateExecuteTextview = fragmentDiscussionFinishedImmediateExecuteTextview;
    this.fragmentDiscussionFinishedTextview = fragmentDiscussionFinishedTextview;
    this.fragmentDiscussionFinishedVoteButton = fragmentDiscussionFinishedVoteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent; the returned root has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root itself, so both paths below return
    // through the same bind call.
    View root = inflater.inflate(R.layout.fragment_discussion_finished, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null one throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionFinishedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The lookup order fixes which id appears in the exception when more than one view is
      // missing.
      id = R.id.fragment_discussion_finished_immediate_execute_button;
      Button fragmentDiscussionFinishedImmediateExecuteButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscussionFinishedImmediateExecuteButton == null) {
        break missingId;
      }

      id = R.id.fragment_discussion_finished_immediate_execute_textview;
      TextView fragmentDiscussionFinishedImmediateExecuteTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscussionFinishedImmediateExecuteTextview == null) {
        break missingId;
      }

      id = R.id.fragment_discussion_finished_textview;
      TextView fragmentDiscussionFinishedTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscussionFinishedTextview == null) {
        break missingId;
      }

      id = R.id.fragment_discussion_finished_vote_button;
      Button fragmentDiscussionFinishedVoteButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscussionFinishedVoteButton == null) {
        break missingId;
      }

      // Reaching this line means all four views were found, so every field of the new binding is
      // non-null.
      return new FragmentDiscussionFinishedBinding((ConstraintLayout) rootView,
          fragmentDiscussionFinishedImmediateExecuteButton,
          fragmentDiscussionFinishedImmediateExecuteTextview, fragmentDiscussionFinishedTextview,
          fragmentDiscussionFinishedVoteButton);
    }
    // Converts the failing numeric id into its resource name so the exception names the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
