/*
 * Binds the search trend header, a LinearLayout root holding a DividerComponent and a title
 * TextView. Both inflate overloads lead into bind, which finds the two children by id and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class LayoutOfSearchTrendHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final TextView title;

  public LayoutOfSearchTrendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DividerComponent dividerFrame, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerFrame = dividerFrame;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSearchTrendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSearchTrendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps root pointing at the header layout rather than at
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_of_search_trend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSearchTrendHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so dividerFrame is reported ahead of title when both are
      // absent.
      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutOfSearchTrendHeaderBinding((LinearLayout) rootView, dividerFrame, title);
    }
    // The id still set from the failed lookup is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
