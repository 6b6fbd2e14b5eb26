/*
 * Inflates the fragment_player_ready layout and exposes its ConstraintLayout root plus seven child
 * views found by id: three ImageButtons, two Buttons, a TextView and a FrameLayout. Control passes
 * from either inflate overload through bind to the private constructor. bind looks the views up in
 * a fixed order and stops at the first one it cannot find. Every field is final and is set once,
 * so after construction the object holds no changing state, and callers read the views straight
 * from the public fields.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class FragmentPlayerReadyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fragmentPlayerReadyGameStartButton;

  @NonNull
  public final TextView fragmentPlayerReadyNumPlayerText;

  @NonNull
  public final ImageButton fragmentPlayerReadyPlayerMinusButton;

  @NonNull
  public final ImageButton fragmentPlayerReadyPlayerPlusButton;

  @NonNull
  public final Button fragmentPlayerReadyPlayerSettingButton;

  @NonNull
  public final Button fragmentPlayerReadyRoleSettingButton;

  /**
   * Typed as FrameLayout, so the layout must declare a FrameLayout, or a subclass of it, under
   * this id; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout fragmentPlayerReadyRolesContainer;

  private FragmentPlayerReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fragmentPlayerReadyGameStartButton,
      @NonNull TextView fragmentPlayerReadyNumPlayerText,
      @NonNull ImageButton fragmentPlayerReadyPlayerMinusButton,
      @NonNull ImageButton fragmentPlayerReadyPlayerPlusButton,
      @NonNull Button fragmentPlayerReadyPlayerSettingButton,
      @NonNull Button fragmentPlayerReadyRoleSettingButton,
      @NonNull FrameLayout fragmentPlayerReadyRolesContainer) {
    this.rootView = rootView;
    this.fragmentPlayerReadyGameStartButton = fragmentPlayerReadyGameStartButton;
    this.fragmentPlayerReadyNumPlayerText = fragmentPlayerReadyNumPlayerText;
    this.fragmentPlayerReadyPlayerMinusButton = fragmentPlayerReadyPlayerMinusButton;
    this.fragmentPlayerReadyPlayerPlusButton = fragmentPlayerReadyPlayerPlusButton;
    this.fragmentPlayerReadyPlayerSettingButton = fragmentPlayerReadyPlayerSettingButton;
    this.fragmentPlayerReadyRoleSettingButton = fragmentPlayerReadyRoleSettingButton;
    this.fragmentPlayerReadyRolesContainer = fragmentPlayerReadyRolesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If inflate were passed true, it would return parent instead of the layout root, and bind
    // would then search from the wrong view; passing false keeps root as the layout's own top
    // view.
    View root = inflater.inflate(R.layout.fragment_player_ready, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerReadyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all seven lookups: any null result breaks to the
    // code after the block, and only a complete set reaches the return.
    missingId: {
      id = R.id.fragment_player_ready_game_start_button;
      // findChildViewById is generic, so its result is cast to ImageButton on assignment; a view
      // of an unrelated type under this id throws ClassCastException instead of taking the
      // missing-view path.
      ImageButton fragmentPlayerReadyGameStartButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerReadyGameStartButton == null) {
        break missingId;
      }

      id = R.id.fragment_player_ready_num_player_text;
      TextView fragmentPlayerReadyNumPlayerText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerReadyNumPlayerText == null) {
        break missingId;
      }

      id = R.id.fragment_player_ready_player_minus_button;
      ImageButton fragmentPlayerReadyPlayerMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerReadyPlayerMinusButton == null) {
        break missingId;
      }

      id = R.id.fragment_player_ready_player_plus_button;
      ImageButton fragmentPlayerReadyPlayerPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerReadyPlayerPlusButton == null) {
        break missingId;
      }

      id = R.id.fragment_player_ready_player_setting_button;
      Button fragmentPlayerReadyPlayerSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerReadyPlayerSettingButton == null) {
        break missingId;
      }

      id = R.id.fragment_player_ready_role_setting_button;
      Button fragmentPlayerReadyRoleSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerReadyRoleSettingButton == null) {
        break missingId;
      }

      id = R.id.fragment_player_ready_roles_container;
      FrameLayout fragmentPlayerReadyRolesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerReadyRolesContainer == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share a type (three
      // ImageButtons, two Buttons), so a swapped pair would still compile and would bind the wrong
      // views.
      return new FragmentPlayerReadyBinding((ConstraintLayout) rootView,
          fragmentPlayerReadyGameStartButton, fragmentPlayerReadyNumPlayerText,
          fragmentPlayerReadyPlayerMinusButton, fragmentPlayerReadyPlayerPlusButton,
          fragmentPlayerReadyPlayerSettingButton, fragmentPlayerReadyRoleSettingButton,
          fragmentPlayerReadyRolesContainer);
    }
    // Only the first missing view is reported. If both the minus and plus buttons are absent, id
    // holds the minus button's id, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
