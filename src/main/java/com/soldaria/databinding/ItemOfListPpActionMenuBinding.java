/*
 * Keeps direct references to the views of the item_of_list_pp_action_menu layout: a RelativeLayout
 * root with a divider, an icon, a row container and a title inside it. Callers get an instance
 * either from inflate, which builds the view and then calls bind, or from bind on a view they
 * already have. bind searches for each child once and builds the instance only when all four are
 * found.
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

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

public final class ItemOfListPpActionMenuBinding implements ViewBinding {
  /**
   * The layout's own root, handed back unchanged by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final TextView title;

  public ItemOfListPpActionMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull DividerComponent divider, @NonNull ImageView icon,
      @NonNull RelativeLayout rowContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.rowContainer = rowContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfListPpActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfListPpActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so parent only provides layout parameters; the view is
    // added afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_list_pp_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfListPpActionMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rowContainer;
      RelativeLayout rowContainer = rootView.findViewById(id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // RelativeLayout, even when every child lookup succeeded.
      return new ItemOfListPpActionMenuBinding((RelativeLayout) rootView, divider, icon,
          rowContainer, title);
    }
    // The error shows the resource name, not the number; a missing icon, for example, is reported
    // by a name ending in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
