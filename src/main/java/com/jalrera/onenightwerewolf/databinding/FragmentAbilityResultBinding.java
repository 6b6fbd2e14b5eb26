/*
 * Binds the fragment_ability_result layout to its root ConstraintLayout and one ListView. Callers
 * use inflate to build a fresh tree or bind to wrap an existing one; both paths end in the same
 * single lookup, which throws when the list is absent.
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

public final class FragmentAbilityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView fragmentAbilityResultListView;

  private FragmentAbilityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView fragmentAbilityResultListView) {
    this.rootView = rootView;
    this.fragmentAbilityResultListView = fragmentAbilityResultListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured in bind, typed as ConstraintLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static FragmentAbilityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbilityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the parent only shapes layout
    // parameters; adding to parent is done separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ability_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbilityResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragment_ability_result_list_view;
      ListView fragmentAbilityResultListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAbilityResultListView == null) {
        break missingId;
      }

      return new FragmentAbilityResultBinding((ConstraintLayout) rootView,
          fragmentAbilityResultListView);
    }
    // Reached only by the break, with id still R.id.fragment_ability_result_list_view since that
    // is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
