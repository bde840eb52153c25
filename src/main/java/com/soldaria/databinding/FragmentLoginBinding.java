/*
 * Connects the fragment_login layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up seventeen required child views
 * beneath that root in a fixed order, and stops at the first one that is absent. If all are found,
 * it returns a binding holding every view; otherwise it throws, naming the missing id. The
 * constructor only stores what it is given, so bind is the path that checks the views exist.
 * Callers then reach views through the public final fields and the whole tree through getRoot.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valleVik.CountryCodePicker;
import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed as NestedScrollView because bind casts the root to that
     * class; getRoot hands back this same object.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final RelativeLayout emailSignIn;

    @NonNull
    public final TextView emailSignInTitle;

    @NonNull
    public final TextView enterFennodor;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView fennodorCondition;

    @NonNull
    public final MainButton getActivateCodeBtn;

    @NonNull
    public final RelativeLayout googleSignInButton;

    @NonNull
    public final TextView googleSignInText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView loginProfile;

    @NonNull
    public final EditText mobileValue;

    @NonNull
    public final TextView orTitle;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final RelativeLayout titleImgContainer;

    /**
     * Performs no lookup or check of its own; bind is what supplies views that were all found
     * under the one root passed to it.
     */
    public FragmentLoginBinding(@NonNull NestedScrollView rootView,
                                 @NonNull CountryCodePicker ccp, @NonNull TextView countryLabel,
                                 @NonNull RelativeLayout emailSignIn,
                                 @NonNull TextView emailSignInTitle,
                                 @NonNull TextView enterFennodor, @NonNull TextView errorText,
                                 @NonNull TextView fennodorCondition,
                                 @NonNull MainButton getActivateCodeBtn,
                                 @NonNull RelativeLayout googleSignInButton,
                                 @NonNull TextView googleSignInText, @NonNull ImageView imageView,
                                 @NonNull ImageView imageView2, @NonNull ImageView loginProfile,
                                 @NonNull EditText mobileValue, @NonNull TextView orTitle,
                                 @NonNull ProgressBar progressLoading,
                                 @NonNull RelativeLayout titleImgContainer) {
        this.rootView = rootView;
        this.ccp = ccp;
        this.countryLabel = countryLabel;
        this.emailSignIn = emailSignIn;
        this.emailSignInTitle = emailSignInTitle;
        this.enterFennodor = enterFennodor;
        this.errorText = errorText;
        this.fennodorCondition = fennodorCondition;
        this.getActivateCodeBtn = getActivateCodeBtn;
        this.googleSignInButton = googleSignInButton;
        this.googleSignInText = googleSignInText;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.loginProfile = loginProfile;
        this.mobileValue = mobileValue;
        this.orTitle = orTitle;
        this.progressLoading = progressLoading;
        this.titleImgContainer = titleImgContainer;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView so callers can use the scroll
     * container without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container from which to build layout parameters, so
     * the root's layout_ attributes from the layout file are not applied; the view is also left
     * unattached.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, lets the root's layout parameters be built for that container even
     * though inflation itself never attaches. parent must be non-null whenever attachToParent is
     * true, since addView is then called on it.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false and attaching is done by addView below, because with true
        // LayoutInflater returns parent instead of the layout root, and bind would then cast and
        // search the wrong view.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, but the final cast needs rootView
     * itself to be a NestedScrollView or a ClassCastException follows. A view found under an id
     * but of another class than its local variable also throws ClassCastException at that
     * assignment.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any miss leaves this block by break with id still holding the id just tried; for
        // example, if ccp is found but countryLabel is not, id equals R.id.countryLabel and no
        // later view is looked up.
        missingId: {
            id = R.id.ccp;
            CountryCodePicker ccp = rootView.findViewById(id);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.countryLabel;
            TextView countryLabel = rootView.findViewById(id);
            if (countryLabel == null) {
                break missingId;
            }

            id = R.id.emailSignIn;
            RelativeLayout emailSignIn = rootView.findViewById(id);
            if (emailSignIn == null) {
                break missingId;
            }

            id = R.id.emailSignInTitle;
            TextView emailSignInTitle = rootView.findViewById(id);
            if (emailSignInTitle == null) {
                break missingId;
            }

            id = R.id.enterFennodor;
            TextView enterFennodor = rootView.findViewById(id);
            if (enterFennodor == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = rootView.findViewById(id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.fennodorCondition;
            TextView fennodorCondition = rootView.findViewById(id);
            if (fennodorCondition == null) {
                break missingId;
            }

            id = R.id.getActivateCodeBtn;
            MainButton getActivateCodeBtn = rootView.findViewById(id);
            if (getActivateCodeBtn == null) {
                break missingId;
            }

            // The lookup uses the layout's id name google_sign_in_button while the field is
            // googleSignInButton, so changing the id in the layout means changing this R.id
            // reference, not the field.
            id = R.id.google_sign_in_button;
            RelativeLayout googleSignInButton = rootView.findViewById(id);
            if (googleSignInButton == null) {
                break missingId;
            }

            id = R.id.google_sign_in_text;
            TextView googleSignInText = rootView.findViewById(id);
            if (googleSignInText == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.login_profile;
            ImageView loginProfile = rootView.findViewById(id);
            if (loginProfile == null) {
                break missingId;
            }

            id = R.id.mobileValue;
            EditText mobileValue = rootView.findViewById(id);
            if (mobileValue == null) {
                break missingId;
            }

            id = R.id.orTitle;
            TextView orTitle = rootView.findViewById(id);
            if (orTitle == null) {
                break missingId;
            }

            id = R.id.progressLoading;
            ProgressBar progressLoading = rootView.findViewById(id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.titleImgContainer;
            RelativeLayout titleImgContainer = rootView.findViewById(id);
            if (titleImgContainer == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so no constructor argument
            // here is null.
            return new FragmentLoginBinding((NestedScrollView) rootView, ccp, countryLabel,
                    emailSignIn, emailSignInTitle, enterFennodor, errorText, fennodorCondition,
                    getActivateCodeBtn, googleSignInButton, googleSignInText, imageView, imageView2,
                    loginProfile, mobileValue, orTitle, progressLoading, titleImgContainer);
        }
        // getResourceName gives the full package:type/entry form, so a missing countryLabel
        // produces a message ending in :id/countryLabel.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
