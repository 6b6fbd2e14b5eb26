/*
 * Binds the fragment_ability_action layout, giving callers its root ConstraintLayout and the
 * ListView stored in fragmentAbilityActionRecyclerView. The inflate overloads create the view tree
 * and hand it to bind, which either returns a complete binding or throws naming the missing child.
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

public final class FragmentAbilityActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView fragmentAbilityActionRecyclerView;

  private FragmentAbilityActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView fragmentAbilityActionRecyclerView) {
    this.rootView = rootView;
    this.fragmentAbilityActionRecyclerView = fragmentAbilityActionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbilityActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and no parent supplies its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbilityActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ability_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbilityActionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragment_ability_action_recycler_view;
      // The lookup is typed to ListView; the view found under this id must be that type for the
      // assignment to succeed.
      ListView fragmentAbilityActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAbilityActionRecyclerView == null) {
        break missingId;
      }

      // Only reached when the list was found; the root must be a ConstraintLayout for this cast to
      // pass.
      return new FragmentAbilityActionBinding((ConstraintLayout) rootView,
          fragmentAbilityActionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
