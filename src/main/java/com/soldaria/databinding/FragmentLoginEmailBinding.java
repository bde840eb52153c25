/*
 * Ties the fragment_login_email layout to typed references for its eighteen required child views,
 * held under a ScrollView root. Both inflate overloads create the tree with attachToRoot false,
 * attach it themselves if asked, and then pass the layout root to bind. bind performs every lookup
 * in a fixed order and builds the binding only when all succeed. Otherwise it reports the first
 * absent id through a NullPointerException. Fields are public and final, so a binding always
 * refers to the one tree it was built from.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbenor.EditTextClickable;
import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class FragmentLoginEmailBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; bind fills it by casting the root view to ScrollView.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * The field keeps the capitalised name of its layout id, PassLabel, unlike the other fields.
     */
    @NonNull
    public final TextView PassLabel;

    @NonNull
    public final ImageView email;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final EditText emailValue;

    @NonNull
    public final TextView enterFennodor;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ImageView eye;

    @NonNull
    public final ImageView eyeRepeat;

    @NonNull
    public final TextView forgetPass;

    @NonNull
    public final MainButton loginBtn;

    @NonNull
    public final ImageView loginProfile;

    @NonNull
    public final LinearLayout loginView;

    /**
     * Typed as EditTextClickable rather than EditText, so the layout must declare that class for
     * this id, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditTextClickable passValue;

    @NonNull
    public final EditTextClickable passValueRepeat;

    @NonNull
    public final RelativeLayout passValueRepeatArea;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final TextView registerMode;

    @NonNull
    public final RelativeLayout titleImgContainer;

    /**
     * Stores references only; nothing here checks that the views share a tree, which is why bind
     * is the usual way to obtain an instance.
     */
    public FragmentLoginEmailBinding(@NonNull ScrollView rootView, @NonNull TextView PassLabel,
                                      @NonNull ImageView email, @NonNull TextView emailLabel,
                                      @NonNull EditText emailValue, @NonNull TextView enterFennodor,
                                      @NonNull TextView errorText, @NonNull ImageView eye,
                                      @NonNull ImageView eyeRepeat, @NonNull TextView forgetPass,
                                      @NonNull MainButton loginBtn,
                                      @NonNull ImageView loginProfile,
                                      @NonNull LinearLayout loginView,
                                      @NonNull EditTextClickable passValue,
                                      @NonNull EditTextClickable passValueRepeat,
                                      @NonNull RelativeLayout passValueRepeatArea,
                                      @NonNull ProgressBar progressLoading,
                                      @NonNull TextView registerMode,
                                      @NonNull RelativeLayout titleImgContainer) {
        this.rootView = rootView;
        this.PassLabel = PassLabel;
        this.email = email;
        this.emailLabel = emailLabel;
        this.emailValue = emailValue;
        this.enterFennodor = enterFennodor;
        this.errorText = errorText;
        this.eye = eye;
        this.eyeRepeat = eyeRepeat;
        this.forgetPass = forgetPass;
        this.loginBtn = loginBtn;
        this.loginProfile = loginProfile;
        this.loginView = loginView;
        this.passValue = passValue;
        this.passValueRepeat = passValueRepeat;
        this.passValueRepeatArea = passValueRepeatArea;
        this.progressLoading = progressLoading;
        this.registerMode = registerMode;
        this.titleImgContainer = titleImgContainer;
    }

    /**
     * Returns the ScrollView type instead of plain View, so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes are not turned into layout parameters, and
     * the view is not attached anywhere.
     */
    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies the container type for the root's layout parameters; it must be non-null
     * when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root; with true,
        // LayoutInflater would return parent, and bind would cast that to ScrollView.
        View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go through findViewById on rootView, so views with visibility GONE, such as a hidden
     * passValueRepeatArea, are still found and count as present. Only the first missing id in the
     * order below is ever reported.
     */
    @NonNull
    public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // break exits with id set to the failing lookup; for example, if eye is found but
        // eyeRepeat is not, id is R.id.eyeRepeat and forgetPass onward is skipped.
        missingId: {
            id = R.id.PassLabel;
            TextView PassLabel = rootView.findViewById(id);
            if (PassLabel == null) {
                break missingId;
            }

            id = R.id.email;
            ImageView email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.emailLabel;
            TextView emailLabel = rootView.findViewById(id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.emailValue;
            EditText emailValue = rootView.findViewById(id);
            if (emailValue == null) {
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

            id = R.id.eye;
            ImageView eye = rootView.findViewById(id);
            if (eye == null) {
                break missingId;
            }

            id = R.id.eyeRepeat;
            ImageView eyeRepeat = rootView.findViewById(id);
            if (eyeRepeat == null) {
                break missingId;
            }

            id = R.id.forgetPass;
            TextView forgetPass = rootView.findViewById(id);
            if (forgetPass == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            MainButton loginBtn = rootView.findViewById(id);
            if (loginBtn == null) {
                break missingId;
            }

            // The layout id is login_profile while the field is loginProfile, so a rename in the
            // layout must be mirrored in this R.id reference.
            id = R.id.login_profile;
            ImageView loginProfile = rootView.findViewById(id);
            if (loginProfile == null) {
                break missingId;
            }

            id = R.id.loginView;
            LinearLayout loginView = rootView.findViewById(id);
            if (loginView == null) {
                break missingId;
            }

            id = R.id.passValue;
            EditTextClickable passValue = rootView.findViewById(id);
            if (passValue == null) {
                break missingId;
            }

            id = R.id.passValueRepeat;
            EditTextClickable passValueRepeat = rootView.findViewById(id);
            if (passValueRepeat == null) {
                break missingId;
            }

            id = R.id.passValueRepeatArea;
            RelativeLayout passValueRepeatArea = rootView.findViewById(id);
            if (passValueRepeatArea == null) {
                break missingId;
            }

            id = R.id.progressLoading;
            ProgressBar progressLoading = rootView.findViewById(id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.registerMode;
            TextView registerMode = rootView.findViewById(id);
            if (registerMode == null) {
                break missingId;
            }

            id = R.id.titleImgContainer;
            RelativeLayout titleImgContainer = rootView.findViewById(id);
            if (titleImgContainer == null) {
                break missingId;
            }

            // Every local here is non-null, since any null lookup left the block earlier; the cast
            // throws ClassCastException if rootView is not a ScrollView.
            return new FragmentLoginEmailBinding((ScrollView) rootView, PassLabel, email,
                    emailLabel, emailValue, enterFennodor, errorText, eye, eyeRepeat, forgetPass,
                    loginBtn, loginProfile, loginView, passValue, passValueRepeat,
                    passValueRepeatArea, progressLoading, registerMode, titleImgContainer);
        }
        // Yields the full resource name, so a missing passValue produces a message ending in
        // :id/passValue.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
