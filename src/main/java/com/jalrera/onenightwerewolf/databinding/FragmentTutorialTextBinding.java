/*
 * Binds the tutorial text layout: one TextView and three ImageViews, found by id in bind and kept
 * in public final fields with the ConstraintLayout root. inflate creates the tree from
 * R.layout.fragment_tutorial_text and passes it to bind, the only path to the private constructor.
 * Because bind throws on the first view it cannot find, a returned binding never holds a null
 * field.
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

public final class FragmentTutorialTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields are ImageViews and one is a TextView. Their types must match the layout, as bind
   * casts each lookup result on assignment.
   */
  @NonNull
  public final ImageView fragmentTutorialTextBg;

  @NonNull
  public final TextView fragmentTutorialTextDescriptionText;

  @NonNull
  public final ImageView fragmentTutorialTextHowToLine;

  @NonNull
  public final ImageView fragmentTutorialTextHowToWerewolf;

  private FragmentTutorialTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentTutorialTextBg,
      @NonNull TextView fragmentTutorialTextDescriptionText,
      @NonNull ImageView fragmentTutorialTextHowToLine,
      @NonNull ImageView fragmentTutorialTextHowToWerewolf) {
    this.rootView = rootView;
    this.fragmentTutorialTextBg = fragmentTutorialTextBg;
    this.fragmentTutorialTextDescriptionText = fragmentTutorialTextDescriptionText;
    this.fragmentTutorialTextHowToLine = fragmentTutorialTextHowToLine;
    this.fragmentTutorialTextHowToWerewolf = fragmentTutorialTextHowToWerewolf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's own root; the parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_tutorial_text, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in this order: if both the description text and the how-to line are missing, the
      // error names the description text, the second lookup.
      id = R.id.fragment_tutorial_text_bg;
      ImageView fragmentTutorialTextBg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorialTextBg == null) {
        break missingId;
      }

      id = R.id.fragment_tutorial_text_description_text;
      TextView fragmentTutorialTextDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorialTextDescriptionText == null) {
        break missingId;
      }

      id = R.id.fragment_tutorial_text_how_to_line;
      ImageView fragmentTutorialTextHowToLine = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorialTextHowToLine == null) {
        break missingId;
      }

      id = R.id.fragment_tutorial_text_how_to_werewolf;
      ImageView fragmentTutorialTextHowToWerewolf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorialTextHowToWerewolf == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTutorialTextBinding((ConstraintLayout) rootView, fragmentTutorialTextBg,
          fragmentTutorialTextDescriptionText, fragmentTutorialTextHowToLine,
          fragmentTutorialTextHowToWerewolf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
