/*
 * Binds the item_of_notification_profile layout, a RelativeLayout root that also serves as the
 * contentArea field, holding a SimpleDraweeView icon and three text views: notificationCount,
 * subTitle and title. inflate creates the view and passes it to bind, which casts the root and
 * then looks up the four children by ID. The constructor is reached only when all four are found;
 * otherwise an exception names the first missing one.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class ItemOfNotificationProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not found by ID: bind fills it by casting the root, so it and rootView are the same object.
   */
  @NonNull
  public final RelativeLayout contentArea;

  /**
   * Typed as SimpleDraweeView, so the view under R.id.icon must be that class and not a plain
   * ImageView.
   */
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public ItemOfNotificationProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentArea, @NonNull SimpleDraweeView icon,
      @NonNull TextView notificationCount, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.icon = icon;
    this.notificationCount = notificationCount;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNotificationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNotificationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached while parent gives layout parameters; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_of_notification_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNotificationProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any ID is checked and the missing-view message is never reached.
      RelativeLayout contentArea = (RelativeLayout) rootView;

      id = R.id.icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notificationCount;
      TextView notificationCount = rootView.findViewById(id);
      if (notificationCount == null) {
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

      // The same root reference is passed twice, once as rootView and once as contentArea.
      return new ItemOfNotificationProfileBinding((RelativeLayout) rootView, contentArea, icon,
          notificationCount, subTitle, title);
    }
    // Reports the first missing child by resource name, for example a name ending in
    // id/notificationCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
