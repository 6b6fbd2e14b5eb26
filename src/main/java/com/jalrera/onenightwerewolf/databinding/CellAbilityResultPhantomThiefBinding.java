/*
 * Binds the cell_ability_result_phantom_thief layout, a ConstraintLayout holding nine child views:
 * five whose ids carry the phantom_thief prefix and four whose ids carry the player prefix.
 * inflate builds the tree and passes it to bind. bind looks up all nine views by id, the
 * phantom_thief ones first, and builds the binding only when every one exists. Any absent view
 * ends in an exception that names the first missing id in that order.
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

public final class CellAbilityResultPhantomThiefBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot because no public field holds it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cellAbilityResultPhantomThiefArrow;

  @NonNull
  public final ImageView cellAbilityResultPhantomThiefImage;

  @NonNull
  public final TextView cellAbilityResultPhantomThiefName;

  /**
   * The phantom_thief description view's id ends in role_description_text, while the player
   * description view's id is player_description_text, without role. They are separate TextViews,
   * so each must be set on its own.
   */
  @NonNull
  public final TextView cellAbilityResultPhantomThiefRoleDescriptionText;

  @NonNull
  public final TextView cellAbilityResultPhantomThiefRoleName;

  @NonNull
  public final TextView cellAbilityResultPlayerDescriptionText;

  @NonNull
  public final ImageView cellAbilityResultPlayerImage;

  @NonNull
  public final TextView cellAbilityResultPlayerName;

  @NonNull
  public final TextView cellAbilityResultPlayerRoleName;

  /**
   * The argument order must match the call in bind, which passes nine views of only two types by
   * position. Swapping two TextView or ImageView arguments would still compile but would bind the
   * wrong views to these fields.
   */
  private CellAbilityResultPhantomThiefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cellAbilityResultPhantomThiefArrow,
      @NonNull ImageView cellAbilityResultPhantomThiefImage,
      @NonNull TextView cellAbilityResultPhantomThiefName,
      @NonNull TextView cellAbilityResultPhantomThiefRoleDescriptionText,
      @NonNull TextView cellAbilityResultPhantomThiefRoleName,
      @NonNull TextView cellAbilityResultPlayerDescriptionText,
      @NonNull ImageView cellAbilityResultPlayerImage,
      @NonNull TextView cellAbilityResultPlayerName,
      @NonNull TextView cellAbilityResultPlayerRoleName) {
    this.rootView = rootView;
    this.cellAbilityResultPhantomThiefArrow = cellAbilityResultPhantomThiefArrow;
    this.cellAbilityResultPhantomThiefImage = cellAbilityResultPhantomThiefImage;
    this.cellAbilityResultPhantomThiefName = cellAbilityResultPhantomThiefName;
    this.cellAbilityResultPhantomThiefRoleDescriptionText = cellAbilityResultPhantomThiefRoleDescriptionText;
    this.cellAbilityResultPhantomThiefRoleName = cellAbilityResultPhantomThiefRoleName;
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
  public static CellAbilityResultPhantomThiefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. When attachToParent is true, addView does so afterwards,
   * and a non-null parent is required.
   */
  @NonNull
  public static CellAbilityResultPhantomThiefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_ability_result_phantom_thief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that has these nine ids and a ConstraintLayout root. The root type is checked
   * only by the cast at the end.
   */
  @NonNull
  public static CellAbilityResultPhantomThiefBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The phantom_thief lookups come first, so a layout missing views with both prefixes reports
      // a phantom_thief id.
      id = R.id.cell_ability_result_phantom_thief_arrow;
      ImageView cellAbilityResultPhantomThiefArrow = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityResultPhantomThiefArrow == null) {
        break missingId;
      }

      id = R.id.cell_ability_result_phantom_thief_image;
      ImageView cellAbilityResultPhantomThiefImage = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityResultPhantomThiefImage == null) {
        break missingId;
      }

      id = R.id.cell_ability_result_phantom_thief_name;
      TextView cellAbilityResultPhantomThiefName = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityResultPhantomThiefName == null) {
        break missingId;
      }

      id = R.id.cell_ability_result_phantom_thief_role_description_text;
      TextView cellAbilityResultPhantomThiefRoleDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityResultPhantomThiefRoleDescriptionText == null) {
        break missingId;
      }

      id = R.id.cell_ability_result_phantom_thief_role_name;
      TextView cellAbilityResultPhantomThiefRoleName = ViewBindings.findChildViewById(rootView, id);
      if (cellAbilityResultPhantomThiefRoleName == null) {
        break missingId;
      }

      // The player lookups begin here and run only when all five phantom_thief views exist.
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

      // The arguments follow the constructor's parameter order exactly. The cast runs only after
      // all nine lookups succeed, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view exception.
      return new CellAbilityResultPhantomThiefBinding((ConstraintLayout) rootView,
          cellAbilityResultPhantomThiefArrow, cellAbilityResultPhantomThiefImage, cellAbilityResultPhantomThiefName, cellAbilityResultPhantomThiefRoleDescriptionText, cellAbilityResultPhantomThiefRoleName, cellAbilityResultPlayerDescriptionText, cellAbilityResultPlayerImage, cellAbilityResultPlayerName, cellAbilityResultPlayerRoleName);
    }
    // For example, if only the player image is missing, the six lookups before it pass and the
    // message names cell_ability_result_player_image.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every public field non-null in any binding this class returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
