/*
 * Binds a group header row of the store filter list to typed fields: inflate builds it from its
 * layout resource, and bind locates the group image and the filter title label by ID, then wraps
 * them with the RelativeLayout root. A binding is returned only when both views exist; otherwise
 * bind throws with the missing ID's name.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfStoreFilterListrowGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFilterGroup;

  @NonNull
  public final TextView lblFilterTitle;

  public LayoutOfStoreFilterListrowGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFilterGroup, @NonNull TextView lblFilterTitle) {
    this.rootView = rootView;
    this.imgFilterGroup = imgFilterGroup;
    this.lblFilterTitle = lblFilterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfStoreFilterListrowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfStoreFilterListrowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the parent's layout params on the row while returning
    // the row itself; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_of_store_filter_listrow_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfStoreFilterListrowGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_filter_group is checked first, so when both views are absent the error names it.
      id = R.id.img_filter_group;
      ImageView imgFilterGroup = (ImageView) rootView.findViewById(id);
      if (imgFilterGroup == null) {
        break missingId;
      }

      id = R.id.lbl_filter_title;
      TextView lblFilterTitle = (TextView) rootView.findViewById(id);
      if (lblFilterTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new LayoutOfStoreFilterListrowGroupBinding((RelativeLayout) rootView, imgFilterGroup,
          lblFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
