/*
 * Binds the layout whose root is a FrameLayout holding a single required ListView. Both inflate
 * overloads inflate that layout and pass the root to bind. bind looks up the list by id below the
 * root and returns the binding, or throws if the list is missing.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class FragmentHunterExexuteBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the ConstraintLayout roots of the other bindings, and
   * bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView fragmentHunterExecuteListView;

  private FragmentHunterExexuteBinding(@NonNull FrameLayout rootView,
      @NonNull ListView fragmentHunterExecuteListView) {
    this.rootView = rootView;
    this.fragmentHunterExecuteListView = fragmentHunterExecuteListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHunterExexuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHunterExexuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the addView call below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_hunter_exexute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHunterExexuteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // This is the only lookup, so any exception thrown here always names this id.
      id = R.id.fragment_hunter_execute_list_view;
      ListView fragmentHunterExecuteListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHunterExecuteListView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException.
      return new FragmentHunterExexuteBinding((FrameLayout) rootView,
          fragmentHunterExecuteListView);
    }
    // Reached only when the list view was not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
