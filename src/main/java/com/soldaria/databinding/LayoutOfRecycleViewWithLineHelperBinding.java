/*
 * Binds a layout whose root is a LinearLayout and exposes only that root, since there is no child
 * id to look up. bind null-checks and casts the root, and inflate inflates the layout and forwards
 * the root to bind.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfRecycleViewWithLineHelperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutOfRecycleViewWithLineHelperBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfRecycleViewWithLineHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfRecycleViewWithLineHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams. Attaching happens through addView afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_of_recycle_view_with_line_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfRecycleViewWithLineHelperBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because @NonNull is only an annotation and does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException. Any children are reachable only through
    // getRoot.
    return new LayoutOfRecycleViewWithLineHelperBinding((LinearLayout) rootView);
  }
}
