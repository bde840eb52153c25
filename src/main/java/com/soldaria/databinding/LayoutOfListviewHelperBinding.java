/*
 * Binds a layout whose root is a ListView with no other bound views. bind null-checks and casts
 * the root, then stores the same ListView as both rootView and list, so the two fields are
 * interchangeable. Both inflate overloads end in the same bind call.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfListviewHelperBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  @NonNull
  public final ListView list;

  public LayoutOfListviewHelperBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfListviewHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfListviewHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to build the root's LayoutParams. Attaching happens through addView
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_of_listview_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfListviewHelperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView throws ClassCastException here.
    ListView list = (ListView) rootView;

    return new LayoutOfListviewHelperBinding((ListView) rootView, list);
  }
}
