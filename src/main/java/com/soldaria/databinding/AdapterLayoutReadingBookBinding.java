/*
 * Binds the adapter_layout_reading_book layout, a RelativeLayout root with a container, a
 * CoverView, an ImageView and a page-count label, to final fields. The inflate overloads inflate
 * without attaching and then call bind. bind finds the four children by ID in order, and the first
 * one not found ends in a NullPointerException naming its resource.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveNex.CoverView;
import com.soldaria.R;

public final class AdapterLayoutReadingBookBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoverView cover;

  @NonNull
  public final ImageView overFlow;

  @NonNull
  public final TextView pageCount;

  public AdapterLayoutReadingBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CoverView cover, @NonNull ImageView overFlow,
      @NonNull TextView pageCount) {
    this.rootView = rootView;
    this.container = container;
    this.cover = cover;
    this.overFlow = overFlow;
    this.pageCount = pageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutReadingBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never handed to the inflater. With true, parent must be non-null, because
   * the root is then added through parent.addView.
   */
  @NonNull
  public static AdapterLayoutReadingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_reading_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutReadingBookBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the missing view for the
    // message built below the block.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      CoverView cover = (CoverView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.overFlow;
      ImageView overFlow = (ImageView) rootView.findViewById(id);
      if (overFlow == null) {
        break missingId;
      }

      id = R.id.pageCount;
      TextView pageCount = (TextView) rootView.findViewById(id);
      if (pageCount == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind accepts only a RelativeLayout root; any other
      // type fails with ClassCastException after the four children were already found.
      return new AdapterLayoutReadingBookBinding((RelativeLayout) rootView, container, cover,
          overFlow, pageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
