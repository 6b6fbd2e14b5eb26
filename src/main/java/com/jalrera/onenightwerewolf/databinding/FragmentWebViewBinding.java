/*
 * Binds the web view layout: an AppBarLayout, a ProgressBar, an androidx Toolbar and a WebView,
 * each found by id under the ConstraintLayout root. inflate builds the tree from
 * R.layout.fragment_web_view and passes it to bind. bind calls the private constructor only when
 * all four lookups succeed; otherwise it throws a NullPointerException naming the first view it
 * missed.
 */
package com.jalrera.onenightwerewolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrera.onenightwerewolf.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentWebViewAppBarLayout;

  @NonNull
  public final ProgressBar fragmentWebViewProgressbar;

  /**
   * Typed as the androidx appcompat Toolbar, not the platform one, so the layout must declare that
   * class, or a subclass, for this id or the cast in bind fails.
   */
  @NonNull
  public final Toolbar fragmentWebViewToolbar;

  @NonNull
  public final WebView fragmentWebViewWebview;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentWebViewAppBarLayout,
      @NonNull ProgressBar fragmentWebViewProgressbar, @NonNull Toolbar fragmentWebViewToolbar,
      @NonNull WebView fragmentWebViewWebview) {
    this.rootView = rootView;
    this.fragmentWebViewAppBarLayout = fragmentWebViewAppBarLayout;
    this.fragmentWebViewProgressbar = fragmentWebViewProgressbar;
    this.fragmentWebViewToolbar = fragmentWebViewToolbar;
    this.fragmentWebViewWebview = fragmentWebViewWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root, which bind casts;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups start with the app bar layout. Views are found anywhere below the root, so a
      // nested view, such as a toolbar inside the app bar, is still found.
      id = R.id.fragment_web_view_app_bar_layout;
      AppBarLayout fragmentWebViewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebViewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_web_view_progressbar;
      ProgressBar fragmentWebViewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebViewProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_web_view_toolbar;
      Toolbar fragmentWebViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebViewToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_web_view_webview;
      WebView fragmentWebViewWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebViewWebview == null) {
        break missingId;
      }

      // Reached only after all four views were found; the cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, fragmentWebViewAppBarLayout,
          fragmentWebViewProgressbar, fragmentWebViewToolbar, fragmentWebViewWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
