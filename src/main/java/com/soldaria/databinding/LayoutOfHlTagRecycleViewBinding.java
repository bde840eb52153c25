/*
 * Binds a layout whose root is itself a MyHRecyclerView and has no child lookups. bind null-checks
 * the root, casts it, and stores it twice, as rootView and as recycleList, so both fields point to
 * the same object. inflate inflates the layout and forwards its root to bind.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveNex.MyHRecyclerView;
import com.soldaria.R;

public final class LayoutOfHlTagRecycleViewBinding implements ViewBinding {
  @NonNull
  public final MyHRecyclerView rootView;

  @NonNull
  public final MyHRecyclerView recycleList;

  public LayoutOfHlTagRecycleViewBinding(@NonNull MyHRecyclerView rootView,
      @NonNull MyHRecyclerView recycleList) {
    this.rootView = rootView;
    this.recycleList = recycleList;
  }

  @Override
  @NonNull
  public MyHRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfHlTagRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfHlTagRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. With attachToParent true it is added
    // afterwards, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_of_hl_tag_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfHlTagRecycleViewBinding bind(@NonNull View rootView) {
    // Rejects a null root with the parameter name as the message, since the annotation alone does
    // not stop null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here. A root of any other type fails this cast with
    // ClassCastException.
    MyHRecyclerView recycleList = (MyHRecyclerView) rootView;

    return new LayoutOfHlTagRecycleViewBinding((MyHRecyclerView) rootView, recycleList);
  }
}
