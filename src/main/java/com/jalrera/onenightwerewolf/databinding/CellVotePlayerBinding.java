/*
 * Binds the cell_vote_player layout to typed fields for its image, name text and vote button. A
 * caller inflates through either overload or binds an existing view; bind resolves each child in
 * turn and fails on the first one that cannot be found, so a returned binding always has all three
 * fields set.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

/**
 * Binding for cell_vote_player. Its root is a LinearLayout, and getRoot returns that type to
 * callers.
 */
public final class CellVotePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellVotePlayerImage;

  @NonNull
  public final TextView cellVotePlayerName;

  @NonNull
  public final Button cellVotePlayerVoteButton;

  private CellVotePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cellVotePlayerImage, @NonNull TextView cellVotePlayerName,
      @NonNull Button cellVotePlayerVoteButton) {
    this.rootView = rootView;
    this.cellVotePlayerImage = cellVotePlayerImage;
    this.cellVotePlayerName = cellVotePlayerName;
    this.cellVotePlayerVoteButton = cellVotePlayerVoteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVotePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVotePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the root is added to parent
    // right after, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cell_vote_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVotePlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Each failed lookup jumps past the return to the lines after this block with id still set to
    // the view that was missing.
    missingId: {
      id = R.id.cell_vote_player_image;
      ImageView cellVotePlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cellVotePlayerImage == null) {
        break missingId;
      }

      id = R.id.cell_vote_player_name;
      TextView cellVotePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cellVotePlayerName == null) {
        break missingId;
      }

      id = R.id.cell_vote_player_vote_button;
      Button cellVotePlayerVoteButton = ViewBindings.findChildViewById(rootView, id);
      if (cellVotePlayerVoteButton == null) {
        break missingId;
      }

      // Casting to LinearLayout matches the type getRoot returns; a root of another type throws
      // ClassCastException instead of producing a binding.
      return new CellVotePlayerBinding((LinearLayout) rootView, cellVotePlayerImage,
          cellVotePlayerName, cellVotePlayerVoteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name, for example ending in
    // id/cell_vote_player_vote_button when only the button is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
