/*
 * Binds bov_description_and_toc_component, a LinearLayout root, and exposes only its
 * ExpandableTextViewNew child with ID description. inflate builds the tree and calls bind. bind
 * finds that one child and fails with a NullPointerException naming the ID if it is missing.
 * Otherwise it casts the root and builds the object.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.dorririx.ExpandableTextViewNew;

public final class BovDescriptionAndTocComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableTextViewNew description;

  public BovDescriptionAndTocComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextViewNew description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BovDescriptionAndTocComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the inflated view is added to parent, which must then be non-null;
   * the returned binding still wraps the inflated view, not the parent.
   */
  @NonNull
  public static BovDescriptionAndTocComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bov_description_and_toc_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BovDescriptionAndTocComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so this is always the ID reported by the throw below.
      id = R.id.description;
      ExpandableTextViewNew description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new BovDescriptionAndTocComponentBinding((LinearLayout) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
