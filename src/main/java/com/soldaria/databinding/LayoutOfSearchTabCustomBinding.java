/*
 * Binds the custom search tab, a RelativeLayout root with a tab_title TextView and a time_divider
 * view, both required. inflate builds the tree and bind resolves the two children, throwing if
 * either is absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfSearchTabCustomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tabTitle;

  /**
   * Typed as a plain View, so the layout may use any view class for time_divider without breaking
   * the lookup.
   */
  @NonNull
  public final View timeDivider;

  public LayoutOfSearchTabCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tabTitle, @NonNull View timeDivider) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.timeDivider = timeDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSearchTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSearchTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_of_search_tab_custom, parent, false);
    // If parent is null here the addView call fails, so attachToParent true needs a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSearchTabCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout ids are snake_case and map to camelCase fields; tab_title is checked before
      // time_divider.
      id = R.id.tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.time_divider;
      View timeDivider = rootView.findViewById(id);
      if (timeDivider == null) {
        break missingId;
      }

      return new LayoutOfSearchTabCustomBinding((RelativeLayout) rootView, tabTitle, timeDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
