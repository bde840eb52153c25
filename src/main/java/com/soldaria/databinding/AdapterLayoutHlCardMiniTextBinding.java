/*
 * Gives typed access to a CardView-rooted layout holding a SimpleDraweeView image and two
 * TextViews, subTitle and title. Views are created by inflating
 * R.layout.adapter_layout_hl_card_mini_text through either inflate overload, then matched by id in
 * bind; a missing child ends binding with a NullPointerException naming that id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class AdapterLayoutHlCardMiniTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public AdapterLayoutHlCardMiniTextBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView image, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHlCardMiniTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutHlCardMiniTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_hl_card_mini_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHlCardMiniTextBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.image;
      // Lookups run image, subTitle, title; if image and subTitle exist but title does not, id
      // still holds R.id.title at the break, so the exception names title and nothing after it is
      // checked.
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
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

      // Only the root is cast here; a root that is not a CardView throws ClassCastException.
      return new AdapterLayoutHlCardMiniTextBinding((CardView) rootView, image, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
