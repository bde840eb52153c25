/*
 * Holds typed references to every view in the subscription_popup layout, so callers can reach its
 * buttons, texts, checkbox and progress bar without calling findViewById themselves. Callers
 * either inflate the layout through one of the inflate overloads, both of which end in bind, or
 * pass an already inflated root to bind directly. bind looks up each required child by ID in a
 * fixed order and builds the binding only when all of them are found. The first absent view stops
 * the lookups and raises an exception naming that ID. All fields are final, so a binding never
 * changes after construction.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;

import fennodor.testapp.com.subscriptionmodule.R;

public final class SubscriptionPopupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MainButton addToOffline;

  @NonNull
  public final CheckBox checkBoxUserAccept;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout extendLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final LinearLayout noCredit;

  @NonNull
  public final TextView noCreditBuyText;

  @NonNull
  public final MainButton noCreditBuybtn;

  @NonNull
  public final TextView noCreditExtentText;

  @NonNull
  public final MainButton noCreditExtentbtn;

  @NonNull
  public final TextView noCreditOnlineText;

  @NonNull
  public final MainButton noCreditOnlinebtn;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout useCredit;

  @NonNull
  public final RelativeLayout userAcceptArea;

  @NonNull
  public final TextView userAcceptText;

  /**
   * Stores each view as given without checking it; bind is the path that guarantees none is null,
   * so code calling this constructor directly takes on that duty.
   */
  public SubscriptionPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MainButton addToOffline, @NonNull CheckBox checkBoxUserAccept,
      @NonNull TextView errorText, @NonNull RelativeLayout extendLayout,
      @NonNull LinearLayout mainLayout, @NonNull TextView mainText, @NonNull LinearLayout noCredit,
      @NonNull TextView noCreditBuyText, @NonNull MainButton noCreditBuybtn,
      @NonNull TextView noCreditExtentText, @NonNull MainButton noCreditExtentbtn,
      @NonNull TextView noCreditOnlineText, @NonNull MainButton noCreditOnlinebtn,
      @NonNull ProgressBar progressLoading, @NonNull RelativeLayout useCredit,
      @NonNull RelativeLayout userAcceptArea, @NonNull TextView userAcceptText) {
    this.rootView = rootView;
    this.addToOffline = addToOffline;
    this.checkBoxUserAccept = checkBoxUserAccept;
    this.errorText = errorText;
    this.extendLayout = extendLayout;
    this.mainLayout = mainLayout;
    this.mainText = mainText;
    this.noCredit = noCredit;
    this.noCreditBuyText = noCreditBuyText;
    this.noCreditBuybtn = noCreditBuybtn;
    this.noCreditExtentText = noCreditExtentText;
    this.noCreditExtentbtn = noCreditExtentbtn;
    this.noCreditOnlineText = noCreditOnlineText;
    this.noCreditOnlinebtn = noCreditOnlinebtn;
    this.progressLoading = progressLoading;
    this.useCredit = useCredit;
    this.userAcceptArea = userAcceptArea;
    this.userAcceptText = userAcceptText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still used to resolve the root's layout params. Attaching is done explicitly below so that
    // the returned view, and what bind receives, is the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.subscription_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPopupBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID whose
    // lookup failed, for use in the error message.
    int id;
    // Each lookup breaks out of this labelled block on null, skipping the remaining lookups and
    // the return, so control reaches the throw only when a view is missing. For example, if
    // errorText is absent, id is R.id.errorText at the break, and the addToOffline and
    // checkBoxUserAccept views found earlier are discarded.
    missingId: {
      id = R.id.addToOffline;
      // findViewById searches rootView and its descendants; the cast assumes the layout declares
      // this ID on a MainButton, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      MainButton addToOffline = (MainButton) rootView.findViewById(id);
      if (addToOffline == null) {
        break missingId;
      }

      id = R.id.checkBoxUserAccept;
      CheckBox checkBoxUserAccept = (CheckBox) rootView.findViewById(id);
      if (checkBoxUserAccept == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.extendLayout;
      RelativeLayout extendLayout = (RelativeLayout) rootView.findViewById(id);
      if (extendLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = (TextView) rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.noCredit;
      LinearLayout noCredit = (LinearLayout) rootView.findViewById(id);
      if (noCredit == null) {
        break missingId;
      }

      id = R.id.noCreditBuyText;
      TextView noCreditBuyText = (TextView) rootView.findViewById(id);
      if (noCreditBuyText == null) {
        break missingId;
      }

      id = R.id.noCreditBuybtn;
      MainButton noCreditBuybtn = (MainButton) rootView.findViewById(id);
      if (noCreditBuybtn == null) {
        break missingId;
      }

      id = R.id.noCreditExtentText;
      TextView noCreditExtentText = (TextView) rootView.findViewById(id);
      if (noCreditExtentText == null) {
        break missingId;
      }

      id = R.id.noCreditExtentbtn;
      MainButton noCreditExtentbtn = (MainButton) rootView.findViewById(id);
      if (noCreditExtentbtn == null) {
        break missingId;
      }

      id = R.id.noCreditOnlineText;
      TextView noCreditOnlineText = (TextView) rootView.findViewById(id);
      if (noCreditOnlineText == null) {
        break missingId;
      }

      id = R.id.noCreditOnlinebtn;
      MainButton noCreditOnlinebtn = (MainButton) rootView.findViewById(id);
      if (noCreditOnlinebtn == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = (ProgressBar) rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.useCredit;
      RelativeLayout useCredit = (RelativeLayout) rootView.findViewById(id);
      if (useCredit == null) {
        break missingId;
      }

      id = R.id.userAcceptArea;
      RelativeLayout userAcceptArea = (RelativeLayout) rootView.findViewById(id);
      if (userAcceptArea == null) {
        break missingId;
      }

      id = R.id.userAcceptText;
      TextView userAcceptText = (TextView) rootView.findViewById(id);
      if (userAcceptText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded, so every constructor argument is
      // non-null.
      return new SubscriptionPopupBinding((RelativeLayout) rootView, addToOffline,
          checkBoxUserAccept, errorText, extendLayout, mainLayout, mainText, noCredit,
          noCreditBuyText, noCreditBuybtn, noCreditExtentText, noCreditExtentbtn,
          noCreditOnlineText, noCreditOnlinebtn, progressLoading, useCredit, userAcceptArea,
          userAcceptText);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // identifies the view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
