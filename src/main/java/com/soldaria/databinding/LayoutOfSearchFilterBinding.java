/*
 * Wraps the search filter layout: a LinearLayout root holding a check box, a DividerComponent, a
 * RelativeLayout row and a title TextView. inflate builds the tree and hands it to bind, which
 * resolves the four children in declaration order and throws on the first one it cannot find.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

public final class LayoutOfSearchFilterBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the view it receives before calling the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final RelativeLayout filterRow;

  @NonNull
  public final TextView title;

  public LayoutOfSearchFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull DividerComponent dividerFrame, @NonNull RelativeLayout filterRow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dividerFrame = dividerFrame;
    this.filterRow = filterRow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflated root comes back detached and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_of_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkBox, dividerFrame, filterRow, title. If several are absent only the first
    // in that order is reported; for example, missing both filterRow and title reports filterRow.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.filterRow;
      RelativeLayout filterRow = rootView.findViewById(id);
      if (filterRow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutOfSearchFilterBinding((LinearLayout) rootView, checkBox, dividerFrame,
          filterRow, title);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view by
    // its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
