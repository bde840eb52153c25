/*
 * Binds the sliding-up panel layout to typed fields: inflate builds it from its layout resource,
 * and bind finds three required children by ID under a LinearLayout root: a frame, a pager and the
 * sliding panel. Binding returns only when all three exist; otherwise it throws, naming the first
 * ID not found.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briteTec.slidinguppanelhelper.SlidingUpPanelLayout;
import com.torveNex.NSVPager;
import com.soldaria.R;

public final class LayoutSlidingupPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentAudioPlayer;

  @NonNull
  public final NSVPager mainPager;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  public LayoutSlidingupPanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentAudioPlayer, @NonNull NSVPager mainPager,
      @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.fragmentAudioPlayer = fragmentAudioPlayer;
    this.mainPager = mainPager;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlidingupPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlidingupPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView below attaches the root, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_slidingup_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlidingupPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order fixes which ID is reported: with fragmentAudioPlayer present but mainPager and
      // sliding_layout absent, id is mainPager when the break happens.
      id = R.id.fragmentAudioPlayer;
      FrameLayout fragmentAudioPlayer = (FrameLayout) rootView.findViewById(id);
      if (fragmentAudioPlayer == null) {
        break missingId;
      }

      id = R.id.mainPager;
      NSVPager mainPager = (NSVPager) rootView.findViewById(id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // A view under sliding_layout that is not a SlidingUpPanelLayout makes this cast throw
      // ClassCastException.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView.findViewById(id);
      if (slidingLayout == null) {
        break missingId;
      }

      return new LayoutSlidingupPanelBinding((LinearLayout) rootView, fragmentAudioPlayer,
          mainPager, slidingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
