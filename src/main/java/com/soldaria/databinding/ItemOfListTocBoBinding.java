/*
 * Binds the item_of_list_toc_bo layout, a LinearLayout root with a divider and two text views,
 * duration and titleOfToc. inflate creates the view and defers to bind, which looks up the three
 * children by ID and builds the instance only when all of them are present. Fields are final, so a
 * binding always points at the views of the one layout it was built from.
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

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

public final class ItemOfListTocBoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView titleOfToc;

  public ItemOfListTocBoBinding(@NonNull LinearLayout rootView,
      @NonNull DividerComponent dividerFrame, @NonNull TextView duration,
      @NonNull TextView titleOfToc) {
    this.rootView = rootView;
    this.dividerFrame = dividerFrame;
    this.duration = duration;
    this.titleOfToc = titleOfToc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfListTocBoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfListTocBoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached while parent supplies layout parameters; a true
    // attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_of_list_toc_bo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfListTocBoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup so that, on a break, it names the view that was missing.
    missingId: {
      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.titleOfToc;
      TextView titleOfToc = rootView.findViewById(id);
      if (titleOfToc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three lookups pass.
      return new ItemOfListTocBoBinding((LinearLayout) rootView, dividerFrame, duration,
          titleOfToc);
    }
    // Turns the ID into its resource name, so a missing duration view gives a message ending in
    // id/duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
