/*
 * Holds typed references to the root LinearLayout and the two TextViews of the
 * channel_follow_menu_layout resource. An instance comes either from inflate, which builds the
 * tree and passes it to bind, or from bind alone on a tree inflated elsewhere; bind resolves each
 * child by ID and throws as soon as one is absent.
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

import com.soldaria.R;

public final class ChannelFollowMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView turnOnNotification;

  @NonNull
  public final TextView unFollow;

  public ChannelFollowMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView turnOnNotification, @NonNull TextView unFollow) {
    this.rootView = rootView;
    this.turnOnNotification = turnOnNotification;
    this.unFollow = unFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelFollowMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelFollowMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params and root stays the layout's own
    // top view, which bind expects; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.channel_follow_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelFollowMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break reports the first absent view: if
    // turnOnNotification is found but unFollow is not, the message names unFollow.
    missingId: {
      id = R.id.turnOnNotification;
      TextView turnOnNotification = rootView.findViewById(id);
      if (turnOnNotification == null) {
        break missingId;
      }

      id = R.id.unFollow;
      TextView unFollow = rootView.findViewById(id);
      if (unFollow == null) {
        break missingId;
      }

      return new ChannelFollowMenuLayoutBinding((LinearLayout) rootView, turnOnNotification,
          unFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
