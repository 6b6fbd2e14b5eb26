/*
 * Binds the layout holding a single required ListView under a ConstraintLayout root. Each inflate
 * overload inflates that layout and hands the root to bind, and bind can also be used on a tree
 * inflated elsewhere. The binding either holds both references or is never created, because bind
 * throws when the list is missing.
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

public final class FragmentLittleRedRidingHoodExecuteListViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView fragmentLittleRedRidingHoodExecuteListView;

  private FragmentLittleRedRidingHoodExecuteListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView fragmentLittleRedRidingHoodExecuteListView) {
    this.rootView = rootView;
    this.fragmentLittleRedRidingHoodExecuteListView = fragmentLittleRedRidingHoodExecuteListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLittleRedRidingHoodExecuteListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLittleRedRidingHoodExecuteListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; the parent, if given, still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_little_red_riding_hood_execute_list_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLittleRedRidingHoodExecuteListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The only required view; when it is absent, the exception always names this id.
      id = R.id.fragment_little_red_riding_hood_execute_list_view;
      ListView fragmentLittleRedRidingHoodExecuteListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLittleRedRidingHoodExecuteListView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentLittleRedRidingHoodExecuteListViewBinding((ConstraintLayout) rootView,
          fragmentLittleRedRidingHoodExecuteListView);
    }
    // The numeric id is resolved to its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
