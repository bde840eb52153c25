/*
 * Binds the content_of_view_pager layout, holding a RelativeLayout root, two text views and an
 * image view. bind looks them up in the order contentOfFragmentOV, moreInViewPager, notFindInfo
 * and either returns a binding holding all three or throws naming the first absent id.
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

public final class ContentOfViewPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentOfFragmentOV;

  @NonNull
  public final ImageView moreInViewPager;

  /**
   * Required like the others; a layout lacking this id makes bind throw.
   */
  @NonNull
  public final TextView notFindInfo;

  public ContentOfViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentOfFragmentOV, @NonNull ImageView moreInViewPager,
      @NonNull TextView notFindInfo) {
    this.rootView = rootView;
    this.contentOfFragmentOV = contentOfFragmentOV;
    this.moreInViewPager = moreInViewPager;
    this.notFindInfo = notFindInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOfViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOfViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_of_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOfViewPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    // Each break leaves id set to the failed lookup; with only notFindInfo absent, the first two
    // lookups succeed and the message names notFindInfo.
    missingId: {
      id = R.id.contentOfFragmentOV;
      TextView contentOfFragmentOV = rootView.findViewById(id);
      if (contentOfFragmentOV == null) {
        break missingId;
      }

      id = R.id.moreInViewPager;
      ImageView moreInViewPager = rootView.findViewById(id);
      if (moreInViewPager == null) {
        break missingId;
      }

      id = R.id.notFindInfo;
      TextView notFindInfo = rootView.findViewById(id);
      if (notFindInfo == null) {
        break missingId;
      }

      // Casting here means a root that is not a RelativeLayout throws ClassCastException rather
      // than the missing-view error.
      return new ContentOfViewPagerBinding((RelativeLayout) rootView, contentOfFragmentOV,
          moreInViewPager, notFindInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
