/*
 * Binds the search suggestion row, a LinearLayout whose two TextViews, countTitle and title, are
 * both required. inflate builds the tree and bind returns a binding only when both views are
 * found.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfSearchSuggestionRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countTitle;

  @NonNull
  public final TextView title;

  public LayoutOfSearchSuggestionRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.countTitle = countTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSearchSuggestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSearchSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent but not attached by the inflater, so root stays the row
    // itself and bind receives it.
    View root = inflater.inflate(R.layout.layout_of_search_suggestion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSearchSuggestionRowBinding bind(@NonNull View rootView) {
    int id;
    // countTitle is looked up before title, so when both are missing the error names countTitle.
    missingId: {
      id = R.id.countTitle;
      TextView countTitle = rootView.findViewById(id);
      if (countTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only with both views found; the cast assumes the row's root element is a
      // LinearLayout.
      return new LayoutOfSearchSuggestionRowBinding((LinearLayout) rootView, countTitle, title);
    }
    // id still holds the failed lookup's value here, and getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
