/*
 * Binds the view tree from R.layout.cell_little_red_riding_hood_execute: a ConstraintLayout root
 * holding a Button, a TextView and an ImageView that callers reach through public final fields.
 * Both inflate overloads inflate the layout and pass the result to bind. bind resolves the three
 * children in a fixed order and builds the object only when all of them are present. Otherwise it
 * throws a NullPointerException that names the first missing ID.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class CellLittleRedRidingHoodExecuteBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the root to that type. A root of another type
   * fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cellLittleRedRidingHoodExecuteButton;

  @NonNull
  public final TextView cellLittleRedRidingHoodExecuteName;

  @NonNull
  public final ImageView cellLittleRedRidingHoodExecutePlayerImage;

  private CellLittleRedRidingHoodExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cellLittleRedRidingHoodExecuteButton,
      @NonNull TextView cellLittleRedRidingHoodExecuteName,
      @NonNull ImageView cellLittleRedRidingHoodExecutePlayerImage) {
    this.rootView = rootView;
    this.cellLittleRedRidingHoodExecuteButton = cellLittleRedRidingHoodExecuteButton;
    this.cellLittleRedRidingHoodExecuteName = cellLittleRedRidingHoodExecuteName;
    this.cellLittleRedRidingHoodExecutePlayerImage = cellLittleRedRidingHoodExecutePlayerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLittleRedRidingHoodExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLittleRedRidingHoodExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout parameters. It also makes inflate return the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.cell_little_red_riding_hood_execute, parent, false);
    // A true flag requires a non-null parent. With a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLittleRedRidingHoodExecuteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run button, then name, then player image. If the name view is missing, the button
    // has already been found, id holds the name's ID at the break, and the player image is never
    // searched for.
    missingId: {
      id = R.id.cell_little_red_riding_hood_execute_button;
      Button cellLittleRedRidingHoodExecuteButton = ViewBindings.findChildViewById(rootView, id);
      if (cellLittleRedRidingHoodExecuteButton == null) {
        break missingId;
      }

      id = R.id.cell_little_red_riding_hood_execute_name;
      TextView cellLittleRedRidingHoodExecuteName = ViewBindings.findChildViewById(rootView, id);
      if (cellLittleRedRidingHoodExecuteName == null) {
        break missingId;
      }

      id = R.id.cell_little_red_riding_hood_execute_player_image;
      ImageView cellLittleRedRidingHoodExecutePlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cellLittleRedRidingHoodExecutePlayerImage == null) {
        break missingId;
      }

      // This point is reached only when all three lookups returned non-null. The cast then decides
      // whether the root type matches.
      return new CellLittleRedRidingHoodExecuteBinding((ConstraintLayout) rootView,
          cellLittleRedRidingHoodExecuteButton, cellLittleRedRidingHoodExecuteName,
          cellLittleRedRidingHoodExecutePlayerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
