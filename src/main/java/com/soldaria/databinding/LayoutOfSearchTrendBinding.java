/*
 * Binds the search trend row: a LinearLayout root, a DividerComponent and a title TextView.
 * inflate hands the tree to bind, which checks both children before building the object and
 * otherwise throws with the missing id's name.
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

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

public final class LayoutOfSearchTrendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final TextView title;

  public LayoutOfSearchTrendBinding(@NonNull LinearLayout rootView,
      @NonNull DividerComponent divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSearchTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root comes back without layout
    // parameters tied to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSearchTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_of_search_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSearchTrendBinding bind(@NonNull View rootView) {
    int id;
    // divider is checked first, so a layout missing both views reports divider.
    missingId: {
      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; calling bind on another
      // view type fails here.
      return new LayoutOfSearchTrendBinding((LinearLayout) rootView, divider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
