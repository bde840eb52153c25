/*
 * Binds the fragment_login_mobile layout, whose root is a ScrollView, to four required child views
 * that include a ViewFlipper. Inflation always returns the layout root, attaching it only on
 * request. bind checks each id in turn and constructs the binding only when all four are present.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class FragmentLoginMobileBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView enterMobile;

    @NonNull
    public final ImageView loginProfile;

    @NonNull
    public final RelativeLayout titleImgContainer;

    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * Takes views as given without lookup; bind is what ensures they all come from one root.
     */
    public FragmentLoginMobileBinding(@NonNull ScrollView rootView, @NonNull TextView enterMobile,
                                       @NonNull ImageView loginProfile,
                                       @NonNull RelativeLayout titleImgContainer,
                                       @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.enterMobile = enterMobile;
        this.loginProfile = loginProfile;
        this.titleImgContainer = titleImgContainer;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it;
     * otherwise it only supplies layout parameters for the root.
     */
    @NonNull
    public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If enterMobile and loginProfile are found but titleImgContainer is not, id holds
     * R.id.titleImgContainer, viewFlipper is never looked up, and the message names
     * titleImgContainer.
     */
    @NonNull
    public static FragmentLoginMobileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.enterMobile;
            TextView enterMobile = rootView.findViewById(id);
            if (enterMobile == null) {
                break missingId;
            }

            // Looks up the layout id login_profile for the camelCase field loginProfile.
            id = R.id.login_profile;
            ImageView loginProfile = rootView.findViewById(id);
            if (loginProfile == null) {
                break missingId;
            }

            id = R.id.titleImgContainer;
            RelativeLayout titleImgContainer = rootView.findViewById(id);
            if (titleImgContainer == null) {
                break missingId;
            }

            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = rootView.findViewById(id);
            if (viewFlipper == null) {
                break missingId;
            }

            // The cast needs the root itself to be a ScrollView, otherwise a ClassCastException is
            // thrown.
            return new FragmentLoginMobileBinding((ScrollView) rootView, enterMobile, loginProfile,
                    titleImgContainer, viewFlipper);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
