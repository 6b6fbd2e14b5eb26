/*
 * Binds the cell_description layout, whose only tracked child is one TextView under a
 * ConstraintLayout root. bind builds the binding only if that view is found; otherwise it throws
 * naming its ID.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class CellDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and set only in the constructor, so it points at the same TextView for the binding's
   * lifetime.
   */
  @NonNull
  public final TextView cellDescriptionText;

  private CellDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellDescriptionText) {
    this.rootView = rootView;
    this.cellDescriptionText = cellDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root. If attachToParent is true, addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here is the only way to reach the exception below.
      id = R.id.cell_description_text;
      TextView cellDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (cellDescriptionText == null) {
        break missingId;
      }

      return new CellDescriptionBinding((ConstraintLayout) rootView, cellDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
