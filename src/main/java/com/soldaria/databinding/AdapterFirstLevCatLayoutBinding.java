/*
 * Inflates or wraps the adapter_first_lev_cat_layout view tree and holds typed references to its
 * RelativeLayout root and its FontTextView with id firstLevelTitle. Both inflate overloads end in
 * bind, which looks up that child once and throws if it is absent, so callers get either a ready
 * object or an exception.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class AdapterFirstLevCatLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FontTextView firstLevelTitle;

  public AdapterFirstLevCatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView firstLevelTitle) {
    this.rootView = rootView;
    this.firstLevelTitle = firstLevelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFirstLevCatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFirstLevCatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the inflated root rather than the parent,
    // and passing the parent still lets the root take layout params from it. Attaching by hand
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_first_lev_cat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFirstLevCatLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstLevelTitle;
      FontTextView firstLevelTitle = (FontTextView) rootView.findViewById(id);
      if (firstLevelTitle == null) {
        break missingId;
      }

      return new AdapterFirstLevCatLayoutBinding((RelativeLayout) rootView, firstLevelTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
