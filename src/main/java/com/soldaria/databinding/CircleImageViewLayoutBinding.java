/*
 * Binds circle_image_view_layout, whose whole tree is one SimpleDraweeView. bind does no ID
 * lookup: it casts the given view and stores it twice, as rootView and as circleImageView, so both
 * fields refer to the same object.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class CircleImageViewLayoutBinding implements ViewBinding {
  @NonNull
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView circleImageView;

  public CircleImageViewLayoutBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView circleImageView) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_image_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleImageViewLayoutBinding bind(@NonNull View rootView) {
    // A null argument throws here with the message "rootView", before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the image, so the cast stands in for a lookup; a root of any other
    // type throws ClassCastException.
    SimpleDraweeView circleImageView = (SimpleDraweeView) rootView;

    return new CircleImageViewLayoutBinding((SimpleDraweeView) rootView, circleImageView);
  }
}
