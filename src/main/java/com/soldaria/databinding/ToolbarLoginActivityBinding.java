/*
 * Gives typed references to the login toolbar: a back button, a text view named later, and a
 * nested title binding. Callers inflate toolbar_login_activity or pass a root to bind. bind
 * resolves the children by ID and throws with the missing ID's resource name.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarLoginActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backToolbar;

  /**
   * Plain TextView found under R.id.later.
   */
  @NonNull
  public final TextView later;

  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarLoginActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backToolbar, @NonNull TextView later,
      @NonNull ToolbarTextViewBinding titleOfFragment) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.later = later;
    this.titleOfFragment = titleOfFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout's root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_login_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break reports exactly the view that was
    // missing, checked in the order backToolbar, later, titleOfFragment.
    missingId: {
      id = R.id.backToolbar;
      ImageButton backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = rootView.findViewById(id);
      if (later == null) {
        break missingId;
      }

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ToolbarLoginActivityBinding((RelativeLayout) rootView, backToolbar, later,
          binding_titleOfFragment);
    }
    // For example, an absent later view gives a message whose resource name ends in id/later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
