/*
 * Binds one sort-list row layout to typed fields: inflate builds the tree from the layout
 * resource, and bind finds four required children by ID and passes them with the root to the
 * constructor. Binding either sets every child field or throws, naming the first missing ID.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

public final class LayoutOfSortListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final RelativeLayout filterRow;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  public LayoutOfSortListBinding(@NonNull LinearLayout rootView,
      @NonNull DividerComponent dividerFrame, @NonNull RelativeLayout filterRow,
      @NonNull RadioButton radioButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerFrame = dividerFrame;
    this.filterRow = filterRow;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, so the
    // returned root is this row, not the parent.
    View root = inflater.inflate(R.layout.layout_of_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSortListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, dividerFrame first; if both radioButton and title were absent,
    // only radioButton would be reported, because the first failure leaves the block.
    missingId: {
      id = R.id.dividerFrame;
      // The cast to the custom DividerComponent type throws ClassCastException if this ID is on a
      // view of another class.
      DividerComponent dividerFrame = (DividerComponent) rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.filterRow;
      RelativeLayout filterRow = (RelativeLayout) rootView.findViewById(id);
      if (filterRow == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the four children are found within its tree.
      return new LayoutOfSortListBinding((LinearLayout) rootView, dividerFrame, filterRow,
          radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
