/*
 * Binds the five required views of product_list_long_action_menu_layout, which is rooted in a
 * LinearLayout, to public final fields: the price, title and subTitle labels, a CoverView and a
 * RecyclerView. inflate delegates to bind once the tree exists. bind either returns a fully
 * populated binding or throws, naming the first absent view.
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

public final class ProductListLongActionMenuLayoutBinding implements ViewBinding {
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

  /**
   * Stores references only; no lookup or null check happens here. The fields are guaranteed
   * non-null only when the instance comes from bind or inflate.
   */
  public ProductListLongActionMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView price, @NonNull CoverView productCover,
      @NonNull RecyclerView recycleList, @NonNull TextView subTitle,
      @NonNull TextView title) {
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
  public static ProductListLongActionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListLongActionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.product_list_long_action_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListLongActionMenuLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookup order is price, productCover, recycleList, subTitle, title. If both recycleList
    // and title are absent, only recycleList is reported, because the block exits at the first
    // null.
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

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ProductListLongActionMenuLayoutBinding((LinearLayout) rootView, price,
          productCover, recycleList, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
