/*
 * Holds direct, typed references to every view of the profile screen layout, so callers avoid
 * repeated lookups. Either inflate overload builds the layout's view tree and hands its root to
 * bind. bind finds each required view by ID in a fixed order, wraps the two included sub-layouts
 * in their own binding objects, and passes everything to the constructor. The constructor only
 * stores references, so the fields are non-null only because bind refuses to finish when any
 * lookup fails. A binding is tied to one inflated tree, and inflating again yields a new,
 * independent set of views.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.fennodor.views.FontTextView;
import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to this type, so
   * the layout's top view must be a CoordinatorLayout, or a ClassCastException is thrown after all
   * lookups succeed.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FontTextView actionAboutFennodor;

  @NonNull
  public final FontTextView actionContactUs;

  @NonNull
  public final FontTextView actionGiftCode;

  @NonNull
  public final FontTextView actionHelp;

  @NonNull
  public final FontTextView actionQuestion;

  @NonNull
  public final FontTextView actionRateFennodor;

  @NonNull
  public final FontTextView actionShareFennodor;

  @NonNull
  public final ImageView cashImg;

  /**
   * This is not a view but a nested binding over the included social-network sub-layout. bind
   * builds it from the view with ID R.id.component_socialnetwork, and that sub-layout's views are
   * reached through this object's own fields.
   */
  @NonNull
  public final ComponentSocialnetworkBinding componentSocialnetwork;

  @NonNull
  public final DividerComponent dividerBottomCard2;

  @NonNull
  public final DividerComponent dividerBottomCard3;

  @NonNull
  public final DividerComponent dividerGiftCard;

  @NonNull
  public final FontTextView editImg;

  @NonNull
  public final RelativeLayout editInfo;

  @NonNull
  public final RelativeLayout fidiboxContainer;

  @NonNull
  public final FontTextView fidiboxText;

  @NonNull
  public final LinearLayout giftCard;

  @NonNull
  public final RelativeLayout increaseCashBtn;

  @NonNull
  public final LinearLayout increaseCashCard;

  @NonNull
  public final FontTextView increaseLabel;

  @NonNull
  public final RelativeLayout infoCard;

  /**
   * Nested binding for the login sub-layout, built by bind from the view with ID R.id.loginFrame
   * rather than stored as a plain view.
   */
  @NonNull
  public final LoginViewProfileLayoutBinding loginFrame;

  @NonNull
  public final LinearLayout logoutCard;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final ImageView mergeImg;

  @NonNull
  public final FontTextView mergeText;

  @NonNull
  public final RelativeLayout mergeView;

  @NonNull
  public final LinearLayout mobileFrame;

  @NonNull
  public final FontTextView myCredit;

  @NonNull
  public final FontTextView myEmail;

  @NonNull
  public final FontTextView myMobile;

  @NonNull
  public final FontTextView myName;

  @NonNull
  public final LinearLayout notificationCard;

  @NonNull
  public final RelativeLayout notificationFrame;

  @NonNull
  public final FontTextView plusLabel;

  @NonNull
  public final FontTextView plusRemainDays;

  @NonNull
  public final RelativeLayout plusStatusFrame;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ImageView qrImg;

  @NonNull
  public final MainButton sendAppRate;

  @NonNull
  public final FontTextView signOutBtn;

  @NonNull
  public final RelativeLayout subInfoCard;

  @NonNull
  public final RelativeLayout themeFrame;

  @NonNull
  public final ImageView themeLogo;

  @NonNull
  public final FontTextView themeMenuLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView vsBtn;

  @NonNull
  public final SpinKitView waiting;

  public FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FontTextView actionAboutFennodor, @NonNull FontTextView actionContactUs,
      @NonNull FontTextView actionGiftCode, @NonNull FontTextView actionHelp,
      @NonNull FontTextView actionQuestion, @NonNull FontTextView actionRateFennodor,
      @NonNull FontTextView actionShareFennodor, @NonNull ImageView cashImg,
      @NonNull ComponentSocialnetworkBinding componentSocialnetwork,
      @NonNull DividerComponent dividerBottomCard2, @NonNull DividerComponent dividerBottomCard3,
      @NonNull DividerComponent dividerGiftCard, @NonNull FontTextView editImg,
      @NonNull RelativeLayout editInfo, @NonNull RelativeLayout fidiboxContainer,
      @NonNull FontTextView fidiboxText, @NonNull LinearLayout giftCard,
      @NonNull RelativeLayout increaseCashBtn, @NonNull LinearLayout increaseCashCard,
      @NonNull FontTextView increaseLabel, @NonNull RelativeLayout infoCard,
      @NonNull LoginViewProfileLayoutBinding loginFrame, @NonNull LinearLayout logoutCard,
      @NonNull AppBarLayout mainAppBar, @NonNull NestedScrollView mainScrollView,
      @NonNull ImageView mergeImg, @NonNull FontTextView mergeText, @NonNull RelativeLayout mergeView,
      @NonNull LinearLayout mobileFrame, @NonNull FontTextView myCredit,
      @NonNull FontTextView myEmail, @NonNull FontTextView myMobile, @NonNull FontTextView myName,
      @NonNull LinearLayout notificationCard, @NonNull RelativeLayout notificationFrame,
      @NonNull FontTextView plusLabel, @NonNull FontTextView plusRemainDays,
      @NonNull RelativeLayout plusStatusFrame, @NonNull ImageView profileLogo,
      @NonNull ImageView qrImg, @NonNull MainButton sendAppRate, @NonNull FontTextView signOutBtn,
      @NonNull RelativeLayout subInfoCard, @NonNull RelativeLayout themeFrame,
      @NonNull ImageView themeLogo, @NonNull FontTextView themeMenuLabel, @NonNull Toolbar toolbar,
      @NonNull FontTextView vsBtn, @NonNull SpinKitView waiting) {
    this.rootView = rootView;
    this.actionAboutFennodor = actionAboutFennodor;
    this.actionContactUs = actionContactUs;
    this.actionGiftCode = actionGiftCode;
    this.actionHelp = actionHelp;
    this.actionQuestion = actionQuestion;
    this.actionRateFennodor = actionRateFennodor;
    this.actionShareFennodor = actionShareFennodor;
    this.cashImg = cashImg;
    this.componentSocialnetwork = componentSocialnetwork;
    this.dividerBottomCard2 = dividerBottomCard2;
    this.dividerBottomCard3 = dividerBottomCard3;
    this.dividerGiftCard = dividerGiftCard;
    this.editImg = editImg;
    this.editInfo = editInfo;
    this.fidiboxContainer = fidiboxContainer;
    this.fidiboxText = fidiboxText;
    this.giftCard = giftCard;
    this.increaseCashBtn = increaseCashBtn;
    this.increaseCashCard = increaseCashCard;
    this.increaseLabel = increaseLabel;
    this.infoCard = infoCard;
    this.loginFrame = loginFrame;
    this.logoutCard = logoutCard;
    this.mainAppBar = mainAppBar;
    this.mainScrollView = mainScrollView;
    this.mergeImg = mergeImg;
    this.mergeText = mergeText;
    this.mergeView = mergeView;
    this.mobileFrame = mobileFrame;
    this.myCredit = myCredit;
    this.myEmail = myEmail;
    this.myMobile = myMobile;
    this.myName = myName;
    this.notificationCard = notificationCard;
    this.notificationFrame = notificationFrame;
    this.plusLabel = plusLabel;
    this.plusRemainDays = plusRemainDays;
    this.plusStatusFrame = plusStatusFrame;
    this.profileLogo = profileLogo;
    this.qrImg = qrImg;
    this.sendAppRate = sendAppRate;
    this.signOutBtn = signOutBtn;
    this.subInfoCard = subInfoCard;
    this.themeFrame = themeFrame;
    this.themeLogo = themeLogo;
    this.themeMenuLabel = themeMenuLabel;
    this.toolbar = toolbar;
    this.vsBtn = vsBtn;
    this.waiting = waiting;
  }

  /**
   * Satisfies ViewBinding so generic code can reach the top view, for example to return it from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The resulting tree is detached and its root gets no
    // layout params from a parent, so the caller must add it somewhere to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is always false here and is done separately below, so bind receives the layout's
    // own root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When asked to attach, the root is added as the last child of parent after inflation, so
    // parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen on the freshly inflated root, so a layout missing a required ID fails here,
    // at inflation time, instead of later when the field is used.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree, such as a view inflated elsewhere. findViewById
   * searches rootView and its descendants, so each ID must be present somewhere below it; with
   * duplicate IDs, the first match found is used.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Any lookup that returns null breaks out of this block to the error path. Only the return at
    // its end leaves normally, so reaching the code after the block always means a view was
    // missing.
    missingId: {
      id = R.id.action_about_fennodor;
      // Views are looked up in a fixed order, and the first missing one stops the search. For
      // example, if action_about_fennodor is present but action_contact_us is absent, id last
      // holds R.id.action_contact_us and the error names only that ID, even if later views are
      // also missing.
      FontTextView actionAboutFennodor = rootView.findViewById(id);
      if (actionAboutFennodor == null) {
        break missingId;
      }

      id = R.id.action_contact_us;
      FontTextView actionContactUs = rootView.findViewById(id);
      if (actionContactUs == null) {
        break missingId;
      }

      id = R.id.action_gift_code;
      FontTextView actionGiftCode = rootView.findViewById(id);
      if (actionGiftCode == null) {
        break missingId;
      }

      id = R.id.action_help;
      FontTextView actionHelp = rootView.findViewById(id);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.action_question;
      FontTextView actionQuestion = rootView.findViewById(id);
      if (actionQuestion == null) {
        break missingId;
      }

      id = R.id.action_rate_fennodor;
      FontTextView actionRateFennodor = rootView.findViewById(id);
      if (actionRateFennodor == null) {
        break missingId;
      }

      id = R.id.action_share_fennodor;
      FontTextView actionShareFennodor = rootView.findViewById(id);
      if (actionShareFennodor == null) {
        break missingId;
      }

      id = R.id.cashImg;
      ImageView cashImg = rootView.findViewById(id);
      if (cashImg == null) {
        break missingId;
      }

      id = R.id.component_socialnetwork;
      // Fetched as a plain View because only its presence is checked here; the nested binding on
      // the next step resolves its children.
      View componentSocialnetwork = rootView.findViewById(id);
      if (componentSocialnetwork == null) {
        break missingId;
      }
      // Delegates to the included layout's own binding, so the nested object, not the raw view,
      // goes to the constructor.
      ComponentSocialnetworkBinding binding_componentSocialnetwork = ComponentSocialnetworkBinding.bind(componentSocialnetwork);

      id = R.id.dividerBottomCard2;
      DividerComponent dividerBottomCard2 = rootView.findViewById(id);
      if (dividerBottomCard2 == null) {
        break missingId;
      }

      id = R.id.dividerBottomCard3;
      DividerComponent dividerBottomCard3 = rootView.findViewById(id);
      if (dividerBottomCard3 == null) {
        break missingId;
      }

      id = R.id.dividerGiftCard;
      DividerComponent dividerGiftCard = rootView.findViewById(id);
      if (dividerGiftCard == null) {
        break missingId;
      }

      id = R.id.editImg;
      FontTextView editImg = rootView.findViewById(id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.editInfo;
      RelativeLayout editInfo = rootView.findViewById(id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.fidiboxContainer;
      RelativeLayout fidiboxContainer = rootView.findViewById(id);
      if (fidiboxContainer == null) {
        break missingId;
      }

      id = R.id.fidiboxText;
      FontTextView fidiboxText = rootView.findViewById(id);
      if (fidiboxText == null) {
        break missingId;
      }

      id = R.id.giftCard;
      LinearLayout giftCard = rootView.findViewById(id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.increaseCashBtn;
      RelativeLayout increaseCashBtn = rootView.findViewById(id);
      if (increaseCashBtn == null) {
        break missingId;
      }

      id = R.id.increaseCashCard;
      LinearLayout increaseCashCard = rootView.findViewById(id);
      if (increaseCashCard == null) {
        break missingId;
      }

      id = R.id.increaseLabel;
      FontTextView increaseLabel = rootView.findViewById(id);
      if (increaseLabel == null) {
        break missingId;
      }

      id = R.id.infoCard;
      RelativeLayout infoCard = rootView.findViewById(id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.loginFrame;
      // Same pattern as the social-network include: the found view becomes the root for
      // LoginViewProfileLayoutBinding.
      View loginFrame = rootView.findViewById(id);
      if (loginFrame == null) {
        break missingId;
      }
      LoginViewProfileLayoutBinding binding_loginFrame = LoginViewProfileLayoutBinding.bind(loginFrame);

      id = R.id.logoutCard;
      LinearLayout logoutCard = rootView.findViewById(id);
      if (logoutCard == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.mergeImg;
      ImageView mergeImg = rootView.findViewById(id);
      if (mergeImg == null) {
        break missingId;
      }

      id = R.id.mergeText;
      FontTextView mergeText = rootView.findViewById(id);
      if (mergeText == null) {
        break missingId;
      }

      id = R.id.mergeView;
      RelativeLayout mergeView = rootView.findViewById(id);
      if (mergeView == null) {
        break missingId;
      }

      id = R.id.mobileFrame;
      LinearLayout mobileFrame = rootView.findViewById(id);
      if (mobileFrame == null) {
        break missingId;
      }

      id = R.id.myCredit;
      FontTextView myCredit = rootView.findViewById(id);
      if (myCredit == null) {
        break missingId;
      }

      id = R.id.myEmail;
      FontTextView myEmail = rootView.findViewById(id);
      if (myEmail == null) {
        break missingId;
      }

      id = R.id.myMobile;
      FontTextView myMobile = rootView.findViewById(id);
      if (myMobile == null) {
        break missingId;
      }

      id = R.id.myName;
      FontTextView myName = rootView.findViewById(id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.notificationCard;
      LinearLayout notificationCard = rootView.findViewById(id);
      if (notificationCard == null) {
        break missingId;
      }

      id = R.id.notificationFrame;
      RelativeLayout notificationFrame = rootView.findViewById(id);
      if (notificationFrame == null) {
        break missingId;
      }

      id = R.id.plusLabel;
      FontTextView plusLabel = rootView.findViewById(id);
      if (plusLabel == null) {
        break missingId;
      }

      id = R.id.plusRemainDays;
      FontTextView plusRemainDays = rootView.findViewById(id);
      if (plusRemainDays == null) {
        break missingId;
      }

      id = R.id.plusStatusFrame;
      RelativeLayout plusStatusFrame = rootView.findViewById(id);
      if (plusStatusFrame == null) {
        break missingId;
      }

      id = R.id.profileLogo;
      ImageView profileLogo = rootView.findViewById(id);
      if (profileLogo == null) {
        break missingId;
      }

      id = R.id.qrImg;
      ImageView qrImg = rootView.findViewById(id);
      if (qrImg == null) {
        break missingId;
      }

      id = R.id.sendAppRate;
      MainButton sendAppRate = rootView.findViewById(id);
      if (sendAppRate == null) {
        break missingId;
      }

      id = R.id.signOutBtn;
      FontTextView signOutBtn = rootView.findViewById(id);
      if (signOutBtn == null) {
        break missingId;
      }

      id = R.id.subInfoCard;
      RelativeLayout subInfoCard = rootView.findViewById(id);
      if (subInfoCard == null) {
        break missingId;
      }

      id = R.id.themeFrame;
      RelativeLayout themeFrame = rootView.findViewById(id);
      if (themeFrame == null) {
        break missingId;
      }

      id = R.id.themeLogo;
      ImageView themeLogo = rootView.findViewById(id);
      if (themeLogo == null) {
        break missingId;
      }

      id = R.id.themeMenuLabel;
      FontTextView themeMenuLabel = rootView.findViewById(id);
      if (themeMenuLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vsBtn;
      FontTextView vsBtn = rootView.findViewById(id);
      if (vsBtn == null) {
        break missingId;
      }

      id = R.id.waiting;
      SpinKitView waiting = rootView.findViewById(id);
      if (waiting == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so each argument is non-null. The cast
      // assumes the root passed to bind is the layout's CoordinatorLayout.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, actionAboutFennodor,
          actionContactUs, actionGiftCode, actionHelp, actionQuestion, actionRateFennodor,
          actionShareFennodor, cashImg, binding_componentSocialnetwork, dividerBottomCard2,
          dividerBottomCard3, dividerGiftCard, editImg, editInfo, fidiboxContainer, fidiboxText,
          giftCard, increaseCashBtn, increaseCashCard, increaseLabel, infoCard, binding_loginFrame,
          logoutCard, mainAppBar, mainScrollView, mergeImg, mergeText, mergeView, mobileFrame,
          myCredit, myEmail, myMobile, myName, notificationCard, notificationFrame, plusLabel,
          plusRemainDays, plusStatusFrame, profileLogo, qrImg, sendAppRate, signOutBtn,
          subInfoCard, themeFrame, themeLogo, themeMenuLabel, toolbar, vsBtn, waiting);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the full package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown explicitly so that a layout lacking any required view fails at bind time with the ID
    // named. Without it, the failure would be a later null dereference with no hint of which view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
