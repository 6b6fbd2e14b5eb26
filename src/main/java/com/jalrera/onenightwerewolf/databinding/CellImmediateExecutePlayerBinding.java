/*
 * Binds the cell_immediate_execute_player layout, whose root is a LinearLayout holding a checkbox,
 * a player image and a player name. The view tree is built first, then bind resolves the three
 * children. It returns a binding only if all three exist and otherwise throws with the missing
 * view's name.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class CellImmediateExecutePlayerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox; its checked state lives in the view itself, and this binding neither reads
   * nor stores it.
   */
  @NonNull
  public final CheckBox cellImmediateExecuteCheckbox;

  @NonNull
  public final ImageView cellImmediateExecutePlayerImage;

  @NonNull
  public final TextView cellImmediateExecutePlayerName;

  private CellImmediateExecutePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cellImmediateExecuteCheckbox,
      @NonNull ImageView cellImmediateExecutePlayerImage,
      @NonNull TextView cellImmediateExecutePlayerName) {
    this.rootView = rootView;
    this.cellImmediateExecuteCheckbox = cellImmediateExecuteCheckbox;
    this.cellImmediateExecutePlayerImage = cellImmediateExecutePlayerImage;
    this.cellImmediateExecutePlayerName = cellImmediateExecutePlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellImmediateExecutePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellImmediateExecutePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent depends on attachToRoot being false.
    // addView follows only when requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_immediate_execute_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellImmediateExecutePlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up first, so a layout lacking several views reports the checkbox
      // before the image or the name.
      id = R.id.cell_immediate_execute_checkbox;
      CheckBox cellImmediateExecuteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cellImmediateExecuteCheckbox == null) {
        break missingId;
      }

      id = R.id.cell_immediate_execute_player_image;
      ImageView cellImmediateExecutePlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImmediateExecutePlayerImage == null) {
        break missingId;
      }

      id = R.id.cell_immediate_execute_player_name;
      TextView cellImmediateExecutePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cellImmediateExecutePlayerName == null) {
        break missingId;
      }

      return new CellImmediateExecutePlayerBinding((LinearLayout) rootView,
          cellImmediateExecuteCheckbox, cellImmediateExecutePlayerImage,
          cellImmediateExecutePlayerName);
    }
    // Builds the message from the resource name of the first absent view and raises it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
