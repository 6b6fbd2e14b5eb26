/*
 * Binds the view tree from R.layout.cell_player_setting: a FrameLayout root with five named
 * descendants. These are an ImageButton, a text view tied to it, a FrameLayout container, a
 * Material TextInputEditText and an order label. Both inflate overloads inflate the layout and
 * then call bind. bind looks up each child by ID in a fixed order and builds the object only when
 * all five are found. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalrera.onenightwerewolf.R;

public final class CellPlayerSettingBinding implements ViewBinding {
  /**
   * Held as a FrameLayout because bind casts the root to that type. A root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cellPlayerSettingImageButton;

  @NonNull
  public final TextView cellPlayerSettingImageButtonEditText;

  @NonNull
  public final FrameLayout cellPlayerSettingNameContainer;

  /**
   * Typed as the Material library's TextInputEditText. If the view found at this ID is of another
   * class, assigning it in bind throws ClassCastException, not NullPointerException.
   */
  @NonNull
  public final TextInputEditText cellPlayerSettingNameEditText;

  @NonNull
  public final TextView cellPlayerSettingOrderLabel;

  private CellPlayerSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton cellPlayerSettingImageButton,
      @NonNull TextView cellPlayerSettingImageButtonEditText,
      @NonNull FrameLayout cellPlayerSettingNameContainer,
      @NonNull TextInputEditText cellPlayerSettingNameEditText,
      @NonNull TextView cellPlayerSettingOrderLabel) {
    this.rootView = rootView;
    this.cellPlayerSettingImageButton = cellPlayerSettingImageButton;
    this.cellPlayerSettingImageButtonEditText = cellPlayerSettingImageButtonEditText;
    this.cellPlayerSettingNameContainer = cellPlayerSettingNameContainer;
    this.cellPlayerSettingNameEditText = cellPlayerSettingNameEditText;
    this.cellPlayerSettingOrderLabel = cellPlayerSettingOrderLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, while attach stays false so the returned
    // view is the layout root. Attachment, if asked for, happens below.
    View root = inflater.inflate(R.layout.cell_player_setting, parent, false);
    // If attachToParent is true with a null parent, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlayerSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id always holds the ID being searched when a break happens. For example, if both the name
    // container and the order label are missing, only the container is reported, because it is
    // looked up first and the block exits there.
    missingId: {
      id = R.id.cell_player_setting_image_button;
      // findChildViewById searches the root's descendants, not the root itself. If two descendants
      // share an ID, the one under the earlier child of the root is returned.
      ImageButton cellPlayerSettingImageButton = ViewBindings.findChildViewById(rootView, id);
      if (cellPlayerSettingImageButton == null) {
        break missingId;
      }

      id = R.id.cell_player_setting_image_button_edit_text;
      TextView cellPlayerSettingImageButtonEditText = ViewBindings.findChildViewById(rootView, id);
      if (cellPlayerSettingImageButtonEditText == null) {
        break missingId;
      }

      id = R.id.cell_player_setting_name_container;
      FrameLayout cellPlayerSettingNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellPlayerSettingNameContainer == null) {
        break missingId;
      }

      id = R.id.cell_player_setting_name_edit_text;
      TextInputEditText cellPlayerSettingNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (cellPlayerSettingNameEditText == null) {
        break missingId;
      }

      id = R.id.cell_player_setting_order_label;
      TextView cellPlayerSettingOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellPlayerSettingOrderLabel == null) {
        break missingId;
      }

      // Reached only once all five lookups returned non-null. The FrameLayout cast is the last
      // check.
      return new CellPlayerSettingBinding((FrameLayout) rootView, cellPlayerSettingImageButton,
          cellPlayerSettingImageButtonEditText, cellPlayerSettingNameContainer,
          cellPlayerSettingNameEditText, cellPlayerSettingOrderLabel);
    }
    // getResourceName converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
