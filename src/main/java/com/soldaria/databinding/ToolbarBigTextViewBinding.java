/*
 * Wraps a layout whose root is a single TextView, R.layout.toolbar_big_text_view. inflate builds
 * it and bind casts the given view, with no child lookups.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarBigTextViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ToolbarBigTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBigTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBigTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_big_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBigTextViewBinding bind(@NonNull View rootView) {
    // Since bind does no findViewById calls, this check is the only thing that keeps a null root
    // from producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null View that is not a TextView makes this cast throw ClassCastException.
    return new ToolbarBigTextViewBinding((TextView) rootView);
  }
}
