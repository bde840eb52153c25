/*
 * Wraps the tree of the base_flex_item_list_layout resource, whose root is a single FrameLayout,
 * in an object that exposes that frame under two field names. Either inflate overload builds the
 * tree and hands it to bind. Callers that already hold an inflated view can call bind directly.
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

public final class BaseFlexItemListLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both arguments.
   */
  @NonNull
  public final FrameLayout baseFlexListItemFrame;

  public BaseFlexItemListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseFlexListItemFrame) {
    this.rootView = rootView;
    this.baseFlexListItemFrame = baseFlexListItemFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFlexItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFlexItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so here the parent only lends its layout parameters;
    // with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.base_flex_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFlexItemListLayoutBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the item frame.
    FrameLayout baseFlexListItemFrame = (FrameLayout) rootView;

    return new BaseFlexItemListLayoutBinding((FrameLayout) rootView, baseFlexListItemFrame);
  }
}
