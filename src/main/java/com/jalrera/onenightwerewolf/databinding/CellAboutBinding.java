/*
 * Binds the cell_about layout, exposing its name button and title text as typed fields. Instances
 * are built only by bind, reached directly or from either inflate overload, and only once both
 * child views have been found.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class CellAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cellAboutNameButton;

  @NonNull
  public final TextView cellAboutTitleText;

  private CellAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cellAboutNameButton, @NonNull TextView cellAboutTitleText) {
    this.rootView = rootView;
    this.cellAboutNameButton = cellAboutNameButton;
    this.cellAboutTitleText = cellAboutTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. Attaching, if asked, is done next
    // by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, button then title; the first one missing breaks out with id still set
    // to it.
    missingId: {
      id = R.id.cell_about_name_button;
      Button cellAboutNameButton = ViewBindings.findChildViewById(rootView, id);
      if (cellAboutNameButton == null) {
        break missingId;
      }

      id = R.id.cell_about_title_text;
      TextView cellAboutTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cellAboutTitleText == null) {
        break missingId;
      }

      return new CellAboutBinding((ConstraintLayout) rootView, cellAboutNameButton,
          cellAboutTitleText);
    }
    // Turns the failing numeric ID into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
