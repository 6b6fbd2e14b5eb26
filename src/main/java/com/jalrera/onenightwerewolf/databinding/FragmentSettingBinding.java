/*
 * Binds the settings layout to typed references. inflate builds the view tree from
 * R.layout.fragment_setting and hands it to bind. bind looks up nine child views by id and passes
 * them, with the root, to the private constructor. Callers reach the widgets through the public
 * final fields and the root through getRoot. A binding exists only once every view has been found,
 * so no field is ever null; a missing view ends bind with a NullPointerException naming that
 * view's id.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;
import com.jalrera.onenightwerewolf.view.NonScrollListView;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to ConstraintLayout and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentSettingAboutButton;

  @NonNull
  public final TextView fragmentSettingMadmanVillagerDescriptionText;

  @NonNull
  public final Switch fragmentSettingMadmanVillagerSwitch;

  @NonNull
  public final TextView fragmentSettingMartyrDescriptionText;

  @NonNull
  public final Switch fragmentSettingMartyrSwitch;

  @NonNull
  public final TextView fragmentSettingOfficialAppText;

  @NonNull
  public final TextView fragmentSettingOptionLabelText;

  /**
   * Typed as the app's NonScrollListView. If the layout holds a view of another class under this
   * id, bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final NonScrollListView fragmentSettingThemeList;

  @NonNull
  public final TextView fragmentSettingThemeSettingLabelText;

  /**
   * Private, so bind is the only way to build a binding; it stores views that bind has already
   * checked and does no checks of its own.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentSettingAboutButton,
      @NonNull TextView fragmentSettingMadmanVillagerDescriptionText,
      @NonNull Switch fragmentSettingMadmanVillagerSwitch,
      @NonNull TextView fragmentSettingMartyrDescriptionText,
      @NonNull Switch fragmentSettingMartyrSwitch,
      @NonNull TextView fragmentSettingOfficialAppText,
      @NonNull TextView fragmentSettingOptionLabelText,
      @NonNull NonScrollListView fragmentSettingThemeList,
      @NonNull TextView fragmentSettingThemeSettingLabelText) {
    this.rootView = rootView;
    this.fragmentSettingAboutButton = fragmentSettingAboutButton;
    this.fragmentSettingMadmanVillagerDescriptionText = fragmentSettingMadmanVillagerDescriptionText;
    this.fragmentSettingMadmanVillagerSwitch = fragmentSettingMadmanVillagerSwitch;
    this.fragmentSettingMartyrDescriptionText = fragmentSettingMartyrDescriptionText;
    this.fragmentSettingMartyrSwitch = fragmentSettingMartyrSwitch;
    this.fragmentSettingOfficialAppText = fragmentSettingOfficialAppText;
    this.fragmentSettingOptionLabelText = fragmentSettingOptionLabelText;
    this.fragmentSettingThemeList = fragmentSettingThemeList;
    this.fragmentSettingThemeSettingLabelText = fragmentSettingThemeSettingLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from one and is not
   * attached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent. The parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each search, so a break at any step reports exactly the view just tried.
      id = R.id.fragment_setting_about_button;
      // findChildViewById searches below rootView. Its generic result is cast to Button on
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      Button fragmentSettingAboutButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingAboutButton == null) {
        break missingId;
      }

      id = R.id.fragment_setting_madman_villager_description_text;
      TextView fragmentSettingMadmanVillagerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingMadmanVillagerDescriptionText == null) {
        break missingId;
      }

      id = R.id.fragment_setting_madman_villager_switch;
      Switch fragmentSettingMadmanVillagerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingMadmanVillagerSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_setting_martyr_description_text;
      TextView fragmentSettingMartyrDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingMartyrDescriptionText == null) {
        break missingId;
      }

      id = R.id.fragment_setting_martyr_switch;
      Switch fragmentSettingMartyrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingMartyrSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_setting_official_app_text;
      TextView fragmentSettingOfficialAppText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingOfficialAppText == null) {
        break missingId;
      }

      id = R.id.fragment_setting_option_label_text;
      TextView fragmentSettingOptionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingOptionLabelText == null) {
        break missingId;
      }

      id = R.id.fragment_setting_theme_list;
      NonScrollListView fragmentSettingThemeList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingThemeList == null) {
        break missingId;
      }

      id = R.id.fragment_setting_theme_setting_label_text;
      TextView fragmentSettingThemeSettingLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingThemeSettingLabelText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, fragmentSettingAboutButton,
          fragmentSettingMadmanVillagerDescriptionText, fragmentSettingMadmanVillagerSwitch,
          fragmentSettingMartyrDescriptionText, fragmentSettingMartyrSwitch,
          fragmentSettingOfficialAppText, fragmentSettingOptionLabelText, fragmentSettingThemeList,
          fragmentSettingThemeSettingLabelText);
    }
    // Turns the numeric id into its "package:type/entry" name for the message. For example, a
    // missing martyr switch reports
    // "com.jalrera.onenightwerewolf:id/fragment_setting_martyr_switch" even if the theme list is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: any missing view ends in this exception after its id
    // has been turned into a name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
