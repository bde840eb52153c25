/*
 * Wraps the vertical_txt_rows_component_layout layout, a FrameLayout root holding a single
 * RecyclerView named recycleList. Both inflate overloads build the view tree and pass it to bind,
 * which finds the list once and stores it, so callers read the field instead of searching the tree
 * each time.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class VerticalTxtRowsComponentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleList;

  public VerticalTxtRowsComponentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleList) {
    this.rootView = rootView;
    this.recycleList = recycleList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalTxtRowsComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // root's layout attributes from XML are not applied until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalTxtRowsComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it; attachment is
    // turned off here and done by addView below, so attachToParent alone decides whether the root
    // is attached.
    View root = inflater.inflate(R.layout.vertical_txt_rows_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalTxtRowsComponentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycleList;
      RecyclerView recycleList = rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      return new VerticalTxtRowsComponentLayoutBinding((FrameLayout) rootView, recycleList);
    }
    // The block is left only through the break, so id still holds R.id.recycleList here and the
    // message gives its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
