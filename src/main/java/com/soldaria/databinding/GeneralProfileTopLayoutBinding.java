/*
 * Binds a layout whose RelativeLayout root holds one Fresco SimpleDraweeView. inflate builds the
 * tree and bind looks up that single child, throwing a NullPointerException with its resource name
 * if it is absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class GeneralProfileTopLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView headBanner;

  public GeneralProfileTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView headBanner) {
    this.rootView = rootView;
    this.headBanner = headBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralProfileTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only provides layout parameters; with attachToParent true, addView runs on
   * it afterwards and needs it non-null.
   */
  @NonNull
  public static GeneralProfileTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.general_profile_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the labeled block has a single exit: either headBanner is found and the
   * binding returned, or the break leads to the exception naming the headBanner ID.
   */
  @NonNull
  public static GeneralProfileTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headBanner;
      SimpleDraweeView headBanner = rootView.findViewById(id);
      if (headBanner == null) {
        break missingId;
      }

      return new GeneralProfileTopLayoutBinding((RelativeLayout) rootView, headBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
