/*
 * Binds R.layout.adapter_layout_lib_channel, whose LinearLayout root holds a RelativeLayout
 * container, a CoverView, a DividerComponent and several text and image views. Either inflate
 * overload builds the tree and calls bind, which looks the eight children up by id in a fixed
 * order and throws a NullPointerException naming the first one absent; once all are found it casts
 * the root and builds the holder.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.torveNex.CoverView;
import com.soldaria.R;

public final class AdapterLayoutLibChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final TextView date;

  /**
   * Same id name as the divider in the lib_book binding, but typed DividerComponent here, so the
   * layout must use that class or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final DividerComponent dividerFrame;

  /**
   * Backed by R.id.lbl_subTitle; the field name drops the underscore, as lblTitle does for
   * R.id.lbl_title.
   */
  @NonNull
  public final TextView lblSubTitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView newTrackCount;

  public AdapterLayoutLibChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull CoverView coverView, @NonNull TextView date,
      @NonNull DividerComponent dividerFrame, @NonNull TextView lblSubTitle,
      @NonNull TextView lblTitle, @NonNull ImageView menu, @NonNull TextView newTrackCount) {
    this.rootView = rootView;
    this.container = container;
    this.coverView = coverView;
    this.date = date;
    this.dividerFrame = dividerFrame;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.menu = menu;
    this.newTrackCount = newTrackCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutLibChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutLibChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the LinearLayout root is returned; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_layout_lib_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutLibChannelBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.container;
      // Lookups run container, coverView, date, dividerFrame, lbl_subTitle, lbl_title, menu,
      // newTrackCount; with date and menu both missing, id is R.id.date at the break and menu is
      // never searched.
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverView;
      CoverView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.lbl_subTitle;
      TextView lblSubTitle = rootView.findViewById(id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.newTrackCount;
      TextView newTrackCount = rootView.findViewById(id);
      if (newTrackCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class throws ClassCastException even
      // after all eight children were found.
      return new AdapterLayoutLibChannelBinding((LinearLayout) rootView, container, coverView, date,
          dividerFrame, lblSubTitle, lblTitle, menu, newTrackCount);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
