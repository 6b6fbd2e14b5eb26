/*
 * Binds the view tree from R.layout.cell_role_tutorial: a ConstraintLayout root with a description
 * TextView, an ImageView and a name TextView. Both inflate overloads inflate the layout and then
 * call bind. bind finds the three children by ID in that order and builds the object only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class CellRoleTutorialBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellRoleTutorialDescriptionText;

  @NonNull
  public final ImageView cellRoleTutorialImage;

  @NonNull
  public final TextView cellRoleTutorialName;

  private CellRoleTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellRoleTutorialDescriptionText,
      @NonNull ImageView cellRoleTutorialImage, @NonNull TextView cellRoleTutorialName) {
    this.rootView = rootView;
    this.cellRoleTutorialDescriptionText = cellRoleTutorialDescriptionText;
    this.cellRoleTutorialImage = cellRoleTutorialImage;
    this.cellRoleTutorialName = cellRoleTutorialName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRoleTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRoleTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without attaching it, so the inflater
    // returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.cell_role_tutorial, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRoleTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The description is looked up first. If it is missing, id still holds its ID at the break, so
    // the exception names it, and neither the image nor the name is searched for.
    missingId: {
      id = R.id.cell_role_tutorial_description_text;
      // findChildViewById searches the root's descendants and returns null when nothing below the
      // root has this ID.
      TextView cellRoleTutorialDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleTutorialDescriptionText == null) {
        break missingId;
      }

      id = R.id.cell_role_tutorial_image;
      ImageView cellRoleTutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleTutorialImage == null) {
        break missingId;
      }

      id = R.id.cell_role_tutorial_name;
      TextView cellRoleTutorialName = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleTutorialName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast to ConstraintLayout is the last
      // check.
      return new CellRoleTutorialBinding((ConstraintLayout) rootView,
          cellRoleTutorialDescriptionText, cellRoleTutorialImage, cellRoleTutorialName);
    }
    // The numeric ID is turned into its resource name so the message names the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
