/*
 * Binds the cell_game_result_player layout, giving typed access to eleven child views: six
 * ImageViews and five TextViews. They cover a player's image, name, role text and image, vote and
 * its label and extra info, plus images named bread, executed, notice and win. Callers either
 * inflate the layout or pass an existing root to bind. bind checks every ID in a fixed order and
 * constructs the binding only when all eleven are found. A single absent view aborts the whole
 * bind with an exception naming that view, so a partial binding is never returned.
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

public final class CellGameResultPlayerBinding implements ViewBinding {
  /**
   * Kept private; callers get the root through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from bind's lookups, so all eleven are
   * non-null on every instance.
   */
  @NonNull
  public final ImageView cellGameResultPlayerBread;

  @NonNull
  public final ImageView cellGameResultPlayerExecutedImage;

  @NonNull
  public final TextView cellGameResultPlayerExtraInfo;

  @NonNull
  public final ImageView cellGameResultPlayerImage;

  @NonNull
  public final TextView cellGameResultPlayerName;

  @NonNull
  public final ImageView cellGameResultPlayerNotice;

  @NonNull
  public final TextView cellGameResultPlayerRole;

  @NonNull
  public final ImageView cellGameResultPlayerRoleImage;

  @NonNull
  public final TextView cellGameResultPlayerVote;

  @NonNull
  public final TextView cellGameResultPlayerVoteLabel;

  @NonNull
  public final ImageView cellGameResultPlayerWinImage;

  /**
   * Parameter order matches the order in which bind passes values. Swapping two same-typed
   * arguments would still compile but would wire the wrong views.
   */
  private CellGameResultPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cellGameResultPlayerBread,
      @NonNull ImageView cellGameResultPlayerExecutedImage,
      @NonNull TextView cellGameResultPlayerExtraInfo, @NonNull ImageView cellGameResultPlayerImage,
      @NonNull TextView cellGameResultPlayerName, @NonNull ImageView cellGameResultPlayerNotice,
      @NonNull TextView cellGameResultPlayerRole,
      @NonNull ImageView cellGameResultPlayerRoleImage, @NonNull TextView cellGameResultPlayerVote,
      @NonNull TextView cellGameResultPlayerVoteLabel,
      @NonNull ImageView cellGameResultPlayerWinImage) {
    this.rootView = rootView;
    this.cellGameResultPlayerBread = cellGameResultPlayerBread;
    this.cellGameResultPlayerExecutedImage = cellGameResultPlayerExecutedImage;
    this.cellGameResultPlayerExtraInfo = cellGameResultPlayerExtraInfo;
    this.cellGameResultPlayerImage = cellGameResultPlayerImage;
    this.cellGameResultPlayerName = cellGameResultPlayerName;
    this.cellGameResultPlayerNotice = cellGameResultPlayerNotice;
    this.cellGameResultPlayerRole = cellGameResultPlayerRole;
    this.cellGameResultPlayerRoleImage = cellGameResultPlayerRoleImage;
    this.cellGameResultPlayerVote = cellGameResultPlayerVote;
    this.cellGameResultPlayerVoteLabel = cellGameResultPlayerVoteLabel;
    this.cellGameResultPlayerWinImage = cellGameResultPlayerWinImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGameResultPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built from the root's layout_ attributes;
    // the caller attaches the result where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGameResultPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the cell's root instead of the parent, which is
    // what bind expects. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_game_result_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGameResultPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups sets id, finds the child and breaks out on null. Example: if the
    // notice image is absent, the checks for bread, executed image, extra info, image and name
    // pass. id is left at cell_game_result_player_notice and the exception names it, while role
    // and later views are never looked up.
    missingId: {
      id = R.id.cell_game_result_player_bread;
      ImageView cellGameResultPlayerBread = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerBread == null) {
        break missingId;
      }

      id = R.id.cell_game_result_player_executed_image;
      ImageView cellGameResultPlayerExecutedImage = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerExecutedImage == null) {
        break missingId;
      }

      id = R.id.cell_game_result_player_extra_info;
      TextView cellGameResultPlayerExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerExtraInfo == null) {
        break missingId;
      }

      id = R.id.cell_game_result_player_image;
      ImageView cellGameResultPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerImage == null) {
        break missingId;
      }

      id = R.id.cell_game_result_player_name;
      TextView cellGameResultPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerName == null) {
        break missingId;
      }

      id = R.id.cell_game_result_player_notice;
      ImageView cellGameResultPlayerNotice = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerNotice == null) {
        break missingId;
      }

      id = R.id.cell_game_result_player_role;
      TextView cellGameResultPlayerRole = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerRole == null) {
        break missingId;
      }

      id = R.id.cell_game_result_player_role_image;
      ImageView cellGameResultPlayerRoleImage = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerRoleImage == null) {
        break missingId;
      }

      id = R.id.cell_game_result_player_vote;
      TextView cellGameResultPlayerVote = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerVote == null) {
        break missingId;
      }

      id = R.id.cell_game_result_player_vote_label;
      TextView cellGameResultPlayerVoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerVoteLabel == null) {
        break missingId;
      }

      id = R.id.cell_game_result_player_win_image;
      ImageView cellGameResultPlayerWinImage = ViewBindings.findChildViewById(rootView, id);
      if (cellGameResultPlayerWinImage == null) {
        break missingId;
      }

      // Only reachable when every lookup succeeded; the cast requires a ConstraintLayout root.
      return new CellGameResultPlayerBinding((ConstraintLayout) rootView,
          cellGameResultPlayerBread, cellGameResultPlayerExecutedImage,
          cellGameResultPlayerExtraInfo, cellGameResultPlayerImage, cellGameResultPlayerName,
          cellGameResultPlayerNotice, cellGameResultPlayerRole, cellGameResultPlayerRoleImage,
          cellGameResultPlayerVote, cellGameResultPlayerVoteLabel, cellGameResultPlayerWinImage);
    }
    // The exception type is NullPointerException, so callers handling a missing view must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
