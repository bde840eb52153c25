/*
 * Holds typed references to the bought-plan layout under a CardView root: five text views for the
 * title, price, discounted price, price label and plan limitation, and two guidelines. inflate
 * builds the view tree without attaching it, adds it to the parent only when asked, and then
 * delegates to bind. bind searches for the children in a fixed order and returns the holder, or
 * throws a NullPointerException that names the first missing id. All fields are final and set
 * once, so a holder always refers to the views found when bind ran.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;

import fennodor.testapp.com.subscriptionmodule.R;

/**
 * The binding class for the layout_of_plan_bought.xml.
 */
@SuppressWarnings("unused")
public final class LayoutOfPlanBoughtBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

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
   * The guidelines are checked like the text views, so a layout that lacks vl or vr fails in bind
   * rather than later.
   */
  @NonNull
  public final Guideline vl;

  @NonNull
  public final Guideline vr;

  public LayoutOfPlanBoughtBinding(@NonNull CardView rootView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfPlanBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfPlanBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the attach decision stays with the addView call below;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_of_plan_bought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfPlanBoughtBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on failure id holds the missing one.
    int id;
    // A failed lookup breaks straight to the error path with id still set to the missing view's
    // id. For example, if title is absent, id equals R.id.title, the message names title, and vl
    // and vr are never searched.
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

      // Casting requires the root to be a CardView; any other root type throws ClassCastException.
      return new LayoutOfPlanBoughtBinding((CardView) rootView, discountPrice, planLimitation,
          price, priceLabel, title, vl, vr);
    }
    // Resolves the id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
