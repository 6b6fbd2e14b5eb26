/*
 * Wraps the cell_theme_setting layout, exposing its root ConstraintLayout and six child views as
 * final fields. Both inflate overloads funnel into bind, which looks the children up one at a time
 * in a fixed order and constructs the binding only when every lookup succeeded. Once built, the
 * references never change, so a binding stays tied to the single view tree it was bound to.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class CellThemeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView cellThemeCheckView;

  /**
   * Typed as plain View, so callers get only the base View API for this child.
   */
  @NonNull
  public final View cellThemeDivider;

  @NonNull
  public final Button cellThemeDownloadButton;

  @NonNull
  public final Button cellThemeEventCover;

  @NonNull
  public final ImageView cellThemeIconImage;

  @NonNull
  public final TextView cellThemeNameText;

  private CellThemeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView cellThemeCheckView, @NonNull View cellThemeDivider,
      @NonNull Button cellThemeDownloadButton, @NonNull Button cellThemeEventCover,
      @NonNull ImageView cellThemeIconImage, @NonNull TextView cellThemeNameText) {
    this.rootView = rootView;
    this.cellThemeCheckView = cellThemeCheckView;
    this.cellThemeDivider = cellThemeDivider;
    this.cellThemeDownloadButton = cellThemeDownloadButton;
    this.cellThemeEventCover = cellThemeEventCover;
    this.cellThemeIconImage = cellThemeIconImage;
    this.cellThemeNameText = cellThemeNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the parent can shape the new root's layout
    // parameters without adding it yet; the one-argument overload passes null and false, leaving
    // the root unattached.
    View root = inflater.inflate(R.layout.cell_theme_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellThemeSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // The local id holds the last looked-up resource, so leaving the block by break hands the
    // failing id to the message code below.
    missingId: {
      id = R.id.cell_theme_check_view;
      CheckedTextView cellThemeCheckView = ViewBindings.findChildViewById(rootView, id);
      if (cellThemeCheckView == null) {
        break missingId;
      }

      // Lookups run in this order, so if the divider and the icon image were both absent, the
      // search stops at the divider and only cell_theme_divider is reported.
      id = R.id.cell_theme_divider;
      View cellThemeDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellThemeDivider == null) {
        break missingId;
      }

      id = R.id.cell_theme_download_button;
      Button cellThemeDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (cellThemeDownloadButton == null) {
        break missingId;
      }

      id = R.id.cell_theme_event_cover;
      Button cellThemeEventCover = ViewBindings.findChildViewById(rootView, id);
      if (cellThemeEventCover == null) {
        break missingId;
      }

      id = R.id.cell_theme_icon_image;
      ImageView cellThemeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (cellThemeIconImage == null) {
        break missingId;
      }

      id = R.id.cell_theme_name_text;
      TextView cellThemeNameText = ViewBindings.findChildViewById(rootView, id);
      if (cellThemeNameText == null) {
        break missingId;
      }

      return new CellThemeSettingBinding((ConstraintLayout) rootView, cellThemeCheckView,
          cellThemeDivider, cellThemeDownloadButton, cellThemeEventCover, cellThemeIconImage,
          cellThemeNameText);
    }
    // getResourceName turns the int id into its package:type/entry name, for example a name ending
    // in id/cell_theme_name_text when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
