/*
 * Wraps one inflated social-list item and exposes its image, its container and its label as
 * fields. inflate builds the view and hands it to bind, or callers pass an existing view to bind
 * directly. bind finds each child by id and throws when one is absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

/**
 * Инфлейтинг и установка Биндинга макета айтема списка для соц сетей
 * Inflating and binding item of social networks list layout
 */
public final class LayoutForSocialListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final LinearLayout socialItem;

  @NonNull
  public final TextView text;

  public LayoutForSocialListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull LinearLayout socialItem, @NonNull TextView text) {
    this.rootView = rootView;
    this.img = img;
    this.socialItem = socialItem;
    this.text = text;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForSocialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForSocialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root, not the parent, while the parent
    // still supplies layout params. Attaching is done by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_for_social_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForSocialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The container is the root itself, so socialItem and rootView are the same LinearLayout.
      LinearLayout socialItem = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new LayoutForSocialListBinding((LinearLayout) rootView, img, socialItem, text);
    }
    // id still holds the last id looked up, so the message names the missing view by its
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
