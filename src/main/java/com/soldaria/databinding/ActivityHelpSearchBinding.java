/*
 * Holds a RelativeLayout root with an ImageView, a CircleOverlayView and a TextView, all located
 * by id. Either inflate overload inflates the layout and passes the root to bind, so both paths
 * apply the same checks. bind builds the holder only if all three children exist. It reports the
 * first absent one by resource name through a NullPointerException.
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

import com.soldaria.R;
import com.model.CircleOverlayView;

public final class ActivityHelpSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOkSearch;

  @NonNull
  public final CircleOverlayView cicleOverlaySearch;

  @NonNull
  public final TextView txtHelpSearch;

  public ActivityHelpSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnOkSearch, @NonNull CircleOverlayView cicleOverlaySearch,
      @NonNull TextView txtHelpSearch) {
    this.rootView = rootView;
    this.btnOkSearch = btnOkSearch;
    this.cicleOverlaySearch = cicleOverlaySearch;
    this.txtHelpSearch = txtHelpSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by addView, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_help_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break leaves id at the lookup that failed. If btn_ok_search is missing, the later two
    // are never searched and the message names btn_ok_search.
    missingId: {
      id = R.id.btn_ok_search;
      ImageView btnOkSearch = rootView.findViewById(id);
      if (btnOkSearch == null) {
        break missingId;
      }

      id = R.id.cicleOverlay_search;
      CircleOverlayView cicleOverlaySearch = rootView.findViewById(id);
      if (cicleOverlaySearch == null) {
        break missingId;
      }

      id = R.id.txt_help_search;
      TextView txtHelpSearch = rootView.findViewById(id);
      if (txtHelpSearch == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException when the root is of another type.
      return new ActivityHelpSearchBinding((RelativeLayout) rootView, btnOkSearch,
          cicleOverlaySearch, txtHelpSearch);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
