/*
 * Binds the cell_continue_player layout: a player image, a view behind the name, and the name
 * text, all under a ConstraintLayout root. The inflate overloads build the view tree and delegate
 * to bind. bind fills the fields only after finding all three children.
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

public final class CellContinuePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cellContinuePlayerImage;

  /**
   * Typed as a plain View; the lookup only needs some view with this ID to exist, whatever its
   * class.
   */
  @NonNull
  public final View cellContinuePlayerNameBackgroundView;

  @NonNull
  public final TextView cellContinuePlayerNameText;

  private CellContinuePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cellContinuePlayerImage,
      @NonNull View cellContinuePlayerNameBackgroundView,
      @NonNull TextView cellContinuePlayerNameText) {
    this.rootView = rootView;
    this.cellContinuePlayerImage = cellContinuePlayerImage;
    this.cellContinuePlayerNameBackgroundView = cellContinuePlayerNameBackgroundView;
    this.cellContinuePlayerNameText = cellContinuePlayerNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellContinuePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellContinuePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; adding it to the parent is then done
    // only on request.
    View root = inflater.inflate(R.layout.cell_continue_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellContinuePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked image, background, then name. A missing one ends the block at once, so
    // later IDs are never looked up.
    missingId: {
      id = R.id.cell_continue_player_image;
      ImageView cellContinuePlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cellContinuePlayerImage == null) {
        break missingId;
      }

      id = R.id.cell_continue_player_name_background_view;
      View cellContinuePlayerNameBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (cellContinuePlayerNameBackgroundView == null) {
        break missingId;
      }

      id = R.id.cell_continue_player_name_text;
      TextView cellContinuePlayerNameText = ViewBindings.findChildViewById(rootView, id);
      if (cellContinuePlayerNameText == null) {
        break missingId;
      }

      return new CellContinuePlayerBinding((ConstraintLayout) rootView, cellContinuePlayerImage,
          cellContinuePlayerNameBackgroundView, cellContinuePlayerNameText);
    }
    // getResourceName needs a valid ID; id here is always one of the three R.id values set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
