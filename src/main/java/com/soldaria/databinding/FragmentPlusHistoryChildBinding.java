/*
 * Binds the app bar and the static-views frame of the history-child layout to final fields beside
 * its CoordinatorLayout root. Inflation and binding follow one path: inflate creates the tree,
 * optionally adds it to the parent, then bind resolves both IDs and throws with the name of the
 * first one absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPlusHistoryChildBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final FrameLayout staticViews;

  public FragmentPlusHistoryChildBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mainAppBar, @NonNull FrameLayout staticViews) {
    this.rootView = rootView;
    this.mainAppBar = mainAppBar;
    this.staticViews = staticViews;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below so that bind receives the layout's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_plus_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusHistoryChildBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Only two children are required here; reaching the return means mainAppBar and staticViews
    // were both found under rootView.
    missingId: {
      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.staticViews;
      FrameLayout staticViews = rootView.findViewById(id);
      if (staticViews == null) {
        break missingId;
      }

      return new FragmentPlusHistoryChildBinding((CoordinatorLayout) rootView, mainAppBar,
          staticViews);
    }
    // Runs only after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
