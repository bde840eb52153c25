/*
 * Binds the toolbar_simple layout: two image buttons and an included title view under a
 * RelativeLayout root. inflate creates the tree and always finishes through bind. bind looks up
 * the back button, the blank button and the title include, in that order. The title include is
 * wrapped as a ToolbarTextViewBinding. If any of the three ids is not found, bind throws with that
 * id's resource name. On success it returns a holder whose final fields stay fixed to those view
 * objects.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarSimpleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backToolbar;

  @NonNull
  public final ImageButton blankViewToolbar;

  /**
   * Nested binding for the included title; its root is the title text view itself.
   */
  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarSimpleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backToolbar,
      @NonNull ImageButton blankViewToolbar,
      @NonNull ToolbarTextViewBinding titleOfFragment) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.blankViewToolbar = blankViewToolbar;
    this.titleOfFragment = titleOfFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. With attachToParent true it is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSimpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run back button, blank button, title. For example, when only blankViewToolbar is
    // absent, id is R.id.blankViewToolbar at the break, and the title is never looked up.
    missingId: {
      id = R.id.backToolbar;
      ImageButton backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.blankViewToolbar;
      ImageButton blankViewToolbar = rootView.findViewById(id);
      if (blankViewToolbar == null) {
        break missingId;
      }

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ToolbarTextViewBinding.bind always receives
      // a view that was found.
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // The cast requires the layout root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown here.
      return new ToolbarSimpleBinding((RelativeLayout) rootView, backToolbar, blankViewToolbar,
          binding_titleOfFragment);
    }
    // getResourceName converts the failing int id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
