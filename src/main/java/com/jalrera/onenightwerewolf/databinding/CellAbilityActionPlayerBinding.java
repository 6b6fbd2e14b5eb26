/*
 * Binds one cell_ability_action_player tree: a LinearLayout root holding a button, an image and a
 * name text. Each inflate call builds a new tree and a new binding, so every call yields its own
 * independent set of views. bind looks them up in the order button, image, name and throws naming
 * the first one that is absent.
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
 * Holds three child references plus the root, all fixed at construction time.
 */
public final class CellAbilityActionPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cellAbilityActionPlayerButton;

  @NonNull
  public final ImageView cellAbilityActionPlayerImage;

  @NonNull
  public final TextView cellAbilityActionPlayerName;

  private CellAbilityActionPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull Button cellAbilityActionPlayerButton,
      @NonNull ImageView cellAbilityActionPlayerImage,
      @NonNull TextView cellAbilityActionPlayerName) {
    this.rootView = rootView;
    this.cellAbilityActionPlayerButton = cellAbilityActionPlayerButton;
    this.cellAbilityActionPlayerImage = cellAbilityActionPlayerImage;
    this.cellAbilityActionPlayerName = cellAbilityActionPlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAbilityActionPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the intended container as parent with attachToParent false gives the root layout
   * parameters from that container and leaves adding it to the caller. Passing true adds it
   * immediately and requires a non-null parent.
   */
  @NonNull
  public static CellAbilityActionPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_ability_action_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works with a tree from any source, as long as it has these three ids and a LinearLayout root.
   */
  @NonNull
  public static CellAbilityActionPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups stop at the first missing view. A layout without the button reports
      // cell_ability_action_player_button even if the image and the name are missing too.
      id = R.id.cell_ability_action_player_button;
      Button cellAbilityActionPlayerButton = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityActionPlayerButton == null) {
        break missingId;
      }

      id = R.id.cell_ability_action_player_image;
      ImageView cellAbilityActionPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityActionPlayerImage == null) {
        break missingId;
      }

      id = R.id.cell_ability_action_player_name;
      TextView cellAbilityActionPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityActionPlayerName == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is detected only after all three
      // children have been found.
      return new CellAbilityActionPlayerBinding((LinearLayout) rootView,
          cellAbilityActionPlayerButton, cellAbilityActionPlayerImage, cellAbilityActionPlayerName);
    }
    // id names the lookup that failed, for instance id/cell_ability_action_player_name when only
    // the name text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
