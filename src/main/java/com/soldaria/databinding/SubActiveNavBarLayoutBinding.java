/*
 * Gives typed access to the views of the subscription toggle layout used in a navigation bar.
 * inflate builds the tree from R.layout.sub_active_nav_bar_layout and hands it to bind. bind
 * checks two children by ID and reuses the root as a third field. It throws, naming the ID, when a
 * checked child is missing.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class SubActiveNavBarLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView showSubBookText;

  @NonNull
  public final RelativeLayout subscriptionFrame;

  @NonNull
  public final SwitchCompat subscriptionSwitch;

  public SubActiveNavBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView showSubBookText, @NonNull RelativeLayout subscriptionFrame,
      @NonNull SwitchCompat subscriptionSwitch) {
    this.rootView = rootView;
    this.showSubBookText = showSubBookText;
    this.subscriptionFrame = subscriptionFrame;
    this.subscriptionSwitch = subscriptionSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubActiveNavBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubActiveNavBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_active_nav_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubActiveNavBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only showSubBookText and subscriptionSwitch are looked up, so only these two can produce the
    // missing-view exception.
    missingId: {
      id = R.id.showSubBookText;
      TextView showSubBookText = rootView.findViewById(id);
      if (showSubBookText == null) {
        break missingId;
      }

      // The root view itself is the subscription frame.
      RelativeLayout subscriptionFrame = (RelativeLayout) rootView;

      // id is reassigned here, so if the switch is missing the message names subscriptionSwitch
      // rather than the text view found before it.
      id = R.id.subscriptionSwitch;
      SwitchCompat subscriptionSwitch = rootView.findViewById(id);
      if (subscriptionSwitch == null) {
        break missingId;
      }

      // The first and third arguments are the same object, so changes made through rootView and
      // through subscriptionFrame affect one view.
      return new SubActiveNavBarLayoutBinding((RelativeLayout) rootView, showSubBookText,
          subscriptionFrame, subscriptionSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
