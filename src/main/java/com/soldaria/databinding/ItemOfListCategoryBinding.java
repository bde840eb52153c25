/*
 * Gives typed access to the views of item_of_list_category, a layout rooted in a RelativeLayout.
 * inflate builds the layout and passes its root to bind. bind locates seven child views by id and
 * passes them to the constructor, which keeps them in public final fields. Because bind builds the
 * object only after every lookup has found its view, no field of a returned binding is null. A
 * missing view aborts with a NullPointerException naming its resource id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

/**
 * One binding per inflated row, fixed once built.
 */
public final class ItemOfListCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView moreIcon;

  /**
   * rightFrame and rowContainer are RelativeLayouts inside the row, distinct from rootView even
   * though all three share that type.
   */
  @NonNull
  public final RelativeLayout rightFrame;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final TextView title;

  /**
   * Stores the views unchecked; non-null arguments are guaranteed only when called from bind.
   */
  public ItemOfListCategoryBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull DividerComponent divider, @NonNull ImageView icon, @NonNull ImageView moreIcon,
      @NonNull RelativeLayout rightFrame, @NonNull RelativeLayout rowContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
    this.icon = icon;
    this.moreIcon = moreIcon;
    this.rightFrame = rightFrame;
    this.rowContainer = rowContainer;
    this.title = title;
  }

  /**
   * Narrows the return type to RelativeLayout for callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes have no parent to resolve against, and the
   * row is not attached.
   */
  @NonNull
  public static ItemOfListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemOfListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_list_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root has to be a RelativeLayout, or the closing cast throws ClassCastException even though
   * all seven views were found.
   */
  @NonNull
  public static ItemOfListCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break here skips the return, so the constructor never sees a null view.
    missingId: {
      // Lookups run in this order; with checkBox and title both missing, the message names
      // checkBox.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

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

      id = R.id.moreIcon;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      RelativeLayout rightFrame = rootView.findViewById(id);
      if (rightFrame == null) {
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

      return new ItemOfListCategoryBinding((RelativeLayout) rootView, checkBox, divider, icon,
          moreIcon, rightFrame, rowContainer, title);
    }
    // Resolves the id to its package:type/entry name, so the failure names the layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
