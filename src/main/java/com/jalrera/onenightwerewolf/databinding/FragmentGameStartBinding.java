/*
 * Binds the four views of the game start layout: three buttons and one text view. Callers get a
 * binding either from one of the inflate overloads, which inflate the layout and then call bind,
 * or by calling bind on a tree they already have. All four views are required, including the two
 * buttons whose names end in morning and vote. A layout missing any of them makes bind throw
 * instead of returning a partial binding.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class FragmentGameStartBinding implements ViewBinding {
  /**
   * Stored only for getRoot; the private constructor is the only place it is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentGameStartDebugButtonMorning;

  /**
   * Required like every other field; bind fails if this id is absent from the layout.
   */
  @NonNull
  public final Button fragmentGameStartDebugButtonVote;

  @NonNull
  public final TextView fragmentGameStartGameStartText;

  @NonNull
  public final Button fragmentGameStartPlayerEnterButton;

  private FragmentGameStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentGameStartDebugButtonMorning,
      @NonNull Button fragmentGameStartDebugButtonVote,
      @NonNull TextView fragmentGameStartGameStartText,
      @NonNull Button fragmentGameStartPlayerEnterButton) {
    this.rootView = rootView;
    this.fragmentGameStartDebugButtonMorning = fragmentGameStartDebugButtonMorning;
    this.fragmentGameStartDebugButtonVote = fragmentGameStartDebugButtonVote;
    this.fragmentGameStartGameStartText = fragmentGameStartGameStartText;
    this.fragmentGameStartPlayerEnterButton = fragmentGameStartPlayerEnterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentGameStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is created without parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is handled after inflation.
    View root = inflater.inflate(R.layout.fragment_game_start, parent, false);
    if (attachToParent) {
      // Adding to a null parent throws a NullPointerException, so callers passing true must supply
      // one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Each lookup sets id before the search, so a failed search leaves id naming the view that
      // was not found.
      id = R.id.fragment_game_start_debug_button_morning;
      Button fragmentGameStartDebugButtonMorning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGameStartDebugButtonMorning == null) {
        break missingId;
      }

      id = R.id.fragment_game_start_debug_button_vote;
      Button fragmentGameStartDebugButtonVote = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGameStartDebugButtonVote == null) {
        break missingId;
      }

      id = R.id.fragment_game_start_game_start_text;
      TextView fragmentGameStartGameStartText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGameStartGameStartText == null) {
        break missingId;
      }

      id = R.id.fragment_game_start_player_enter_button;
      Button fragmentGameStartPlayerEnterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGameStartPlayerEnterButton == null) {
        break missingId;
      }

      // Built only once all four lookups have succeeded, so no field of the binding is ever null.
      return new FragmentGameStartBinding((ConstraintLayout) rootView,
          fragmentGameStartDebugButtonMorning, fragmentGameStartDebugButtonVote,
          fragmentGameStartGameStartText, fragmentGameStartPlayerEnterButton);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
