/*
 * Holds a payment layout: a LinearLayout root with text views cancel, creditCheckboxText and
 * userCreditText, a MainButton, a CheckBox and a nested LinearLayout. The inflate overloads create
 * the layout and pass it to bind, which looks up the six children by id in a fixed order. The
 * holder is built only when all of them are present. If any child is missing, bind throws a
 * NullPointerException naming the first one in that order.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;

import fennodor.testapp.com.subscriptionmodule.R;

public final class SubscriptionPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout checkBoxArea;

  @NonNull
  public final CheckBox creditCheckbox;

  @NonNull
  public final TextView creditCheckboxText;

  @NonNull
  public final MainButton payBtn;

  @NonNull
  public final TextView userCreditText;

  public SubscriptionPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout checkBoxArea, @NonNull CheckBox creditCheckbox,
      @NonNull TextView creditCheckboxText, @NonNull MainButton payBtn,
      @NonNull TextView userCreditText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkBoxArea = checkBoxArea;
    this.creditCheckbox = creditCheckbox;
    this.creditCheckboxText = creditCheckboxText;
    this.payBtn = payBtn;
    this.userCreditText = userCreditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params. Whoever adds it to a container
    // later supplies them, or gets the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, so the root handed to
    // bind is the layout's own top view either way.
    View root = inflater.inflate(R.layout.subscription_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run cancel, checkBoxArea, creditCheckbox, creditCheckboxText, payBtn,
    // userCreditText. A missing creditCheckbox, say, stops the search with id set to
    // R.id.creditCheckbox, and the later three are never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkBoxArea;
      LinearLayout checkBoxArea = rootView.findViewById(id);
      if (checkBoxArea == null) {
        break missingId;
      }

      id = R.id.creditCheckbox;
      CheckBox creditCheckbox = rootView.findViewById(id);
      if (creditCheckbox == null) {
        break missingId;
      }

      id = R.id.creditCheckboxText;
      TextView creditCheckboxText = rootView.findViewById(id);
      if (creditCheckboxText == null) {
        break missingId;
      }

      id = R.id.payBtn;
      MainButton payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.userCreditText;
      TextView userCreditText = rootView.findViewById(id);
      if (userCreditText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new SubscriptionPaymentBinding((LinearLayout) rootView, cancel, checkBoxArea,
          creditCheckbox, creditCheckboxText, payBtn, userCreditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
