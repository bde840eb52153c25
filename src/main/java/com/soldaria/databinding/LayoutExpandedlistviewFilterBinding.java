/*
 * Binds the layout_expandedlistview_filter layout, a LinearLayout root holding a single
 * ExpandableListView. inflate creates the view and hands it to bind, which finds the list by ID
 * and either returns a binding or throws naming the missing ID.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutExpandedlistviewFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child this binding exposes; bind needs it under R.id.lstExpList.
   */
  @NonNull
  public final ExpandableListView lstExpList;

  public LayoutExpandedlistviewFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView lstExpList) {
    this.rootView = rootView;
    this.lstExpList = lstExpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandedlistviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandedlistviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the view is added to it afterwards only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_expandedlistview_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandedlistviewFilterBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.lstExpList;
      ExpandableListView lstExpList = rootView.findViewById(id);
      if (lstExpList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new LayoutExpandedlistviewFilterBinding((LinearLayout) rootView, lstExpList);
    }
    // Reached only when the list lookup fails; the message gives the resource name ending in
    // id/lstExpList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
