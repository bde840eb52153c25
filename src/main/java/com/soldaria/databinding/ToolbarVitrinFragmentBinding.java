/*
 * Binds the toolbar_vitrin_fragment layout, a RelativeLayout root holding one required logo image
 * view. inflate builds the tree and always returns through bind. bind looks up the logo by id and
 * stores it, with the root, in a new holder. If the logo is absent, bind throws a
 * NullPointerException naming that id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarVitrinFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found anywhere in the root's subtree by findViewById, not only among direct children.
   */
  @NonNull
  public final AppCompatImageView toolbarLogo;

  public ToolbarVitrinFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView toolbarLogo) {
    this.rootView = rootView;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarVitrinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVitrinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is a separate addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_vitrin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVitrinFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    // With one lookup there is one exit. A null logo skips the return and reaches the message code
    // with id set to R.id.toolbarLogo.
    missingId: {
      id = R.id.toolbarLogo;
      AppCompatImageView toolbarLogo = rootView.findViewById(id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ToolbarVitrinFragmentBinding((RelativeLayout) rootView, toolbarLogo);
    }
    // Turns the int id into its resource name so the exception text can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
