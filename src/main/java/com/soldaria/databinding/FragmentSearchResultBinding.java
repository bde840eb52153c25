/*
 * Gives typed access to the search result layout: a RelativeLayout root, a FrameLayout list
 * container, and a checkbox with its text and surrounding area. Inflation goes through the two
 * inflate overloads into bind. bind finds the four children by ID and builds the binding, or
 * throws a NullPointerException naming the first one missing. The fields are final and set once,
 * so getRoot always returns the view that was bound.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final CheckBox checkBoxShowSubBook;

  @NonNull
  public final FrameLayout searchResultListContainer;

  @NonNull
  public final RelativeLayout showSubBookArea;

  @NonNull
  public final TextView showSubBookText;

  /**
   * Assigns each view as passed; nothing here checks for null or type.
   */
  public FragmentSearchResultBinding(@NonNull RelativeLayout rootRelativeLayout,
      @NonNull CheckBox checkBoxShowSubBook, @NonNull FrameLayout searchResultListContainer,
      @NonNull RelativeLayout showSubBookArea, @NonNull TextView showSubBookText) {
    this.rootRelativeLayout = rootRelativeLayout;
    this.checkBoxShowSubBook = checkBoxShowSubBook;
    this.searchResultListContainer = searchResultListContainer;
    this.showSubBookArea = showSubBookArea;
    this.showSubBookText = showSubBookText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelativeLayout;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater attaching the root itself, leaving that to addView; the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the one that is missing.
    int id;
    // Lookups run checkBoxShowSubBook first and showSubBookText last. A miss breaks out with id
    // set to that view, so earlier misses hide later ones.
    missingId: {
      id = R.id.checkBoxShowSubBook;
      CheckBox checkBoxShowSubBook = rootView.findViewById(id);
      if (checkBoxShowSubBook == null) {
        break missingId;
      }

      id = R.id.searchResultListContainer;
      FrameLayout searchResultListContainer = rootView.findViewById(id);
      if (searchResultListContainer == null) {
        break missingId;
      }

      id = R.id.showSubBookArea;
      RelativeLayout showSubBookArea = rootView.findViewById(id);
      if (showSubBookArea == null) {
        break missingId;
      }

      id = R.id.showSubBookText;
      TextView showSubBookText = rootView.findViewById(id);
      if (showSubBookText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException from this
      // cast.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, checkBoxShowSubBook,
          searchResultListContainer, showSubBookArea, showSubBookText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
