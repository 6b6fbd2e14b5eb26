/*
 * Inflates the fragment_player_enter layout and keeps typed, final references to its
 * ConstraintLayout root and to four views found by id: a Button, two TextViews and an ImageView.
 * Both inflate overloads end in bind, and bind resolves all four views before it calls the private
 * constructor, so an instance exists only when every view was found. If a view is absent, bind
 * throws a NullPointerException naming that view's resource id, and no partial object is returned.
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

public final class FragmentPlayerEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentPlayerEnterConfirmRoleButton;

  @NonNull
  public final TextView fragmentPlayerEnterPassText;

  @NonNull
  public final ImageView fragmentPlayerEnterPlayerImage;

  @NonNull
  public final TextView fragmentPlayerEnterPlayerName;

  /**
   * Stores the views as given and checks nothing; bind is what guarantees they are non-null.
   */
  private FragmentPlayerEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentPlayerEnterConfirmRoleButton,
      @NonNull TextView fragmentPlayerEnterPassText,
      @NonNull ImageView fragmentPlayerEnterPlayerImage,
      @NonNull TextView fragmentPlayerEnterPlayerName) {
    this.rootView = rootView;
    this.fragmentPlayerEnterConfirmRoleButton = fragmentPlayerEnterConfirmRoleButton;
    this.fragmentPlayerEnterPassText = fragmentPlayerEnterPassText;
    this.fragmentPlayerEnterPlayerImage = fragmentPlayerEnterPlayerImage;
    this.fragmentPlayerEnterPlayerName = fragmentPlayerEnterPlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container to resolve its layout_ attributes against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that root is the layout's own root view, which
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_player_enter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, so a caller
      // asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_player_enter_confirm_role_button;
      Button fragmentPlayerEnterConfirmRoleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerEnterConfirmRoleButton == null) {
        break missingId;
      }

      id = R.id.fragment_player_enter_pass_text;
      TextView fragmentPlayerEnterPassText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerEnterPassText == null) {
        break missingId;
      }

      id = R.id.fragment_player_enter_player_image;
      ImageView fragmentPlayerEnterPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerEnterPlayerImage == null) {
        break missingId;
      }

      id = R.id.fragment_player_enter_player_name;
      TextView fragmentPlayerEnterPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerEnterPlayerName == null) {
        break missingId;
      }

      return new FragmentPlayerEnterBinding((ConstraintLayout) rootView,
          fragmentPlayerEnterConfirmRoleButton, fragmentPlayerEnterPassText,
          fragmentPlayerEnterPlayerImage, fragmentPlayerEnterPlayerName);
    }
    // id still holds the id whose lookup failed. For example, if only the player image is absent,
    // id is fragment_player_enter_player_image, and the message ends with a name of the form
    // package:id/fragment_player_enter_player_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
