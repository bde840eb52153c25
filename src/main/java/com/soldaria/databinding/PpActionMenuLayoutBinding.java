/*
 * Gives typed access to the five required views inside the pp_action_menu_layout resource: a price
 * label, two text labels, a CoverView and a RecyclerView, all under a LinearLayout root. The
 * inflate overloads build the layout and pass its root to bind. bind resolves each ID and returns
 * the binding, or throws when any view is absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveNex.CoverView;
import com.soldaria.R;

public final class PpActionMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final CoverView productCover;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public PpActionMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
      @NonNull CoverView productCover, @NonNull RecyclerView recycleList,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.productCover = productCover;
    this.recycleList = recycleList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpActionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpActionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root instead of the
    // parent, and bind needs that root. Attaching, when requested, happens next.
    View root = inflater.inflate(R.layout.pp_action_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpActionMenuLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // findViewById searches from the root through its descendants and returns the first match, so
    // with duplicate IDs the earlier view in the tree is the one bound. Checking stops at the
    // first null.
    missingId: {
      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productCover;
      CoverView productCover = (CoverView) rootView.findViewById(id);
      if (productCover == null) {
        break missingId;
      }

      id = R.id.recycleList;
      RecyclerView recycleList = (RecyclerView) rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PpActionMenuLayoutBinding((LinearLayout) rootView, price, productCover,
          recycleList, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as NullPointerException, so callers catching that type also catch a layout
    // that lacks a view. For example, a missing recycleList is reported as package:id/recycleList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
