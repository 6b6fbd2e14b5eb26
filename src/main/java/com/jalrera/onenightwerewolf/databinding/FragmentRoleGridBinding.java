/*
 * Inflates the fragment_role_grid layout and binds its FrameLayout root and one GridView found by
 * id. inflate delegates to bind, which either builds the object or throws a NullPointerException
 * naming the GridView id when that view is absent.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

/**
 * The root is a FrameLayout. bind casts to it, so a layout root of another type throws
 * ClassCastException.
 */
public final class FragmentRoleGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView fragmentRoleGridView;

  private FragmentRoleGridBinding(@NonNull FrameLayout rootView,
      @NonNull GridView fragmentRoleGridView) {
    this.rootView = rootView;
    this.fragmentRoleGridView = fragmentRoleGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout, narrower than the View that ViewBinding declares, so callers get
    // FrameLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentRoleGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the FrameLayout itself; the manual addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.fragment_role_grid, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_role_grid_view;
      // A view with this id that is not a GridView throws ClassCastException on assignment instead
      // of following the missing-view path.
      GridView fragmentRoleGridView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoleGridView == null) {
        break missingId;
      }

      return new FragmentRoleGridBinding((FrameLayout) rootView, fragmentRoleGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
