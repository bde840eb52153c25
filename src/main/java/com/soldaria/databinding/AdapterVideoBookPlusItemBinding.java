/*
 * Binds the adapter_video_book_plus_item layout to final fields for its root LinearLayout, a
 * container, a CoverView and a title. inflate creates the views and delegates to bind. bind
 * resolves the three children by ID in order and builds the binding, or throws a
 * NullPointerException carrying the resource name of the first missing one.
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

import com.torveNex.CoverView;
import com.soldaria.R;

public final class AdapterVideoBookPlusItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final TextView title;

  public AdapterVideoBookPlusItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CoverView coverView, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.coverView = coverView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoBookPlusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoBookPlusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; when attachToParent is true the
    // root is added to the parent afterwards, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.adapter_video_book_plus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoBookPlusItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverView;
      CoverView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterVideoBookPlusItemBinding((LinearLayout) rootView, container, coverView,
          title);
    }
    // Runs only after a break: id holds the ID of the failed lookup, which getResourceName turns
    // into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
