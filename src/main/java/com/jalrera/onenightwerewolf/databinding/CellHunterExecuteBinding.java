/*
 * Binds the cell_hunter_execute layout and exposes its button, its name text and two images, a now
 * image and a player image, under a ConstraintLayout root. Both inflate overloads end in bind,
 * which finds the four children in order and throws for the first one missing. A returned binding
 * therefore always holds all four.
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

public final class CellHunterExecuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the lookup's implicit cast fails with ClassCastException if the view under
   * this ID is of another class.
   */
  @NonNull
  public final Button cellHunterExecuteButton;

  @NonNull
  public final TextView cellHunterExecuteName;

  @NonNull
  public final ImageView cellHunterExecuteNowImage;

  @NonNull
  public final ImageView cellHunterExecutePlayerImage;

  private CellHunterExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cellHunterExecuteButton, @NonNull TextView cellHunterExecuteName,
      @NonNull ImageView cellHunterExecuteNowImage,
      @NonNull ImageView cellHunterExecutePlayerImage) {
    this.rootView = rootView;
    this.cellHunterExecuteButton = cellHunterExecuteButton;
    this.cellHunterExecuteName = cellHunterExecuteName;
    this.cellHunterExecuteNowImage = cellHunterExecuteNowImage;
    this.cellHunterExecutePlayerImage = cellHunterExecutePlayerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHunterExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new row detached; use the three-argument form to attach it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHunterExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the row's root. The addView that follows needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_hunter_execute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHunterExecuteBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched for, so leaving the block early reports exactly that view.
    missingId: {
      id = R.id.cell_hunter_execute_button;
      Button cellHunterExecuteButton = ViewBindings.findChildViewById(rootView, id);
      if (cellHunterExecuteButton == null) {
        break missingId;
      }

      id = R.id.cell_hunter_execute_name;
      TextView cellHunterExecuteName = ViewBindings.findChildViewById(rootView, id);
      if (cellHunterExecuteName == null) {
        break missingId;
      }

      id = R.id.cell_hunter_execute_now_image;
      ImageView cellHunterExecuteNowImage = ViewBindings.findChildViewById(rootView, id);
      if (cellHunterExecuteNowImage == null) {
        break missingId;
      }

      id = R.id.cell_hunter_execute_player_image;
      ImageView cellHunterExecutePlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cellHunterExecutePlayerImage == null) {
        break missingId;
      }

      // Runs only once all four references are non-null, and casts the root to ConstraintLayout.
      return new CellHunterExecuteBinding((ConstraintLayout) rootView, cellHunterExecuteButton,
          cellHunterExecuteName, cellHunterExecuteNowImage, cellHunterExecutePlayerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
