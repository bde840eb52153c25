/*
 * Binds the library dashboard layout, whose root is a NestedScrollView, to typed fields. Two child
 * views are looked up and stored directly. Two included sub-layouts are found as generic views and
 * wrapped in their own binding classes through those classes' bind methods. Callers reach views
 * inside the included layouts through the nested binding fields rather than through fields on this
 * class.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torveNex.DashboardBookListComponent;
import com.soldaria.R;

public final class FragmentLibraryDashboardBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout createCustomList;

  @NonNull
  public final DashboardBookListComponent dashboardBookListView;

  /**
   * A binding for an included sub-layout rather than a view. Its own fields give access to the
   * views inside that sub-layout.
   */
  @NonNull
  public final ListLibraryDashboardLayoutBinding listOfLibraryTypesFrame;

  @NonNull
  public final LoginViewProfileLayoutBinding loginLayout;

  /**
   * Stores the arguments without checks. bind is the path that ensures each one came from a
   * successful lookup.
   */
  public FragmentLibraryDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout createCustomList,
      @NonNull DashboardBookListComponent dashboardBookListView,
      @NonNull ListLibraryDashboardLayoutBinding listOfLibraryTypesFrame,
      @NonNull LoginViewProfileLayoutBinding loginLayout) {
    this.rootView = rootView;
    this.createCustomList = createCustomList;
    this.dashboardBookListView = dashboardBookListView;
    this.listOfLibraryTypesFrame = listOfLibraryTypesFrame;
    this.loginLayout = loginLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, and the explicit addView handles attaching. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_library_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryDashboardBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.createCustomList;
      RelativeLayout createCustomList = rootView.findViewById(id);
      if (createCustomList == null) {
        break missingId;
      }

      id = R.id.dashboardBookListView;
      DashboardBookListComponent dashboardBookListView = rootView.findViewById(id);
      if (dashboardBookListView == null) {
        break missingId;
      }

      id = R.id.listOfLibraryTypesFrame;
      // Typed as a plain View because this root is handed to the included layout's own binding,
      // which applies its own expectations to it.
      View listOfLibraryTypesFrame = rootView.findViewById(id);
      if (listOfLibraryTypesFrame == null) {
        break missingId;
      }
      // Runs before the loginLayout lookup. Any exception thrown by the nested bind propagates at
      // once, so the remaining checks never run.
      ListLibraryDashboardLayoutBinding binding_listOfLibraryTypesFrame = ListLibraryDashboardLayoutBinding.bind(listOfLibraryTypesFrame);

      id = R.id.loginLayout;
      View loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }
      LoginViewProfileLayoutBinding binding_loginLayout = LoginViewProfileLayoutBinding.bind(loginLayout);

      // All four arguments are non-null by this point. The cast of the root to NestedScrollView is
      // the last step that can fail.
      return new FragmentLibraryDashboardBinding((NestedScrollView) rootView, createCustomList,
          dashboardBookListView, binding_listOfLibraryTypesFrame, binding_loginLayout);
    }
    // Reached only when one of the four direct lookups returns null. For example, if loginLayout
    // is absent, id holds R.id.loginLayout, and the nested binding already built for
    // listOfLibraryTypesFrame is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
