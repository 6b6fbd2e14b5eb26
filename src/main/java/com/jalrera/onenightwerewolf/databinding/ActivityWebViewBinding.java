/*
 * Binds the activity_web_view layout, whose root is a RelativeLayout, and exposes a single content
 * container found by id. bind needs only that one lookup to succeed; otherwise it throws naming
 * activity_web_view_container.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root RelativeLayout itself, the same object that getRoot returns; it is never looked
   * up by id.
   */
  @NonNull
  public final RelativeLayout activityVote;

  @NonNull
  public final FrameLayout activityWebViewContainer;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityVote,
      @NonNull FrameLayout activityWebViewContainer) {
    this.rootView = rootView;
    this.activityVote = activityVote;
    this.activityWebViewContainer = activityWebViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Attaching happens only through
    // addView, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException first.
      RelativeLayout activityVote = (RelativeLayout) rootView;

      id = R.id.activity_web_view_container;
      FrameLayout activityWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewContainer == null) {
        break missingId;
      }

      // rootView is passed both as the root and as activityVote, so both fields refer to one
      // object.
      return new ActivityWebViewBinding((RelativeLayout) rootView, activityVote,
          activityWebViewContainer);
    }
    // The container is the only lookup, so its id is the only one this message can ever name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
