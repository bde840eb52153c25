/*
 * Binds the single-link layout to its LinearLayout root and two text views, linkTitle and
 * linkText. bind checks linkText and then linkTitle, and throws on the first one missing.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ComponentSingleLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView linkTitle;

  /**
   * The fields are final and set once here, so a binding points at the same views for its whole
   * lifetime.
   */
  public ComponentSingleLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView linkText,
      @NonNull TextView linkTitle) {
    this.rootView = rootView;
    this.linkText = linkText;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSingleLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSingleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is never passed to the inflater as an attach target, so the value returned is the new
    // root in both cases, whether or not addView runs.
    View root = inflater.inflate(R.layout.component_single_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSingleLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView linkText = rootView.findViewById(R.id.linkText);
      if (linkText == null) {
        id = R.id.linkText;
        break missingId;
      }

      // This runs only when linkText was found; a layout with linkText but without linkTitle
      // breaks here and reports R.id.linkTitle.
      TextView linkTitle = rootView.findViewById(R.id.linkTitle);
      if (linkTitle == null) {
        id = R.id.linkTitle;
        break missingId;
      }

      return new ComponentSingleLinkBinding((LinearLayout) rootView, linkText, linkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
