/*
 * Wraps a layout whose root is itself a GridView, exposing it both as the root and as list.
 * inflate inflates the layout and passes it to bind, which only checks and casts the root.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutLibraryGridBinding implements ViewBinding {
  @NonNull
  public final GridView rootView;

  @NonNull
  public final GridView list;

  public LayoutLibraryGridBinding(@NonNull GridView rootView, @NonNull GridView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @NonNull
  @Override
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLibraryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLibraryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the grid itself is returned; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_library_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLibraryGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the grid, so list and rootView are one object; a root of another type throws
    // ClassCastException.
    GridView list = (GridView) rootView;

    return new LayoutLibraryGridBinding((GridView) rootView, list);
  }
}
