/*
 * Gives typed access to the views of item_of_list_library_types, whose root is a RelativeLayout.
 * inflate builds the layout and passes its root to bind. bind searches the tree for seven ids in a
 * fixed order. If all are found, bind builds the binding with every field non-null. If any is
 * absent, bind throws a NullPointerException naming that id, and no binding is returned.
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
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the views of one row; every field is final and public.
 */
public final class ItemOfListLibraryTypesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * countLayout, rowContainer and rootView are all RelativeLayouts; only rootView is the row's
   * root.
   */
  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final DividerComponent divider;

  /**
   * The loading field holds a SpinKitView. Showing or hiding it is left to callers, since nothing
   * here sets its visibility.
   */
  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Copies the arguments into fields without checking them; bind is what ensures none is null.
   */
  public ItemOfListLibraryTypesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout countLayout, @NonNull DividerComponent divider,
      @NonNull SpinKitView loading, @NonNull ImageView moreIcon,
      @NonNull RelativeLayout rowContainer, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.divider = divider;
    this.loading = loading;
    this.moreIcon = moreIcon;
    this.rowContainer = rowContainer;
    this.title = title;
    this.value = value;
  }

  /**
   * Returns the root with its RelativeLayout type so callers avoid a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes go unresolved and the row stays
   * detached.
   */
  @NonNull
  public static ItemOfListLibraryTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static ItemOfListLibraryTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_list_library_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; otherwise the cast at the end throws ClassCastException
   * after all seven lookups pass.
   */
  @NonNull
  public static ItemOfListLibraryTypesBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Leaving this block by break always ends in the throw below, never in a partly filled
    // binding.
    missingId: {
      // The order decides the message: with countLayout and value both missing, countLayout is
      // named.
      id = R.id.countLayout;
      RelativeLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading;
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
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

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new ItemOfListLibraryTypesBinding((RelativeLayout) rootView, countLayout, divider,
          loading, moreIcon, rowContainer, title, value);
    }
    // Turns the id into its package:type/entry name so the failure shows which layout id is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
