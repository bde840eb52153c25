/*
 * Holds a popup layout: a RelativeLayout root with text views mainText, descLink, errorText and
 * userAcceptText, plus a MainButton, a CheckBox and a second RelativeLayout. The inflate overloads
 * create the layout and hand it to bind, which looks up all seven children by id in a fixed order.
 * The holder is built only if every child is found. A layout missing any of them makes bind throw
 * a NullPointerException naming the first missing id, so callers never receive a holder with null
 * fields.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;

import fennodor.testapp.com.subscriptionmodule.R;

public final class SubscriptionActivatePopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MainButton acceptBtn;

  @NonNull
  public final CheckBox checkBoxUserAccept;

  @NonNull
  public final TextView descLink;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final RelativeLayout userAcceptArea;

  @NonNull
  public final TextView userAcceptText;

  public SubscriptionActivatePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MainButton acceptBtn, @NonNull CheckBox checkBoxUserAccept,
      @NonNull TextView descLink, @NonNull TextView errorText, @NonNull TextView mainText,
      @NonNull RelativeLayout userAcceptArea, @NonNull TextView userAcceptText) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.checkBoxUserAccept = checkBoxUserAccept;
    this.descLink = descLink;
    this.errorText = errorText;
    this.mainText = mainText;
    this.userAcceptArea = userAcceptArea;
    this.userAcceptText = userAcceptText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionActivatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionActivatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so the returned
    // holder's root is always the inflated RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.subscription_activate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionActivatePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is reassigned before every lookup, the break leaves it at the failing view. For
    // example, if errorText is absent, acceptBtn, checkBoxUserAccept and descLink were found, id
    // is R.id.errorText, and the last three lookups never run.
    missingId: {
      id = R.id.acceptBtn;
      MainButton acceptBtn = rootView.findViewById(id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.checkBoxUserAccept;
      CheckBox checkBoxUserAccept = rootView.findViewById(id);
      if (checkBoxUserAccept == null) {
        break missingId;
      }

      id = R.id.descLink;
      TextView descLink = rootView.findViewById(id);
      if (descLink == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.userAcceptArea;
      RelativeLayout userAcceptArea = rootView.findViewById(id);
      if (userAcceptArea == null) {
        break missingId;
      }

      id = R.id.userAcceptText;
      TextView userAcceptText = rootView.findViewById(id);
      if (userAcceptText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new SubscriptionActivatePopupBinding((RelativeLayout) rootView, acceptBtn,
          checkBoxUserAccept, descLink, errorText, mainText, userAcceptArea, userAcceptText);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
