/*
 * Wraps the list_library_dashboard_layout layout, whose only exposed view is its FrameLayout root.
 * Both inflate overloads forward to bind, which looks up no children and only checks and casts the
 * root.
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

public final class ListLibraryDashboardLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ListLibraryDashboardLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLibraryDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLibraryDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_library_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLibraryDashboardLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, and with no child lookups nothing else would
    // dereference rootView. Without this check the object would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ListLibraryDashboardLayoutBinding((FrameLayout) rootView);
  }
}
