/*
 * Binds item_of_channel_list_store, a LinearLayout row holding a CoverView, title and subtitle
 * labels, a date, a new-track count, a menu ImageView, a divider and an inner RelativeLayout
 * container. inflate builds the tree and calls bind. bind resolves the eight children by id in
 * field order and constructs the binding only once all are found.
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

public final class ItemOfChannelListStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final TextView date;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final TextView lblSubTitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView newTrackCount;

  public ItemOfChannelListStoreBinding(@NonNull LinearLayout rootView,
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
  public static ItemOfChannelListStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfChannelListStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params during inflation. Attachment happens
    // through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_channel_list_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfChannelListStoreBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so whichever view is missing first decides the
    // message. If container, coverView and date are found but dividerFrame is not, id is
    // R.id.dividerFrame and lbl_subTitle onward are never searched.
    missingId: {
      id = R.id.container;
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

      // Field names drop the underscores of the ids: lblSubTitle is filled from lbl_subTitle and
      // lblTitle from lbl_title.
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

      // The root is cast to LinearLayout unchecked, so a different root type throws
      // ClassCastException only after all eight lookups succeed.
      return new ItemOfChannelListStoreBinding((LinearLayout) rootView, container, coverView, date,
          dividerFrame, lblSubTitle, lblTitle, menu, newTrackCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
