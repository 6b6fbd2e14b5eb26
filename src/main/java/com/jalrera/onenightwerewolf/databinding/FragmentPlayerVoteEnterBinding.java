/*
 * Inflates the fragment_player_vote_enter layout and binds its ConstraintLayout root and five
 * views found by id: two ImageViews, a Button and two TextViews. A call flows from either inflate
 * overload into bind. bind checks the views in declaration order and passes the full set to the
 * private constructor, or it throws a NullPointerException for the first absent view. The fields
 * are final and public, so callers use the views directly, and the binding never changes after it
 * is built.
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

public final class FragmentPlayerVoteEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentPlayerVoteEnterBg;

  @NonNull
  public final Button fragmentPlayerVoteEnterConfirmButton;

  @NonNull
  public final TextView fragmentPlayerVoteEnterPassText;

  @NonNull
  public final ImageView fragmentPlayerVoteEnterPlayerImage;

  @NonNull
  public final TextView fragmentPlayerVoteEnterPlayerName;

  /**
   * Assigns without checking; non-null values are ensured only by bind, the sole caller.
   */
  private FragmentPlayerVoteEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentPlayerVoteEnterBg,
      @NonNull Button fragmentPlayerVoteEnterConfirmButton,
      @NonNull TextView fragmentPlayerVoteEnterPassText,
      @NonNull ImageView fragmentPlayerVoteEnterPlayerImage,
      @NonNull TextView fragmentPlayerVoteEnterPlayerName) {
    this.rootView = rootView;
    this.fragmentPlayerVoteEnterBg = fragmentPlayerVoteEnterBg;
    this.fragmentPlayerVoteEnterConfirmButton = fragmentPlayerVoteEnterConfirmButton;
    this.fragmentPlayerVoteEnterPassText = fragmentPlayerVoteEnterPassText;
    this.fragmentPlayerVoteEnterPlayerImage = fragmentPlayerVoteEnterPlayerImage;
    this.fragmentPlayerVoteEnterPlayerName = fragmentPlayerVoteEnterPlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerVoteEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the returned root stands alone until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerVoteEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view, which is what bind and the
    // ConstraintLayout cast expect.
    View root = inflater.inflate(R.layout.fragment_player_vote_enter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerVoteEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_player_vote_enter_bg;
      // The background is looked up first, so when it is absent it is the view reported, even if
      // later views are also absent.
      ImageView fragmentPlayerVoteEnterBg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerVoteEnterBg == null) {
        break missingId;
      }

      id = R.id.fragment_player_vote_enter_confirm_button;
      Button fragmentPlayerVoteEnterConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerVoteEnterConfirmButton == null) {
        break missingId;
      }

      id = R.id.fragment_player_vote_enter_pass_text;
      TextView fragmentPlayerVoteEnterPassText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerVoteEnterPassText == null) {
        break missingId;
      }

      id = R.id.fragment_player_vote_enter_player_image;
      // This is the second ImageView, found under a different id from the background. Type alone
      // does not tell the two apart, so an id mismatch in the layout would bind the wrong image
      // without any error.
      ImageView fragmentPlayerVoteEnterPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerVoteEnterPlayerImage == null) {
        break missingId;
      }

      id = R.id.fragment_player_vote_enter_player_name;
      TextView fragmentPlayerVoteEnterPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerVoteEnterPlayerName == null) {
        break missingId;
      }

      // The two ImageViews and the two TextViews share types, so these arguments must stay in the
      // constructor's order.
      return new FragmentPlayerVoteEnterBinding((ConstraintLayout) rootView,
          fragmentPlayerVoteEnterBg, fragmentPlayerVoteEnterConfirmButton,
          fragmentPlayerVoteEnterPassText, fragmentPlayerVoteEnterPlayerImage,
          fragmentPlayerVoteEnterPlayerName);
    }
    // getResourceName turns the numeric id back into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
