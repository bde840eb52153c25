/*
 * Holds typed references to the subscription-plan basket layout under a ConstraintLayout root:
 * title, price, discounted price, price label and plan limitation text views, plus two guidelines.
 * It has the same fields as the bought-plan holder but a different root type and layout resource.
 * inflate creates the tree unattached, optionally adds it to the parent, and passes the root to
 * bind. bind checks the seven children in order and either builds the holder or throws a
 * NullPointerException that names the first id it did not find.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;

import fennodor.testapp.com.subscriptionmodule.R;

/**
 * The binding class for the layout_of_subscription_plan_basket.xml.
 */
@SuppressWarnings("unused")
public final class LayoutOfSubscriptionPlanBasketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView discountPrice;

  @NonNull
  public final FontTextView planLimitation;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView priceLabel;

  @NonNull
  public final FontTextView title;

  /**
   * Guideline references are required too, so a layout without both vl and vr cannot be bound.
   */
  @NonNull
  public final Guideline vl;

  @NonNull
  public final Guideline vr;

  public LayoutOfSubscriptionPlanBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView discountPrice, @NonNull FontTextView planLimitation,
      @NonNull FontTextView price, @NonNull FontTextView priceLabel, @NonNull FontTextView title,
      @NonNull Guideline vl, @NonNull Guideline vr) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.planLimitation = planLimitation;
    this.price = price;
    this.priceLabel = priceLabel;
    this.title = title;
    this.vl = vl;
    this.vr = vr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSubscriptionPlanBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSubscriptionPlanBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; attaching happens only through addView below, which
    // throws NullPointerException if a true flag comes with a null parent.
    View root = inflater.inflate(R.layout.layout_of_subscription_plan_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSubscriptionPlanBasketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on failure id holds the missing one.
    int id;
    // Each step stores the id before it searches, so breaking out leaves id naming the failed
    // child. For example, if price is missing, discountPrice and planLimitation have already been
    // found, id holds R.id.price, and the lookups after it never run.
    missingId: {
      id = R.id.discountPrice;
      FontTextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.planLimitation;
      FontTextView planLimitation = rootView.findViewById(id);
      if (planLimitation == null) {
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

      id = R.id.vl;
      Guideline vl = rootView.findViewById(id);
      if (vl == null) {
        break missingId;
      }

      id = R.id.vr;
      Guideline vr = rootView.findViewById(id);
      if (vr == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; inflating a layout with a different root type
      // throws ClassCastException here.
      return new LayoutOfSubscriptionPlanBasketBinding((ConstraintLayout) rootView, discountPrice,
          planLimitation, price, priceLabel, title, vl, vr);
    }
    // Builds the error text from the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
