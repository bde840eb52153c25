/*
 * Wraps the video_product_page_bages_frame layout as a typed holder for a RelativeLayout root and
 * ten children: frames with text or image views for age, createData, the imdb value and quality,
 * plus formatFrame, which is held as a nested ProductPageBadgeLayoutBinding rather than a View.
 * Either inflate overload ends in bind, which resolves the children one at a time in a fixed order
 * and stops at the first one absent. Through the nested holder, callers reach the badge layout's
 * own views via formatFrame without searching for them again.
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

import com.soldaria.R;

public final class VideoProductPageBagesFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ageFrame;

  @NonNull
  public final TextView ageLimitation;

  @NonNull
  public final TextView createData;

  @NonNull
  public final RelativeLayout createDataFrame;

  /**
   * Holds a binding, not a View; its root is the view found under R.id.formatFrame in this layout.
   */
  @NonNull
  public final ProductPageBadgeLayoutBinding formatFrame;

  @NonNull
  public final RelativeLayout imdbFrame;

  @NonNull
  public final TextView imdbValue;

  @NonNull
  public final ImageView imdbView;

  @NonNull
  public final RelativeLayout qualityFrame;

  @NonNull
  public final ImageView qualityView;

  public VideoProductPageBagesFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ageFrame, @NonNull TextView ageLimitation,
      @NonNull TextView createData, @NonNull RelativeLayout createDataFrame,
      @NonNull ProductPageBadgeLayoutBinding formatFrame, @NonNull RelativeLayout imdbFrame,
      @NonNull TextView imdbValue, @NonNull ImageView imdbView,
      @NonNull RelativeLayout qualityFrame, @NonNull ImageView qualityView) {
    this.rootView = rootView;
    this.ageFrame = ageFrame;
    this.ageLimitation = ageLimitation;
    this.createData = createData;
    this.createDataFrame = createDataFrame;
    this.formatFrame = formatFrame;
    this.imdbFrame = imdbFrame;
    this.imdbValue = imdbValue;
    this.imdbView = imdbView;
    this.qualityFrame = qualityFrame;
    this.qualityView = qualityView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoProductPageBagesFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoProductPageBagesFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root;
    // attaching is done by addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.video_product_page_bages_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoProductPageBagesFrameBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its identifier to id before searching, and a null result breaks out of
    // this block; for example, a missing createData leaves id as R.id.createData, so the thrown
    // message names it and createDataFrame and later views are not searched.
    missingId: {
      id = R.id.ageFrame;
      RelativeLayout ageFrame = rootView.findViewById(id);
      if (ageFrame == null) {
        break missingId;
      }

      id = R.id.ageLimitation;
      TextView ageLimitation = rootView.findViewById(id);
      if (ageLimitation == null) {
        break missingId;
      }

      id = R.id.createData;
      TextView createData = rootView.findViewById(id);
      if (createData == null) {
        break missingId;
      }

      id = R.id.createDataFrame;
      RelativeLayout createDataFrame = rootView.findViewById(id);
      if (createDataFrame == null) {
        break missingId;
      }

      id = R.id.formatFrame;
      // Only the id is checked at this point, so a plain View is enough; its inner views are
      // resolved by ProductPageBadgeLayoutBinding.bind on the next line.
      View formatFrame = rootView.findViewById(id);
      if (formatFrame == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything thrown by the nested bind leaves this method
      // unchanged, before imdbFrame and the views after it are searched.
      ProductPageBadgeLayoutBinding binding_formatFrame = ProductPageBadgeLayoutBinding.bind(formatFrame);

      id = R.id.imdbFrame;
      RelativeLayout imdbFrame = rootView.findViewById(id);
      if (imdbFrame == null) {
        break missingId;
      }

      id = R.id.imdbValue;
      TextView imdbValue = rootView.findViewById(id);
      if (imdbValue == null) {
        break missingId;
      }

      id = R.id.imdbView;
      ImageView imdbView = rootView.findViewById(id);
      if (imdbView == null) {
        break missingId;
      }

      id = R.id.qualityFrame;
      RelativeLayout qualityFrame = rootView.findViewById(id);
      if (qualityFrame == null) {
        break missingId;
      }

      id = R.id.qualityView;
      ImageView qualityView = rootView.findViewById(id);
      if (qualityView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all ten
      // lookups have passed.
      return new VideoProductPageBagesFrameBinding((RelativeLayout) rootView, ageFrame,
          ageLimitation, createData, createDataFrame, binding_formatFrame, imdbFrame, imdbValue,
          imdbView, qualityFrame, qualityView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
