/*
 * Wraps a layout whose only bound view is its FrameLayout root, so bind performs no child lookup
 * that could fail. The inflate overloads inflate the layout and pass the root to bind, which casts
 * it once for each field.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ActivityCatSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes one cast view for both.
   */
  @NonNull
  public final FrameLayout mainFrameActivityCatSelect;

  public ActivityCatSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainFrameActivityCatSelect) {
    this.rootView = rootView;
    this.mainFrameActivityCatSelect = mainFrameActivityCatSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatSelectBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout mainFrameActivityCatSelect = (FrameLayout) rootView;

    return new ActivityCatSelectBinding((FrameLayout) rootView, mainFrameActivityCatSelect);
  }
}
