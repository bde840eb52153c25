/*
 * Gives typed access to the table-of-contents screen: a CoordinatorLayout root with an app bar,
 * toolbar, list and a container for a not-found message. inflate builds the tree from
 * R.layout.table_of_content_layout and hands it to bind. bind resolves each child by ID in a fixed
 * order. For the header it looks up the included view and then delegates to
 * LayoutOfTopBookViewBinding.bind, so the result holds a nested binding rather than a plain view.
 * The first missing ID stops the search and becomes the exception message.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class TableOfContentLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout actionBarBO1;

  /**
   * A nested binding for the included header layout, not the header view itself; reach that view
   * through the nested binding's root.
   */
  @NonNull
  public final LayoutOfTopBookViewBinding layoutHeader;

  @NonNull
  public final ListView listOfToc;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final TextView notFindInfo;

  @NonNull
  public final LinearLayout notFindInfoContainer;

  @NonNull
  public final Toolbar toolbar;

  public TableOfContentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actionBarBO1, @NonNull LayoutOfTopBookViewBinding layoutHeader,
      @NonNull ListView listOfToc, @NonNull AppBarLayout mainAppBar, @NonNull TextView notFindInfo,
      @NonNull LinearLayout notFindInfoContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBarBO1 = actionBarBO1;
    this.layoutHeader = layoutHeader;
    this.listOfToc = listOfToc;
    this.mainAppBar = mainAppBar;
    this.notFindInfo = notFindInfo;
    this.notFindInfoContainer = notFindInfoContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableOfContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableOfContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_of_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableOfContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is written to id before its lookup so the block's exit path can report the view
      // that failed.
      id = R.id.actionBarBO1;
      RelativeLayout actionBarBO1 = rootView.findViewById(id);
      if (actionBarBO1 == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Only the included layout's root is checked here; the lookup uses the View type because its
      // children are resolved by the nested binding.
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs before listOfToc is looked up, so an exception from the nested bind leaves this
      // method before any later view is checked, and that exception is not the one built at the
      // end of this method.
      LayoutOfTopBookViewBinding binding_layoutHeader = LayoutOfTopBookViewBinding.bind(layoutHeader);

      id = R.id.listOfToc;
      ListView listOfToc = rootView.findViewById(id);
      if (listOfToc == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.notFindInfo;
      TextView notFindInfo = rootView.findViewById(id);
      if (notFindInfo == null) {
        break missingId;
      }

      id = R.id.notFindInfoContainer;
      LinearLayout notFindInfoContainer = rootView.findViewById(id);
      if (notFindInfoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout and throws
      // ClassCastException otherwise.
      return new TableOfContentLayoutBinding((CoordinatorLayout) rootView, actionBarBO1,
          binding_layoutHeader, listOfToc, mainAppBar, notFindInfo, notFindInfoContainer, toolbar);
    }
    // Reached only through a break, with id naming the first of the six checked views that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
