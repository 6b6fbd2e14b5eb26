/*
 * Binds the immediate execute layout, a ConstraintLayout root with one required ListView. The
 * inflate overloads inflate that layout and delegate to bind, and bind can also be called on an
 * existing tree. bind returns a binding only when the list is found and the root has the expected
 * type.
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

public final class FragmentImmediateExecuteBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView fragmentImmediateExecuteListView;

  private FragmentImmediateExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView fragmentImmediateExecuteListView) {
    this.rootView = rootView;
    this.fragmentImmediateExecuteListView = fragmentImmediateExecuteListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImmediateExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImmediateExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; that step happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_immediate_execute, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImmediateExecuteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Only one id is required, so the exception below can only ever name this one.
      id = R.id.fragment_immediate_execute_list_view;
      ListView fragmentImmediateExecuteListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImmediateExecuteListView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentImmediateExecuteBinding((ConstraintLayout) rootView,
          fragmentImmediateExecuteListView);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
