/*
 * Binds the judgement layout: one button and one androidx RecyclerView under a ConstraintLayout
 * root. Both inflate overloads inflate that layout and pass the root to bind, and bind can also
 * wrap a tree the caller already has. bind checks the button first and then the list, and throws
 * naming the first one that is absent. A binding is created only when both views are found.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class FragmentJudgementBinding implements ViewBinding {
  /**
   * The root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentJudgementButton;

  /**
   * This field is an androidx RecyclerView, so it needs an adapter and a layout manager set by its
   * user before it shows any rows.
   */
  @NonNull
  public final RecyclerView fragmentJudgementRecyclerView;

  private FragmentJudgementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentJudgementButton,
      @NonNull RecyclerView fragmentJudgementRecyclerView) {
    this.rootView = rootView;
    this.fragmentJudgementButton = fragmentJudgementButton;
    this.fragmentJudgementRecyclerView = fragmentJudgementRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJudgementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJudgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater never attaches the root
    // itself.
    View root = inflater.inflate(R.layout.fragment_judgement, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJudgementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The button is looked up first, so a layout missing both views reports the button.
      id = R.id.fragment_judgement_button;
      Button fragmentJudgementButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentJudgementButton == null) {
        break missingId;
      }

      id = R.id.fragment_judgement_recycler_view;
      RecyclerView fragmentJudgementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentJudgementRecyclerView == null) {
        break missingId;
      }

      // Reached only with both views present; the cast needs a ConstraintLayout root.
      return new FragmentJudgementBinding((ConstraintLayout) rootView, fragmentJudgementButton,
          fragmentJudgementRecyclerView);
    }
    // At this point id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
