/*
 * Binds the fragment_confirm_role layout, giving callers its root ConstraintLayout plus a Button,
 * two ImageViews and two TextViews as final fields. Either inflate overload builds the tree and
 * forwards it to bind, which resolves the five children in order and throws on the first that is
 * missing.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class FragmentConfirmRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentConfirmRoleAbilityActionButton;

  /**
   * fragmentConfirmRoleBg and fragmentConfirmRoleImage share the ImageView type, so they are told
   * apart only by their ids during bind.
   */
  @NonNull
  public final ImageView fragmentConfirmRoleBg;

  @NonNull
  public final ImageView fragmentConfirmRoleImage;

  @NonNull
  public final TextView fragmentConfirmRoleName;

  @NonNull
  public final TextView fragmentConfirmRoleYourRoleIs;

  private FragmentConfirmRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentConfirmRoleAbilityActionButton,
      @NonNull ImageView fragmentConfirmRoleBg, @NonNull ImageView fragmentConfirmRoleImage,
      @NonNull TextView fragmentConfirmRoleName, @NonNull TextView fragmentConfirmRoleYourRoleIs) {
    // Each field is assigned once here; the constructor is private, so instances come only from
    // bind with views it has already checked.
    this.rootView = rootView;
    this.fragmentConfirmRoleAbilityActionButton = fragmentConfirmRoleAbilityActionButton;
    this.fragmentConfirmRoleBg = fragmentConfirmRoleBg;
    this.fragmentConfirmRoleImage = fragmentConfirmRoleImage;
    this.fragmentConfirmRoleName = fragmentConfirmRoleName;
    this.fragmentConfirmRoleYourRoleIs = fragmentConfirmRoleYourRoleIs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so inflate returns the layout's own root; when
    // attachToParent is true it is added to parent just after, which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_confirm_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmRoleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // If both the name and the your-role-is text were missing, the break happens at
    // fragment_confirm_role_name because it is checked first, and only that name appears in the
    // message.
    missingId: {
      id = R.id.fragment_confirm_role_ability_action_button;
      Button fragmentConfirmRoleAbilityActionButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmRoleAbilityActionButton == null) {
        break missingId;
      }

      id = R.id.fragment_confirm_role_bg;
      ImageView fragmentConfirmRoleBg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmRoleBg == null) {
        break missingId;
      }

      id = R.id.fragment_confirm_role_image;
      ImageView fragmentConfirmRoleImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmRoleImage == null) {
        break missingId;
      }

      id = R.id.fragment_confirm_role_name;
      TextView fragmentConfirmRoleName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmRoleName == null) {
        break missingId;
      }

      id = R.id.fragment_confirm_role_your_role_is;
      TextView fragmentConfirmRoleYourRoleIs = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmRoleYourRoleIs == null) {
        break missingId;
      }

      // Both ImageViews and both TextViews are passed by position, so their order here must match
      // the constructor's parameters or the fields would hold each other's views.
      return new FragmentConfirmRoleBinding((ConstraintLayout) rootView,
          fragmentConfirmRoleAbilityActionButton, fragmentConfirmRoleBg, fragmentConfirmRoleImage,
          fragmentConfirmRoleName, fragmentConfirmRoleYourRoleIs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
