/*
 * Binds the fragment_about layout, exposing a NonScrollListView, a title text, and a version label
 * and value text under its root ConstraintLayout. bind resolves these four children in field
 * order, stops at the first absent one and reports it by resource name; both inflate overloads
 * create the tree and pass it to bind. Fields are final and set once in the private constructor,
 * so bind and the inflate methods are the only ways to get an instance.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;
import com.jalrera.onenightwerewolf.view.NonScrollListView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed to the project's NonScrollListView, so the view under fragment_about_list must be a
   * NonScrollListView, not a plain ListView.
   */
  @NonNull
  public final NonScrollListView fragmentAboutList;

  @NonNull
  public final TextView fragmentAboutTitleText;

  @NonNull
  public final TextView fragmentAboutVersionLabelText;

  @NonNull
  public final TextView fragmentAboutVersionText;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NonScrollListView fragmentAboutList,
      @NonNull TextView fragmentAboutTitleText,
      @NonNull TextView fragmentAboutVersionLabelText, @NonNull TextView fragmentAboutVersionText) {
    this.rootView = rootView;
    this.fragmentAboutList = fragmentAboutList;
    this.fragmentAboutTitleText = fragmentAboutTitleText;
    this.fragmentAboutVersionLabelText = fragmentAboutVersionLabelText;
    this.fragmentAboutVersionText = fragmentAboutVersionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added to parent on the
    // next line, so a null parent is only valid with false.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragment_about_list;
      NonScrollListView fragmentAboutList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutList == null) {
        break missingId;
      }

      id = R.id.fragment_about_title_text;
      TextView fragmentAboutTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutTitleText == null) {
        break missingId;
      }

      // Label and value are separate TextViews, each looked up on its own; a layout with only one
      // of them fails at whichever is missing.
      id = R.id.fragment_about_version_label_text;
      TextView fragmentAboutVersionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutVersionLabelText == null) {
        break missingId;
      }

      id = R.id.fragment_about_version_text;
      TextView fragmentAboutVersionText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutVersionText == null) {
        break missingId;
      }

      // The constructor takes the views in the same order they were looked up, and every argument
      // is non-null by this point.
      return new FragmentAboutBinding((ConstraintLayout) rootView, fragmentAboutList,
          fragmentAboutTitleText, fragmentAboutVersionLabelText, fragmentAboutVersionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
