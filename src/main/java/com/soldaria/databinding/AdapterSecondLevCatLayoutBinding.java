/*
 * Wraps the adapter_second_lev_cat_layout layout, whose root is itself a FontTextView, so the
 * binding's title and rootView are the same view. inflate creates the view and passes it to bind,
 * which does no ID lookups and only casts the root.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class AdapterSecondLevCatLayoutBinding implements ViewBinding {
  @NonNull
  public final FontTextView rootView;

  @NonNull
  public final FontTextView title;

  public AdapterSecondLevCatLayoutBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSecondLevCatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSecondLevCatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_second_lev_cat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSecondLevCatLayoutBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just the parameter name, before
    // any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title is the root cast to FontTextView; a root of any other type throws ClassCastException
    // here.
    FontTextView title = (FontTextView) rootView;

    return new AdapterSecondLevCatLayoutBinding((FontTextView) rootView, title);
  }
}
