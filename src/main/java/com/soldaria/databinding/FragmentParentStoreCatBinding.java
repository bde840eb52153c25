/*
 * Binds the pager and tab strip of the store-category layout to typed final fields under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which checks the pager first
 * and then the tab strip, throwing with the resource name of whichever is missing first.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldaria.R;

import io.karim.MaterialTabs;

public final class FragmentParentStoreCatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final MaterialTabs tabsStrip;

  public FragmentParentStoreCatBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager pager, @NonNull MaterialTabs tabsStrip) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabsStrip = tabsStrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentStoreCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentStoreCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching only sizes the root for that parent; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_parent_store_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentStoreCatBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs_strip;
      MaterialTabs tabsStrip = rootView.findViewById(id);
      if (tabsStrip == null) {
        break missingId;
      }

      // Both children were found; casting the root fails with ClassCastException if the layout's
      // top view is not a RelativeLayout.
      return new FragmentParentStoreCatBinding((RelativeLayout) rootView, pager, tabsStrip);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so a missing pager is
    // reported by the name of R.id.pager rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
