/*
 * Binds the team header layout, whose root is a LinearLayout rather than a ConstraintLayout and
 * whose one required child is an ImageView. inflate builds the tree from R.layout.view_team_header
 * and passes it to bind. bind returns the binding or throws a NullPointerException naming the
 * image's id.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;

public final class ViewTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewTeamHeaderImage;

  private ViewTeamHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewTeamHeaderImage) {
    this.rootView = rootView;
    this.viewTeamHeaderImage = viewTeamHeaderImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_team_header, parent, false);
    // Runs only after a detached inflate, so the view is added exactly once; a null parent fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.view_team_header_image;
      ImageView viewTeamHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamHeaderImage == null) {
        break missingId;
      }

      return new ViewTeamHeaderBinding((LinearLayout) rootView, viewTeamHeaderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
