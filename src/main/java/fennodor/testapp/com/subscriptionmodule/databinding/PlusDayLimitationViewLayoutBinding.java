/*
 * Wraps a layout whose root is a CardView and keeps direct references to its button, two text
 * views and image, so callers do not repeat lookups. Both inflate overloads end in bind, and bind
 * can also be called on a view tree that already exists. bind resolves every child by id and
 * builds the instance, and getRoot returns the CardView for the caller to place on screen.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;

import fennodor.testapp.com.subscriptionmodule.R;
import fennodor.testapp.com.subscriptionmodule.views.SmallSubButton;

public final class PlusDayLimitationViewLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SmallSubButton actionButton;

  @NonNull
  public final FontTextView dayRemaining;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FontTextView reservedDay;

  public PlusDayLimitationViewLayoutBinding(@NonNull CardView rootView,
      @NonNull SmallSubButton actionButton, @NonNull FontTextView dayRemaining,
      @NonNull ImageView logo, @NonNull FontTextView reservedDay) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dayRemaining = dayRemaining;
    this.logo = logo;
    this.reservedDay = reservedDay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusDayLimitationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusDayLimitationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout params apply, but attaches separately below;
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.plus_day_limitation_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDayLimitationViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.actionButton;
      // findViewById searches rootView and all its descendants, and the result is cast to the
      // declared type.
      SmallSubButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dayRemaining;
      FontTextView dayRemaining = rootView.findViewById(id);
      if (dayRemaining == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.reservedDay;
      FontTextView reservedDay = rootView.findViewById(id);
      if (reservedDay == null) {
        break missingId;
      }

      return new PlusDayLimitationViewLayoutBinding((CardView) rootView, actionButton, dayRemaining,
          logo, reservedDay);
    }
    // id still holds the first missing view's id. For example, if dayRemaining and logo are both
    // absent, the message names dayRemaining because it is checked first. getResourceName gives
    // the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
