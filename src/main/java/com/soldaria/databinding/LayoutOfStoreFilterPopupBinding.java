/*
 * Binds the store filter popup layout, whose only required child is an expandable list, to typed
 * fields. inflate creates the tree from its layout resource, and bind finds the list by ID under a
 * LinearLayout root.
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

public final class LayoutOfStoreFilterPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableListView lstExpList;

  public LayoutOfStoreFilterPopupBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOfStoreFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfStoreFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so the returned root is the popup
    // layout even when a parent is given.
    View root = inflater.inflate(R.layout.layout_of_store_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfStoreFilterPopupBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block can only be left through a missing lstExpList, and the throw
    // names that ID.
    missingId: {
      id = R.id.lstExpList;
      ExpandableListView lstExpList = (ExpandableListView) rootView.findViewById(id);
      if (lstExpList == null) {
        break missingId;
      }

      return new LayoutOfStoreFilterPopupBinding((LinearLayout) rootView, lstExpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
