/*
 * Binds the store category layout, whose LinearLayout root holds a drawer container and two
 * expandable lists. Either inflate overload builds the tree and passes it to bind, which resolves
 * the three children by ID and fails with a NullPointerException naming the first one not found.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class FragmentStoreCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final ExpandableListView listCategories;

  @NonNull
  public final ExpandableListView listViewLevel3;

  public FragmentStoreCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout leftDrawer, @NonNull ExpandableListView listCategories,
      @NonNull ExpandableListView listViewLevel3) {
    this.rootView = rootView;
    this.leftDrawer = leftDrawer;
    this.listCategories = listCategories;
    this.listViewLevel3 = listViewLevel3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only lends layout parameters during inflation; addView attaches the
   * root afterwards if asked, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names are camel-cased from the layout IDs, e.g. left_drawer becomes leftDrawer and
   * listView_level3 becomes listViewLevel3. Lookups run in field order, and id holds the ID being
   * searched, so the message after the labeled block names the missing one.
   */
  @NonNull
  public static FragmentStoreCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_drawer;
      RelativeLayout leftDrawer = rootView.findViewById(id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.list_categories;
      ExpandableListView listCategories = rootView.findViewById(id);
      if (listCategories == null) {
        break missingId;
      }

      id = R.id.listView_level3;
      ExpandableListView listViewLevel3 = rootView.findViewById(id);
      if (listViewLevel3 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentStoreCategoryBinding((LinearLayout) rootView, leftDrawer, listCategories,
          listViewLevel3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
