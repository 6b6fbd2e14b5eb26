/*
 * Inflates the fragment_player_setting layout and binds its ConstraintLayout root and a single
 * RecyclerView found by id. The inflate overloads delegate to bind, which either builds the object
 * or throws a NullPointerException naming the absent RecyclerView.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class FragmentPlayerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentPlayerSettingRecyclerView;

  private FragmentPlayerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentPlayerSettingRecyclerView) {
    this.rootView = rootView;
    this.fragmentPlayerSettingRecyclerView = fragmentPlayerSettingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent, so the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the layout root itself and not parent.
    View root = inflater.inflate(R.layout.fragment_player_setting, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_player_setting_recycler_view;
      RecyclerView fragmentPlayerSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerSettingRecyclerView == null) {
        // Since there is only one lookup, this break always leaves id as
        // fragment_player_setting_recycler_view.
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentPlayerSettingBinding((ConstraintLayout) rootView,
          fragmentPlayerSettingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
