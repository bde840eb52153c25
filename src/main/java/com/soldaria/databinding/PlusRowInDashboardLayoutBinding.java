/*
 * Binds plus_row_in_dashboard_layout, whose root is a CardView, to two ImageViews, two
 * FontTextViews and the card itself. inflate delegates to bind, which finds four children by ID
 * and throws NullPointerException naming the first absent one.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class PlusRowInDashboardLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView moreIcon;

  /**
   * The same object as rootView; bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final CardView plusLibCard;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView value;

  public PlusRowInDashboardLayoutBinding(@NonNull CardView rootView, @NonNull ImageView logo,
      @NonNull ImageView moreIcon, @NonNull CardView plusLibCard,
      @NonNull FontTextView title, @NonNull FontTextView value) {
    this.rootView = rootView;
    this.logo = logo;
    this.moreIcon = moreIcon;
    this.plusLibCard = plusLibCard;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusRowInDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusRowInDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.plus_row_in_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusRowInDashboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      // No ID is searched here, so id still holds moreIcon's ID. If the root is not a CardView,
      // this cast throws ClassCastException before title is checked.
      CardView plusLibCard = (CardView) rootView;

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      FontTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // This second cast yields the same CardView that plusLibCard already holds.
      return new PlusRowInDashboardLayoutBinding((CardView) rootView, logo, moreIcon, plusLibCard,
          title, value);
    }
    // Reached only by a break; the message carries the resource name of logo, moreIcon, title or
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
