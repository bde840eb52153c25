/*
 * Wraps a FrameLayout-rooted layout that exposes no child views, so binding only checks and casts
 * the root. It is inflated from R.layout.adapter_layout_hl_cat_select by either inflate overload,
 * which then calls bind.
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

public final class AdapterLayoutHlCatSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AdapterLayoutHlCatSelectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHlCatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutHlCatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_hl_cat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHlCatSelectBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView, before the cast; with no children to look up, no
    // resource name is ever reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another class throws ClassCastException.
    return new AdapterLayoutHlCatSelectBinding((FrameLayout) rootView);
  }
}
