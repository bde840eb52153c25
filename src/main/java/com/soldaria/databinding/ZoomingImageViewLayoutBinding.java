/*
 * Wraps the zooming_image_view_layout layout, a RelativeLayout root holding a FloatingActionButton
 * close and a TouchImageViewer imgViewer. Either inflate overload inflates the tree and hands it
 * to bind, which looks up the two children in a fixed order and returns a holder only when both
 * are found.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.TouchImageViewer;
import com.soldaria.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ZoomingImageViewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton close;

  @NonNull
  public final TouchImageViewer imgViewer;

  public ZoomingImageViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton close, @NonNull TouchImageViewer imgViewer) {
    this.rootView = rootView;
    this.close = close;
    this.imgViewer = imgViewer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomingImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters, so the root's XML layout
    // attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomingImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout parameters; attaching happens only
    // through addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.zooming_image_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomingImageViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing close breaks out with id still set to R.id.close, so imgViewer is never searched
    // and the thrown message names close by its resource name.
    missingId: {
      id = R.id.close;
      FloatingActionButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgViewer;
      TouchImageViewer imgViewer = rootView.findViewById(id);
      if (imgViewer == null) {
        break missingId;
      }

      return new ZoomingImageViewLayoutBinding((RelativeLayout) rootView, close, imgViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
