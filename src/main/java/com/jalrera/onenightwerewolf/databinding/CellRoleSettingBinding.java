/*
 * Binds the view tree from R.layout.cell_role_setting: a ConstraintLayout root with eleven named
 * descendants. These are two ImageButtons, two Buttons, two nested ConstraintLayouts, four
 * TextViews and an ImageView, each exposed as a public final field. Both inflate overloads inflate
 * the layout and then hand it to bind. bind resolves every descendant by ID in a fixed order
 * before building the object, so a returned binding never holds a null field. The first ID that
 * cannot be found ends the lookups with a NullPointerException naming it.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class CellRoleSettingBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cellRoleSettingMinusButton;

  @NonNull
  public final ImageButton cellRoleSettingPlusButton;

  /**
   * Also typed ConstraintLayout, as is cellRoleSettingPurchaseView. A view of a different class at
   * either ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cellRoleSettingPlusMinusFrame;

  @NonNull
  public final Button cellRoleSettingPurchaseButton;

  @NonNull
  public final TextView cellRoleSettingPurchaseDescription;

  @NonNull
  public final ConstraintLayout cellRoleSettingPurchaseView;

  @NonNull
  public final TextView cellRoleSettingRoleDescriptionText;

  @NonNull
  public final ImageView cellRoleSettingRoleImage;

  @NonNull
  public final TextView cellRoleSettingRoleName;

  @NonNull
  public final TextView cellRoleSettingRoleNumberText;

  @NonNull
  public final Button cellRoleSettingTryRoleButton;

  private CellRoleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cellRoleSettingMinusButton,
      @NonNull ImageButton cellRoleSettingPlusButton,
      @NonNull ConstraintLayout cellRoleSettingPlusMinusFrame,
      @NonNull Button cellRoleSettingPurchaseButton,
      @NonNull TextView cellRoleSettingPurchaseDescription,
      @NonNull ConstraintLayout cellRoleSettingPurchaseView,
      @NonNull TextView cellRoleSettingRoleDescriptionText,
      @NonNull ImageView cellRoleSettingRoleImage, @NonNull TextView cellRoleSettingRoleName,
      @NonNull TextView cellRoleSettingRoleNumberText,
      @NonNull Button cellRoleSettingTryRoleButton) {
    this.rootView = rootView;
    this.cellRoleSettingMinusButton = cellRoleSettingMinusButton;
    this.cellRoleSettingPlusButton = cellRoleSettingPlusButton;
    this.cellRoleSettingPlusMinusFrame = cellRoleSettingPlusMinusFrame;
    this.cellRoleSettingPurchaseButton = cellRoleSettingPurchaseButton;
    this.cellRoleSettingPurchaseDescription = cellRoleSettingPurchaseDescription;
    this.cellRoleSettingPurchaseView = cellRoleSettingPurchaseView;
    this.cellRoleSettingRoleDescriptionText = cellRoleSettingRoleDescriptionText;
    this.cellRoleSettingRoleImage = cellRoleSettingRoleImage;
    this.cellRoleSettingRoleName = cellRoleSettingRoleName;
    this.cellRoleSettingRoleNumberText = cellRoleSettingRoleNumberText;
    this.cellRoleSettingTryRoleButton = cellRoleSettingTryRoleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRoleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRoleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters built for that parent. Attach stays
    // false so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.cell_role_setting, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRoleSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order: minus, plus, frame, purchase button, purchase description,
    // purchase view, description, image, name, number, try button. The order decides what is
    // reported when several views are missing. For example, if the purchase button and the try
    // button are both absent, the block breaks at the fourth lookup with id set to the purchase
    // button's ID, and the try button is never reached.
    missingId: {
      id = R.id.cell_role_setting_minus_button;
      // findChildViewById searches below the root, not the root itself, and returns the first
      // match in child order. If two descendants share an ID, the one under the earlier child of
      // the root wins.
      ImageButton cellRoleSettingMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingMinusButton == null) {
        break missingId;
      }

      id = R.id.cell_role_setting_plus_button;
      ImageButton cellRoleSettingPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingPlusButton == null) {
        break missingId;
      }

      id = R.id.cell_role_setting_plus_minus_frame;
      // The nested frame is found the same way as any leaf view. The plus and minus buttons are
      // searched for independently and are not required to sit inside it.
      ConstraintLayout cellRoleSettingPlusMinusFrame = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingPlusMinusFrame == null) {
        break missingId;
      }

      id = R.id.cell_role_setting_purchase_button;
      Button cellRoleSettingPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingPurchaseButton == null) {
        break missingId;
      }

      id = R.id.cell_role_setting_purchase_description;
      TextView cellRoleSettingPurchaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingPurchaseDescription == null) {
        break missingId;
      }

      id = R.id.cell_role_setting_purchase_view;
      ConstraintLayout cellRoleSettingPurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingPurchaseView == null) {
        break missingId;
      }

      id = R.id.cell_role_setting_role_description_text;
      TextView cellRoleSettingRoleDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingRoleDescriptionText == null) {
        break missingId;
      }

      id = R.id.cell_role_setting_role_image;
      ImageView cellRoleSettingRoleImage = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingRoleImage == null) {
        break missingId;
      }

      id = R.id.cell_role_setting_role_name;
      TextView cellRoleSettingRoleName = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingRoleName == null) {
        break missingId;
      }

      id = R.id.cell_role_setting_role_number_text;
      TextView cellRoleSettingRoleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingRoleNumberText == null) {
        break missingId;
      }

      id = R.id.cell_role_setting_try_role_button;
      Button cellRoleSettingTryRoleButton = ViewBindings.findChildViewById(rootView, id);
      if (cellRoleSettingTryRoleButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The root cast is the last check
      // that can fail.
      return new CellRoleSettingBinding((ConstraintLayout) rootView, cellRoleSettingMinusButton,
          cellRoleSettingPlusButton, cellRoleSettingPlusMinusFrame, cellRoleSettingPurchaseButton,
          cellRoleSettingPurchaseDescription, cellRoleSettingPurchaseView,
          cellRoleSettingRoleDescriptionText, cellRoleSettingRoleImage, cellRoleSettingRoleName,
          cellRoleSettingRoleNumberText, cellRoleSettingTryRoleButton);
    }
    // getResourceName gives the full resource name for id. If id is not a known resource, it
    // throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
