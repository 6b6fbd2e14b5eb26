/*
 * Binds the morning layout: one button and two text views under a ConstraintLayout root. Both
 * inflate overloads inflate that layout and then call bind, and callers holding an existing tree
 * can call bind directly. bind checks the three ids in order and either returns a binding in which
 * every field is non-null or throws naming the first missing id. The fields are final and are
 * assigned once in the private constructor.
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

public final class FragmentMorningBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; bind casts to ConstraintLayout, so a root of any other type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentMorningStartDisucussionButton;

  @NonNull
  public final TextView fragmentMorningTextview;

  @NonNull
  public final TextView fragmentMorningTopText;

  private FragmentMorningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentMorningStartDisucussionButton,
      @NonNull TextView fragmentMorningTextview, @NonNull TextView fragmentMorningTopText) {
    this.rootView = rootView;
    this.fragmentMorningStartDisucussionButton = fragmentMorningStartDisucussionButton;
    this.fragmentMorningTextview = fragmentMorningTextview;
    this.fragmentMorningTopText = fragmentMorningTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMorningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attaching is requested it is done explicitly below,
    // and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_morning, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMorningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The button is tried first, then the two text views; the order decides which id is reported
      // when several are missing.
      id = R.id.fragment_morning_start_disucussion_button;
      Button fragmentMorningStartDisucussionButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMorningStartDisucussionButton == null) {
        break missingId;
      }

      id = R.id.fragment_morning_textview;
      // Searched below rootView only, so the root's own id never matches this lookup.
      TextView fragmentMorningTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMorningTextview == null) {
        break missingId;
      }

      id = R.id.fragment_morning_top_text;
      TextView fragmentMorningTopText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMorningTopText == null) {
        break missingId;
      }

      // Reached only once all three views are found.
      return new FragmentMorningBinding((ConstraintLayout) rootView,
          fragmentMorningStartDisucussionButton, fragmentMorningTextview, fragmentMorningTopText);
    }
    // id keeps the value from the failed lookup, since each break happens right after that id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
