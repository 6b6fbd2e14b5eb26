/*
 * Inflates the activity_title layout, or wraps a tree that is already inflated, and gives the
 * caller one typed field for each view. Both inflate overloads end in bind. bind requires the root
 * to be a ConstraintLayout and looks up fifteen child views by id in a fixed order. It builds the
 * binding through the private constructor only when every one of them is found. All sixteen public
 * fields are final and set once, so a binding stays tied to the views it found when bind ran.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

/**
 * Implements ViewBinding, so code that handles any binding can reach this layout's root through
 * getRoot().
 */
public final class ActivityTitleBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind stores this same object in activityTitle as well, so both
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root cast to its layout type rather than a view found by id, so it can never cause
   * the missing-view error.
   */
  @NonNull
  public final ConstraintLayout activityTitle;

  @NonNull
  public final ImageView activityTitleBg;

  @NonNull
  public final ConstraintLayout activityTitleButtons;

  @NonNull
  public final ImageButton activityTitleContinueButton;

  @NonNull
  public final TextView activityTitleCopyright;

  @NonNull
  public final ImageButton activityTitleFeedbackButton;

  /**
   * Both guidelines are looked up and held like the visible views, so removing either one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline activityTitleGuideline1;

  @NonNull
  public final Guideline activityTitleGuideline2;

  @NonNull
  public final ImageView activityTitleIcon;

  @NonNull
  public final ImageView activityTitleIconWerewolf;

  @NonNull
  public final ImageButton activityTitleNewgameButton;

  @NonNull
  public final ConstraintLayout activityTitleNewgames;

  @NonNull
  public final Button activityTitleOnlineButton;

  @NonNull
  public final ImageButton activityTitleSettingButton;

  @NonNull
  public final Button activityTitleShareButton;

  @NonNull
  public final ImageButton activityTitleTutorialButton;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * was found. The constructor only stores references and performs no checks of its own.
   */
  private ActivityTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTitle, @NonNull ImageView activityTitleBg,
      @NonNull ConstraintLayout activityTitleButtons,
      @NonNull ImageButton activityTitleContinueButton,
      @NonNull TextView activityTitleCopyright,
      @NonNull ImageButton activityTitleFeedbackButton,
      @NonNull Guideline activityTitleGuideline1,
      @NonNull Guideline activityTitleGuideline2, @NonNull ImageView activityTitleIcon,
      @NonNull ImageView activityTitleIconWerewolf,
      @NonNull ImageButton activityTitleNewgameButton,
      @NonNull ConstraintLayout activityTitleNewgames,
      @NonNull Button activityTitleOnlineButton, @NonNull ImageButton activityTitleSettingButton,
      @NonNull Button activityTitleShareButton,
      @NonNull ImageButton activityTitleTutorialButton) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.activityTitleBg = activityTitleBg;
    this.activityTitleButtons = activityTitleButtons;
    this.activityTitleContinueButton = activityTitleContinueButton;
    this.activityTitleCopyright = activityTitleCopyright;
    this.activityTitleFeedbackButton = activityTitleFeedbackButton;
    this.activityTitleGuideline1 = activityTitleGuideline1;
    this.activityTitleGuideline2 = activityTitleGuideline2;
    this.activityTitleIcon = activityTitleIcon;
    this.activityTitleIconWerewolf = activityTitleIconWerewolf;
    this.activityTitleNewgameButton = activityTitleNewgameButton;
    this.activityTitleNewgames = activityTitleNewgames;
    this.activityTitleOnlineButton = activityTitleOnlineButton;
    this.activityTitleSettingButton = activityTitleSettingButton;
    this.activityTitleShareButton = activityTitleShareButton;
    this.activityTitleTutorialButton = activityTitleTutorialButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; attaching getRoot() is left to the caller.
   */
  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, which lets the root's layout
   * attributes resolve against parent without attaching it. Attaching happens only through addView
   * when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout, whether it was inflated here or
   * elsewhere. A root of any other type fails with a ClassCastException at the first cast, before
   * any lookup runs.
   */
  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as activityTitle, so it needs no lookup.
      ConstraintLayout activityTitle = (ConstraintLayout) rootView;

      // The lookups run in this order, so when several views are missing only the earliest one is
      // reported. For example, with the background present and activity_title_buttons absent, id
      // still holds the button container's id when the block is left.
      id = R.id.activity_title_bg;
      // findChildViewById searches the views below rootView, not the root itself, and returns null
      // when the id is absent.
      ImageView activityTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleBg == null) {
        break missingId;
      }

      id = R.id.activity_title_buttons;
      ConstraintLayout activityTitleButtons = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleButtons == null) {
        break missingId;
      }

      id = R.id.activity_title_continue_button;
      ImageButton activityTitleContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleContinueButton == null) {
        break missingId;
      }

      id = R.id.activity_title_copyright;
      TextView activityTitleCopyright = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleCopyright == null) {
        break missingId;
      }

      id = R.id.activity_title_feedback_button;
      ImageButton activityTitleFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleFeedbackButton == null) {
        break missingId;
      }

      id = R.id.activity_title_guideline1;
      Guideline activityTitleGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleGuideline1 == null) {
        break missingId;
      }

      id = R.id.activity_title_guideline2;
      Guideline activityTitleGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleGuideline2 == null) {
        break missingId;
      }

      id = R.id.activity_title_icon;
      ImageView activityTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleIcon == null) {
        break missingId;
      }

      id = R.id.activity_title_icon_werewolf;
      ImageView activityTitleIconWerewolf = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleIconWerewolf == null) {
        break missingId;
      }

      id = R.id.activity_title_newgame_button;
      ImageButton activityTitleNewgameButton = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleNewgameButton == null) {
        break missingId;
      }

      id = R.id.activity_title_newgames;
      ConstraintLayout activityTitleNewgames = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleNewgames == null) {
        break missingId;
      }

      id = R.id.activity_title_online_button;
      Button activityTitleOnlineButton = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleOnlineButton == null) {
        break missingId;
      }

      id = R.id.activity_title_setting_button;
      ImageButton activityTitleSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleSettingButton == null) {
        break missingId;
      }

      id = R.id.activity_title_share_button;
      Button activityTitleShareButton = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleShareButton == null) {
        break missingId;
      }

      id = R.id.activity_title_tutorial_button;
      ImageButton activityTitleTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleTutorialButton == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is passed twice, once as rootView
      // and once as activityTitle.
      return new ActivityTitleBinding((ConstraintLayout) rootView, activityTitle, activityTitleBg,
          activityTitleButtons, activityTitleContinueButton, activityTitleCopyright,
          activityTitleFeedbackButton, activityTitleGuideline1, activityTitleGuideline2,
          activityTitleIcon, activityTitleIconWerewolf, activityTitleNewgameButton,
          activityTitleNewgames, activityTitleOnlineButton, activityTitleSettingButton,
          activityTitleShareButton, activityTitleTutorialButton);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a readable package:id/entry name, which ends in id/activity_title_buttons in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding that has null fields, is what keeps every
    // public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
