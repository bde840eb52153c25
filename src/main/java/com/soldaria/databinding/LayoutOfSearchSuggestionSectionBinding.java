/*
 * Binds the search suggestion section: a RelativeLayout root with a RelativeLayout named div, a
 * RecyclerView hList and a TextView lblShelf. The inflate overloads build the tree and hand its
 * root to bind, which needs all three children and needs the root to be a RelativeLayout.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfSearchSuggestionSectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout div;

  @NonNull
  public final RecyclerView hList;

  @NonNull
  public final TextView lblShelf;

  public LayoutOfSearchSuggestionSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout div, @NonNull RecyclerView hList, @NonNull TextView lblShelf) {
    this.rootView = rootView;
    this.div = div;
    this.hList = hList;
    this.lblShelf = lblShelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSearchSuggestionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSearchSuggestionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the section root, and attaching, if
    // asked for, happens through addView.
    View root = inflater.inflate(R.layout.layout_of_search_suggestion_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSearchSuggestionSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.div;
      RelativeLayout div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.hList;
      RecyclerView hList = rootView.findViewById(id);
      if (hList == null) {
        break missingId;
      }

      // The layout id is lbl_shelf while the field is lblShelf; the lookup must use the layout's
      // spelling.
      id = R.id.lbl_shelf;
      TextView lblShelf = rootView.findViewById(id);
      if (lblShelf == null) {
        break missingId;
      }

      return new LayoutOfSearchSuggestionSectionBinding((RelativeLayout) rootView, div, hList,
          lblShelf);
    }
    // The name comes from the id left by the failed lookup; for example, a missing hList yields a
    // name ending in id/hList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
