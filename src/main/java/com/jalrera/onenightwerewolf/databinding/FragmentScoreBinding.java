/*
 * Inflates the fragment_score layout and binds its ConstraintLayout root and three views found by
 * id: an AdView from the Google Mobile Ads library, a ListView and a TextView. Calls pass from
 * inflate to bind to the private constructor, and the result holds final references only. bind
 * looks the views up in declaration order and throws a NullPointerException naming the first
 * absent one.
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

public final class FragmentScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Mobile Ads AdView, so the layout must place that class under this id, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AdView fragmentScoreAdView;

  @NonNull
  public final ListView fragmentScoreListView;

  @NonNull
  public final TextView fragmentScoreText;

  private FragmentScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView fragmentScoreAdView, @NonNull ListView fragmentScoreListView,
      @NonNull TextView fragmentScoreText) {
    this.rootView = rootView;
    this.fragmentScoreAdView = fragmentScoreAdView;
    this.fragmentScoreListView = fragmentScoreListView;
    this.fragmentScoreText = fragmentScoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as the layout's ConstraintLayout, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_score, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_score_ad_view;
      // The ad view is checked first, so when it is absent it is reported ahead of the list or the
      // text.
      AdView fragmentScoreAdView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScoreAdView == null) {
        break missingId;
      }

      id = R.id.fragment_score_list_view;
      ListView fragmentScoreListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScoreListView == null) {
        break missingId;
      }

      id = R.id.fragment_score_text;
      TextView fragmentScoreText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScoreText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentScoreBinding((ConstraintLayout) rootView, fragmentScoreAdView,
          fragmentScoreListView, fragmentScoreText);
    }
    // For example, if only the text view is absent, id is fragment_score_text, and the message
    // ends with package:id/fragment_score_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
