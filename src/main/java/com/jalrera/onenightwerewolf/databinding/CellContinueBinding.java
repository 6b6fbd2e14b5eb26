/*
 * Binds the cell_continue layout, whose root is a FrameLayout, and exposes six child views: a
 * divider, an event-cover view, a game-order label, a CustomGridView and two save-date text views.
 * Every inflation path ends in bind, which resolves the views one by one. It builds the binding
 * only when all are present and otherwise throws naming the first absent ID.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;
import com.jalrera.onenightwerewolf.view.CustomGridView;

public final class CellContinueBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted cells, this root is typed as FrameLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The divider and event cover are typed only as View, so any view class under these IDs
   * satisfies the lookup.
   */
  @NonNull
  public final View cellContinueDivider;

  @NonNull
  public final View cellContinueEventCover;

  @NonNull
  public final TextView cellContinueGameOrderLabel;

  /**
   * The lookup is generic, so the CustomGridView type is enforced by the cast the assignment
   * implies. A different view class under this ID throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CustomGridView cellContinueGridView;

  @NonNull
  public final TextView cellContinueSaveDate;

  @NonNull
  public final TextView cellContinueSaveDateLabel;

  private CellContinueBinding(@NonNull FrameLayout rootView, @NonNull View cellContinueDivider,
      @NonNull View cellContinueEventCover, @NonNull TextView cellContinueGameOrderLabel,
      @NonNull CustomGridView cellContinueGridView, @NonNull TextView cellContinueSaveDate,
      @NonNull TextView cellContinueSaveDateLabel) {
    this.rootView = rootView;
    this.cellContinueDivider = cellContinueDivider;
    this.cellContinueEventCover = cellContinueEventCover;
    this.cellContinueGameOrderLabel = cellContinueGameOrderLabel;
    this.cellContinueGridView = cellContinueGridView;
    this.cellContinueSaveDate = cellContinueSaveDate;
    this.cellContinueSaveDateLabel = cellContinueSaveDateLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view goes to bind as-is. Attaching happens separately, so during inflation the
    // parent is only used for layout params.
    View root = inflater.inflate(R.layout.cell_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellContinueBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path
    // below.
    missingId: {
      id = R.id.cell_continue_divider;
      View cellContinueDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellContinueDivider == null) {
        break missingId;
      }

      id = R.id.cell_continue_event_cover;
      View cellContinueEventCover = ViewBindings.findChildViewById(rootView, id);
      if (cellContinueEventCover == null) {
        break missingId;
      }

      id = R.id.cell_continue_game_order_label;
      TextView cellContinueGameOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellContinueGameOrderLabel == null) {
        break missingId;
      }

      id = R.id.cell_continue_grid_view;
      CustomGridView cellContinueGridView = ViewBindings.findChildViewById(rootView, id);
      if (cellContinueGridView == null) {
        break missingId;
      }

      id = R.id.cell_continue_save_date;
      TextView cellContinueSaveDate = ViewBindings.findChildViewById(rootView, id);
      if (cellContinueSaveDate == null) {
        break missingId;
      }

      id = R.id.cell_continue_save_date_label;
      TextView cellContinueSaveDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellContinueSaveDateLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a FrameLayout for
      // the cast to succeed.
      return new CellContinueBinding((FrameLayout) rootView, cellContinueDivider,
          cellContinueEventCover, cellContinueGameOrderLabel, cellContinueGridView,
          cellContinueSaveDate, cellContinueSaveDateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
