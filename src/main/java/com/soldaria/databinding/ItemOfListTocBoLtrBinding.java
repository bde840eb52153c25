/*
 * Binds the item_of_list_toc_bo_ltr layout, which needs only a LinearLayout root and one
 * titleOfToc text view. inflate builds the view and calls bind; bind finds the title by ID and
 * either returns a binding or throws naming the missing ID.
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

public final class ItemOfListTocBoLtrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleOfToc;

  public ItemOfListTocBoLtrBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleOfToc) {
    this.rootView = rootView;
    this.titleOfToc = titleOfToc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfListTocBoLtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfListTocBoLtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here; the view is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_list_toc_bo_ltr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfListTocBoLtrBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.titleOfToc;
      TextView titleOfToc = rootView.findViewById(id);
      if (titleOfToc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemOfListTocBoLtrBinding((LinearLayout) rootView, titleOfToc);
    }
    // Reached only when the title lookup fails; the message carries the full resource name ending
    // in id/titleOfToc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
