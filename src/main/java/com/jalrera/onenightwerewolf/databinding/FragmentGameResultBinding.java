/*
 * Binds the four views of the game result layout: a Google Mobile Ads AdView, a ListView and two
 * text views. The inflate overloads inflate that layout and delegate to bind. bind resolves each
 * id below the root and returns a binding only if all four are found and the root is a
 * ConstraintLayout. Otherwise it throws and names the first missing id.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.jalrera.onenightwerewolf.R;

public final class FragmentGameResultBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView fragmentGameResultAdView;

  /**
   * This field is a ListView despite its name, so it takes a ListAdapter and none of the
   * RecyclerView APIs.
   */
  @NonNull
  public final ListView fragmentGameResultRecyclerView;

  @NonNull
  public final TextView fragmentGameResultWinTeamText;

  @NonNull
  public final TextView fragmentGameResultWinText;

  private FragmentGameResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView fragmentGameResultAdView, @NonNull ListView fragmentGameResultRecyclerView,
      @NonNull TextView fragmentGameResultWinTeamText,
      @NonNull TextView fragmentGameResultWinText) {
    this.rootView = rootView;
    this.fragmentGameResultAdView = fragmentGameResultAdView;
    this.fragmentGameResultRecyclerView = fragmentGameResultRecyclerView;
    this.fragmentGameResultWinTeamText = fragmentGameResultWinTeamText;
    this.fragmentGameResultWinText = fragmentGameResultWinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so an attached root comes only from the explicit
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_game_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The ad view is checked first, so a layout without it fails here before the list or text
      // views are looked up.
      id = R.id.fragment_game_result_ad_view;
      AdView fragmentGameResultAdView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGameResultAdView == null) {
        break missingId;
      }

      id = R.id.fragment_game_result_recycler_view;
      ListView fragmentGameResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGameResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_game_result_win_team_text;
      TextView fragmentGameResultWinTeamText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGameResultWinTeamText == null) {
        break missingId;
      }

      id = R.id.fragment_game_result_win_text;
      TextView fragmentGameResultWinText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGameResultWinText == null) {
        break missingId;
      }

      // Only reached after all four lookups return non-null; the cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentGameResultBinding((ConstraintLayout) rootView, fragmentGameResultAdView,
          fragmentGameResultRecyclerView, fragmentGameResultWinTeamText, fragmentGameResultWinText);
    }
    // id is the one whose lookup returned null, because each failed check breaks out right after
    // assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
