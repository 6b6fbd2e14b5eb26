/*
 * Wraps the view tree inflated from R.layout.cell_judgement and keeps typed references to its
 * ConstraintLayout root and four named children. Both inflate overloads end in bind, and callers
 * can also call bind directly on an existing view. bind finds every child by ID before it builds
 * the object, so a returned instance never holds a null field. If a child is missing, bind throws
 * a NullPointerException that names that child's ID.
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

public final class CellJudgementBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cellJudgementExecutingImage;

  @NonNull
  public final ImageView cellJudgementImage;

  @NonNull
  public final View cellJudgementNameBackgroundView;

  @NonNull
  public final TextView cellJudgementNameText;

  private CellJudgementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cellJudgementExecutingImage, @NonNull ImageView cellJudgementImage,
      @NonNull View cellJudgementNameBackgroundView, @NonNull TextView cellJudgementNameText) {
    this.rootView = rootView;
    this.cellJudgementExecutingImage = cellJudgementExecutingImage;
    this.cellJudgementImage = cellJudgementImage;
    this.cellJudgementNameBackgroundView = cellJudgementNameBackgroundView;
    this.cellJudgementNameText = cellJudgementNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellJudgementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellJudgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it.
    // Attaching is left false and done by hand below, so root stays the layout's own top view and
    // is not swapped for the parent.
    View root = inflater.inflate(R.layout.cell_judgement, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellJudgementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if cell_judgement_image is absent, the exception names that resource, and the name
    // background and name text lookups are never made.
    missingId: {
      id = R.id.cell_judgement_executing_image;
      ImageView cellJudgementExecutingImage = ViewBindings.findChildViewById(rootView, id);
      if (cellJudgementExecutingImage == null) {
        break missingId;
      }

      id = R.id.cell_judgement_image;
      ImageView cellJudgementImage = ViewBindings.findChildViewById(rootView, id);
      if (cellJudgementImage == null) {
        break missingId;
      }

      id = R.id.cell_judgement_name_background_view;
      View cellJudgementNameBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (cellJudgementNameBackgroundView == null) {
        break missingId;
      }

      id = R.id.cell_judgement_name_text;
      TextView cellJudgementNameText = ViewBindings.findChildViewById(rootView, id);
      if (cellJudgementNameText == null) {
        break missingId;
      }

      return new CellJudgementBinding((ConstraintLayout) rootView, cellJudgementExecutingImage,
          cellJudgementImage, cellJudgementNameBackgroundView, cellJudgementNameText);
    }
    // getResourceName turns the numeric ID into its full resource name so the message shows the
    // name and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
