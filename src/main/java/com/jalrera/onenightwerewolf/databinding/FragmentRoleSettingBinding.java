/*
 * Inflates the fragment_role_setting layout and binds its ConstraintLayout root and one ListView
 * found by id. Each inflate call goes through bind, which either returns a complete binding or
 * throws a NullPointerException naming the ListView id when that view is absent.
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

public final class FragmentRoleSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView fragmentRoleSettingList;

  private FragmentRoleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView fragmentRoleSettingList) {
    this.rootView = rootView;
    this.fragmentRoleSettingList = fragmentRoleSettingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant ConstraintLayout return spares callers a cast from View.
    return rootView;
  }

  @NonNull
  public static FragmentRoleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_role_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_role_setting_list;
      // A view under this id of a type other than ListView throws ClassCastException here.
      ListView fragmentRoleSettingList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoleSettingList == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentRoleSettingBinding((ConstraintLayout) rootView, fragmentRoleSettingList);
    }
    // With one lookup, the message can only name fragment_role_setting_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
