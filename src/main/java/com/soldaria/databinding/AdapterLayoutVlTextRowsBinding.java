/*
 * Exposes the adapter_layout_vl_text_rows layout, whose root is a LinearLayout containing a
 * divider and two text views. inflate passes the inflated root to bind. bind finds the three views
 * by id in the order dividerFrame, subTitle, title and builds the binding, or throws a
 * NullPointerException naming the first absent id.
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

public final class AdapterLayoutVlTextRowsBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public AdapterLayoutVlTextRowsBinding(@NonNull LinearLayout rootView,
      @NonNull DividerComponent dividerFrame, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerFrame = dividerFrame;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutVlTextRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutVlTextRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind, even when a parent
    // is given for layout params.
    View root = inflater.inflate(R.layout.adapter_layout_vl_text_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutVlTextRowsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterLayoutVlTextRowsBinding((LinearLayout) rootView, dividerFrame, subTitle,
          title);
    }
    // Only reached through a break, so id holds the failed lookup; with subTitle absent, the
    // message ends in id/subTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
