/*
 * Binds the view tree from R.layout.cell_role_player: a ConstraintLayout root with one ImageView
 * and one TextView. Both inflate overloads inflate the layout and pass the result to bind. bind
 * finds both children by ID, image first, and builds the object only if both exist. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class CellRolePlayerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cellRolePlayerImage;

  @NonNull
  public final TextView cellRolePlayerName;

  private CellRolePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cellRolePlayerImage, @NonNull TextView cellRolePlayerName) {
    this.rootView = rootView;
    this.cellRolePlayerImage = cellRolePlayerImage;
    this.cellRolePlayerName = cellRolePlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRolePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRolePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but not attaching lets the inflater apply the parent's layout parameters
    // while still returning the layout root.
    View root = inflater.inflate(R.layout.cell_role_player, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRolePlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // If the image is missing, id still holds the image's ID at the break, so the exception names
    // it and the name lookup never runs.
    missingId: {
      id = R.id.cell_role_player_image;
      ImageView cellRolePlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cellRolePlayerImage == null) {
        break missingId;
      }

      id = R.id.cell_role_player_name;
      TextView cellRolePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cellRolePlayerName == null) {
        break missingId;
      }

      // Both lookups returned non-null by this point; the cast is the last check.
      return new CellRolePlayerBinding((ConstraintLayout) rootView, cellRolePlayerImage,
          cellRolePlayerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
