/*
 * Wraps the readmore popup layout: a CoordinatorLayout root with an AppBarLayout, a Toolbar and
 * the TextView txtBookDesc. inflate inflates it unattached, attaches it on request and passes it
 * to bind. bind finds the three children in order and throws a NullPointerException naming the
 * first missing id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutOfSyvilixReadmorePopupBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBookDesc;

  public LayoutOfSyvilixReadmorePopupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mainAppBar, @NonNull Toolbar toolbar, @NonNull TextView txtBookDesc) {
    this.rootView = rootView;
    this.mainAppBar = mainAppBar;
    this.toolbar = toolbar;
    this.txtBookDesc = txtBookDesc;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSyvilixReadmorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSyvilixReadmorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the popup root is returned; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_of_syvilix_readmore_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSyvilixReadmorePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      // The Toolbar is looked up from the root, not from mainAppBar, so it is found wherever it
      // sits in the tree.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_book_desc;
      TextView txtBookDesc = rootView.findViewById(id);
      if (txtBookDesc == null) {
        break missingId;
      }

      // A root other than a CoordinatorLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new LayoutOfSyvilixReadmorePopupBinding((CoordinatorLayout) rootView, mainAppBar,
          toolbar, txtBookDesc);
    }
    // id is the failing lookup's id, for example R.id.txt_book_desc when only the text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
