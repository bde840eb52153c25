/*
 * Holds direct references to the nine views of the component_v_card_bookmarkble layout so callers
 * reach them without doing their own lookups. Both inflate overloads end in bind, which finds each
 * child by id under the given root, stops at the first id that resolves to nothing, and builds the
 * object only when all eight children are present. Fields are final and set once by the
 * constructor, so a binding stays tied to the view tree it was built from, and inflating again
 * yields a new binding.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.torveNex.CoverView;
import com.soldaria.R;

public final class ComponentVCardBookmarkbleBinding implements ViewBinding {
  /**
   * The same object that was passed into bind, cast to LinearLayout, and the one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final ToggleButton faveBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public ComponentVCardBookmarkbleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentArea, @NonNull CoverView coverView,
      @NonNull DividerComponent divider, @NonNull ToggleButton faveBtn,
      @NonNull LinearLayout linearLayout, @NonNull RatingBar rateBar, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.coverView = coverView;
    this.divider = divider;
    this.faveBtn = faveBtn;
    this.linearLayout = linearLayout;
    this.rateBar = rateBar;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVCardBookmarkbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVCardBookmarkbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below, and attachToParent set to true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.component_v_card_bookmarkble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVCardBookmarkbleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    // Labeled block: any break skips the return and falls to the error path with id still holding
    // the last id tried, so if faveBtn and title are both absent the message names faveBtn,
    // because it is looked up first.
    missingId: {
      id = R.id.contentArea;
      RelativeLayout contentArea = rootView.findViewById(id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.coverView;
      CoverView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.faveBtn;
      ToggleButton faveBtn = rootView.findViewById(id);
      if (faveBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rateBar;
      RatingBar rateBar = rootView.findViewById(id);
      if (rateBar == null) {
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

      // Reached only once all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ComponentVCardBookmarkbleBinding((LinearLayout) rootView, contentArea, coverView,
          divider, faveBtn, linearLayout, rateBar, subTitle, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
