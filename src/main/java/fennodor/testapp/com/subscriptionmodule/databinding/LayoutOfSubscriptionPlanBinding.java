/*
 * Holds typed references to the subscription-plan card layout under a CardView root: a buy button,
 * title, description, price, discounted price and price label text views, a divider, and a nested
 * title card. inflate inflates without attaching, adds the root to the parent when requested, and
 * defers to bind. bind looks up the eight children in a fixed order and returns a holder in which
 * every field is non-null, or throws with the resource name of the first child it could not find.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;

import fennodor.testapp.com.subscriptionmodule.R;
import fennodor.testapp.com.subscriptionmodule.views.SmallSubButton;

/**
 * The binding class for the layout_of_subscription_plan.xml.
 */
@SuppressWarnings("unused")
public final class LayoutOfSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SmallSubButton buyBtn;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final FontTextView discountPrice;

  /**
   * Declared as plain View, so any view class with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView priceLabel;

  @NonNull
  public final FontTextView title;

  /**
   * The root and titleCard are both CardViews; titleCard is a separate child found by its own id.
   */
  @NonNull
  public final CardView titleCard;

  public LayoutOfSubscriptionPlanBinding(@NonNull CardView rootView,
      @NonNull SmallSubButton buyBtn, @NonNull FontTextView description,
      @NonNull FontTextView discountPrice, @NonNull View divider, @NonNull FontTextView price,
      @NonNull FontTextView priceLabel, @NonNull FontTextView title, @NonNull CardView titleCard) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.description = description;
    this.discountPrice = discountPrice;
    this.divider = divider;
    this.price = price;
    this.priceLabel = priceLabel;
    this.title = title;
    this.titleCard = titleCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the explicit addView call; attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_of_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSubscriptionPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on failure id holds the missing one.
    int id;
    // The lookups run in this order, and id is updated before each one, so the first missing child
    // decides the message. For example, if both divider and title are absent, only divider is
    // reported, because title is never reached.
    missingId: {
      id = R.id.buyBtn;
      SmallSubButton buyBtn = rootView.findViewById(id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.description;
      FontTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      FontTextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      FontTextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCard;
      CardView titleCard = rootView.findViewById(id);
      if (titleCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; a different root type throws
      // ClassCastException.
      return new LayoutOfSubscriptionPlanBinding((CardView) rootView, buyBtn, description,
          discountPrice, divider, price, priceLabel, title, titleCard);
    }
    // Uses the resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
