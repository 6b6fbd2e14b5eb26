/*
 * Gives typed access to the four child views of the cell_ability_result_player layout: a
 * description text, an image, a name and a role name. Both inflate overloads end in bind, which
 * looks each view up once and then either returns a populated instance or throws. As a result,
 * none of the public fields can be null after construction.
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

public final class CellAbilityResultPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellAbilityResultPlayerDescriptionText;

  @NonNull
  public final ImageView cellAbilityResultPlayerImage;

  @NonNull
  public final TextView cellAbilityResultPlayerName;

  @NonNull
  public final TextView cellAbilityResultPlayerRoleName;

  /**
   * Private so instances only come from bind, after every lookup has succeeded.
   */
  private CellAbilityResultPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellAbilityResultPlayerDescriptionText,
      @NonNull ImageView cellAbilityResultPlayerImage,
      @NonNull TextView cellAbilityResultPlayerName,
      @NonNull TextView cellAbilityResultPlayerRoleName) {
    this.rootView = rootView;
    this.cellAbilityResultPlayerDescriptionText = cellAbilityResultPlayerDescriptionText;
    this.cellAbilityResultPlayerImage = cellAbilityResultPlayerImage;
    this.cellAbilityResultPlayerName = cellAbilityResultPlayerName;
    this.cellAbilityResultPlayerRoleName = cellAbilityResultPlayerRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAbilityResultPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAbilityResultPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which is what bind needs. The parent, if any, still supplies layout params. When
    // attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cell_ability_result_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAbilityResultPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view that
    // was not found, in the order checked below.
    missingId: {
      id = R.id.cell_ability_result_player_description_text;
      TextView cellAbilityResultPlayerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityResultPlayerDescriptionText == null) {
        break missingId;
      }

      id = R.id.cell_ability_result_player_image;
      ImageView cellAbilityResultPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityResultPlayerImage == null) {
        break missingId;
      }

      id = R.id.cell_ability_result_player_name;
      TextView cellAbilityResultPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityResultPlayerName == null) {
        break missingId;
      }

      id = R.id.cell_ability_result_player_role_name;
      TextView cellAbilityResultPlayerRoleName = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityResultPlayerRoleName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root fails this cast with a
      // ClassCastException.
      return new CellAbilityResultPlayerBinding((ConstraintLayout) rootView,
          cellAbilityResultPlayerDescriptionText, cellAbilityResultPlayerImage,
          cellAbilityResultPlayerName, cellAbilityResultPlayerRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
