/*
 * Binds the view tree from R.layout.cell_score_player: a LinearLayout root with an ImageView and
 * two TextViews for the name and the point. Both inflate overloads inflate the layout and then
 * call bind. bind looks up the three children in order and builds the object only when every one
 * is found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class CellScorePlayerBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root to that type. Any other root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellScorePlayerImage;

  @NonNull
  public final TextView cellScorePlayerName;

  @NonNull
  public final TextView cellScorePlayerPoint;

  private CellScorePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cellScorePlayerImage, @NonNull TextView cellScorePlayerName,
      @NonNull TextView cellScorePlayerPoint) {
    this.rootView = rootView;
    this.cellScorePlayerImage = cellScorePlayerImage;
    this.cellScorePlayerName = cellScorePlayerName;
    this.cellScorePlayerPoint = cellScorePlayerPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellScorePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellScorePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout parameters for that parent and
    // still returns the layout root.
    View root = inflater.inflate(R.layout.cell_score_player, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellScorePlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // For example, if only the point view is missing, the image and name lookups succeed, id holds
    // the point's ID at the break, and the exception names it.
    missingId: {
      id = R.id.cell_score_player_image;
      ImageView cellScorePlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cellScorePlayerImage == null) {
        break missingId;
      }

      id = R.id.cell_score_player_name;
      TextView cellScorePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (cellScorePlayerName == null) {
        break missingId;
      }

      id = R.id.cell_score_player_point;
      // A view of another class at this ID makes the assignment throw ClassCastException instead
      // of reaching the missing-ID path.
      TextView cellScorePlayerPoint = ViewBindings.findChildViewById(rootView, id);
      if (cellScorePlayerPoint == null) {
        break missingId;
      }

      // All three lookups returned non-null here; the LinearLayout cast is the last check.
      return new CellScorePlayerBinding((LinearLayout) rootView, cellScorePlayerImage,
          cellScorePlayerName, cellScorePlayerPoint);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
