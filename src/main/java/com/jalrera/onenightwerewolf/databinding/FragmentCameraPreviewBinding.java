/*
 * Binds the fragment_camera_preview layout, exposing two Buttons, an ImageView, an ImageButton, a
 * ProgressBar and an AutoFitTextureView under its root ConstraintLayout. bind looks up the six
 * children in a fixed order and builds the binding only after all six are found; the first missing
 * one ends the search and is reported in a NullPointerException. Both inflate overloads pass their
 * tree straight to bind, so every route to an instance goes through the same checks.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrera.onenightwerewolf.R;
import com.jalrera.onenightwerewolf.view.AutoFitTextureView;

public final class FragmentCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentCameraPreviewCompleteCaptureButton;

  @NonNull
  public final ImageView fragmentCameraPreviewImageView;

  @NonNull
  public final ImageButton fragmentCameraPreviewPicture;

  @NonNull
  public final ProgressBar fragmentCameraPreviewProgressBar;

  @NonNull
  public final Button fragmentCameraPreviewRecaptureButton;

  /**
   * Typed to AutoFitTextureView, so the child with id fragment_camera_preview_texture must be of
   * that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoFitTextureView fragmentCameraPreviewTexture;

  private FragmentCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentCameraPreviewCompleteCaptureButton,
      @NonNull ImageView fragmentCameraPreviewImageView,
      @NonNull ImageButton fragmentCameraPreviewPicture,
      @NonNull ProgressBar fragmentCameraPreviewProgressBar,
      @NonNull Button fragmentCameraPreviewRecaptureButton,
      @NonNull AutoFitTextureView fragmentCameraPreviewTexture) {
    this.rootView = rootView;
    this.fragmentCameraPreviewCompleteCaptureButton = fragmentCameraPreviewCompleteCaptureButton;
    this.fragmentCameraPreviewImageView = fragmentCameraPreviewImageView;
    this.fragmentCameraPreviewPicture = fragmentCameraPreviewPicture;
    this.fragmentCameraPreviewProgressBar = fragmentCameraPreviewProgressBar;
    this.fragmentCameraPreviewRecaptureButton = fragmentCameraPreviewRecaptureButton;
    this.fragmentCameraPreviewTexture = fragmentCameraPreviewTexture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; attaching is done by addView
    // below so inflate still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Each id assignment happens before its lookup, so on break id names exactly the view that
    // came back null.
    missingId: {
      id = R.id.fragment_camera_preview_complete_capture_button;
      Button fragmentCameraPreviewCompleteCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraPreviewCompleteCaptureButton == null) {
        break missingId;
      }

      id = R.id.fragment_camera_preview_image_view;
      ImageView fragmentCameraPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraPreviewImageView == null) {
        break missingId;
      }

      id = R.id.fragment_camera_preview_picture;
      ImageButton fragmentCameraPreviewPicture = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraPreviewPicture == null) {
        break missingId;
      }

      id = R.id.fragment_camera_preview_progress_bar;
      ProgressBar fragmentCameraPreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraPreviewProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_camera_preview_recapture_button;
      Button fragmentCameraPreviewRecaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraPreviewRecaptureButton == null) {
        break missingId;
      }

      // The texture is looked up last; if only it is missing, the five earlier lookups succeed and
      // the message names fragment_camera_preview_texture.
      id = R.id.fragment_camera_preview_texture;
      AutoFitTextureView fragmentCameraPreviewTexture = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCameraPreviewTexture == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above;
      // swapping the two Buttons here would compile but bind the wrong views.
      return new FragmentCameraPreviewBinding((ConstraintLayout) rootView,
          fragmentCameraPreviewCompleteCaptureButton, fragmentCameraPreviewImageView,
          fragmentCameraPreviewPicture, fragmentCameraPreviewProgressBar,
          fragmentCameraPreviewRecaptureButton, fragmentCameraPreviewTexture);
    }
    // Resolves the int id to its package:type/entry name so the message identifies the view by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
