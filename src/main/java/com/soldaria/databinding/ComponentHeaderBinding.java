/*
 * Binds the section header in component_header: a LinearLayout root with an icon, a clickable
 * RelativeLayout holding an ImageView and a TextView, and two more TextViews. inflate creates the
 * tree and calls bind, which takes container from the root itself and resolves the other six
 * children by ID in a fixed order, throwing on the first one missing. rootView and container end
 * up as the same LinearLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class ComponentHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, so layout changes made through either field affect the one root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final RelativeLayout moreClickable;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public ComponentHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SimpleDraweeView icon, @NonNull RelativeLayout moreClickable,
      @NonNull ImageView moreIcon, @NonNull TextView moreTitle, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.moreClickable = moreClickable;
    this.moreIcon = moreIcon;
    this.moreTitle = moreTitle;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only and the root is attached afterwards when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any ID is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Lookup order is icon, moreClickable, moreIcon, moreTitle, subTitle, title; with icon and
      // moreClickable present but moreIcon absent, id is R.id.moreIcon and the remaining three are
      // never searched.
      id = R.id.icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.moreClickable;
      RelativeLayout moreClickable = rootView.findViewById(id);
      if (moreClickable == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.moreTitle;
      TextView moreTitle = rootView.findViewById(id);
      if (moreTitle == null) {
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

      // rootView is the same cast of the root as container, so the two arguments are one object.
      return new ComponentHeaderBinding((LinearLayout) rootView, container, icon, moreClickable,
          moreIcon, moreTitle, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
