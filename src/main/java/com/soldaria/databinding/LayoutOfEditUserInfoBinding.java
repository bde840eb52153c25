/*
 * Binds layout_of_edit_user_info to an object holding one final reference to the root
 * RelativeLayout and one to each of twenty-one named child views. These include name, email,
 * mobile and birthday values, two gender radio buttons and their group, email and phone error
 * frames, a toolbar and app bar, a progress bar, and save and cancel controls. inflate builds the
 * view tree and hands it to bind, which looks up every child by id in a fixed order. bind fails
 * fast with an exception naming the first id it cannot find. The object stores only references and
 * keeps no other state.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontEditText;
import com.fennodor.views.FontTextView;
import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutOfEditUserInfoBinding implements ViewBinding {
    /**
     * The top-level view of the layout, also returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FontTextView birthdayValue;

    @NonNull
    public final FontTextView cancelBtn;

    @NonNull
    public final FontTextView editEmail;

    @NonNull
    public final RelativeLayout emailError;

    @NonNull
    public final RelativeLayout emailFrame;

    @NonNull
    public final FontTextView emailValue;

    @NonNull
    public final RadioButton femaleBtn;

    @NonNull
    public final RadioGroup gender;

    @NonNull
    public final FontTextView genderTitle;

    @NonNull
    public final FontTextView invalidEmail;

    @NonNull
    public final FontTextView invalidMobileNo;

    @NonNull
    public final AppBarLayout mainAppBar;

    @NonNull
    public final RadioButton maleBtn;

    @NonNull
    public final FontTextView mobileValue;

    /**
     * nameValue is the only bound view typed FontEditText; the other name-like values are
     * FontTextView.
     */
    @NonNull
    public final FontEditText nameValue;

    @NonNull
    public final RelativeLayout phoneError;

    @NonNull
    public final RelativeLayout phoneFrame;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final MainButton saveBtn;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FontTextView validateMobileNo;

    /**
     * The constructor stores the references without checking them. Going through bind is what
     * guarantees that none is null.
     */
    public LayoutOfEditUserInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull FontTextView birthdayValue, @NonNull FontTextView cancelBtn,
            @NonNull FontTextView editEmail, @NonNull RelativeLayout emailError,
            @NonNull RelativeLayout emailFrame, @NonNull FontTextView emailValue,
            @NonNull RadioButton femaleBtn, @NonNull RadioGroup gender,
            @NonNull FontTextView genderTitle, @NonNull FontTextView invalidEmail,
            @NonNull FontTextView invalidMobileNo, @NonNull AppBarLayout mainAppBar,
            @NonNull RadioButton maleBtn, @NonNull FontTextView mobileValue,
            @NonNull FontEditText nameValue, @NonNull RelativeLayout phoneError,
            @NonNull RelativeLayout phoneFrame, @NonNull ProgressBar progressLoading,
            @NonNull MainButton saveBtn, @NonNull Toolbar toolbar,
            @NonNull FontTextView validateMobileNo) {
        this.rootView = rootView;
        this.birthdayValue = birthdayValue;
        this.cancelBtn = cancelBtn;
        this.editEmail = editEmail;
        this.emailError = emailError;
        this.emailFrame = emailFrame;
        this.emailValue = emailValue;
        this.femaleBtn = femaleBtn;
        this.gender = gender;
        this.genderTitle = genderTitle;
        this.invalidEmail = invalidEmail;
        this.invalidMobileNo = invalidMobileNo;
        this.mainAppBar = mainAppBar;
        this.maleBtn = maleBtn;
        this.mobileValue = mobileValue;
        this.nameValue = nameValue;
        this.phoneError = phoneError;
        this.phoneFrame = phoneFrame;
        this.progressLoading = progressLoading;
        this.saveBtn = saveBtn;
        this.toolbar = toolbar;
        this.validateMobileNo = validateMobileNo;
    }

    /**
     * This override narrows the ViewBinding return type to RelativeLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but left detached, and it is added below only on
        // request. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_of_edit_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfEditUserInfoBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. After a break, the error message can
        // therefore name exactly the view that was missing.
        int id;
        // The labelled block ends in return, so control reaches the throw below only through a
        // break. For example, if birthdayValue is found but cancelBtn is not, id still holds
        // cancelBtn's id, the later lookups never run, and the exception names that entry.
        missingId: {
            id = R.id.birthdayValue;
            // findViewById searches rootView and its descendants. The result is assigned to the
            // declared type, so a view with this id but a different type throws ClassCastException
            // instead of breaking to the missing-id message.
            FontTextView birthdayValue = rootView.findViewById(id);
            if (birthdayValue == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            FontTextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.editEmail;
            FontTextView editEmail = rootView.findViewById(id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.emailError;
            RelativeLayout emailError = rootView.findViewById(id);
            if (emailError == null) {
                break missingId;
            }

            id = R.id.emailFrame;
            RelativeLayout emailFrame = rootView.findViewById(id);
            if (emailFrame == null) {
                break missingId;
            }

            id = R.id.emailValue;
            FontTextView emailValue = rootView.findViewById(id);
            if (emailValue == null) {
                break missingId;
            }

            id = R.id.femaleBtn;
            RadioButton femaleBtn = rootView.findViewById(id);
            if (femaleBtn == null) {
                break missingId;
            }

            id = R.id.gender;
            RadioGroup gender = rootView.findViewById(id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.genderTitle;
            FontTextView genderTitle = rootView.findViewById(id);
            if (genderTitle == null) {
                break missingId;
            }

            id = R.id.invalidEmail;
            FontTextView invalidEmail = rootView.findViewById(id);
            if (invalidEmail == null) {
                break missingId;
            }

            id = R.id.invalidMobileNo;
            FontTextView invalidMobileNo = rootView.findViewById(id);
            if (invalidMobileNo == null) {
                break missingId;
            }

            id = R.id.mainAppBar;
            AppBarLayout mainAppBar = rootView.findViewById(id);
            if (mainAppBar == null) {
                break missingId;
            }

            id = R.id.maleBtn;
            RadioButton maleBtn = rootView.findViewById(id);
            if (maleBtn == null) {
                break missingId;
            }

            id = R.id.mobileValue;
            FontTextView mobileValue = rootView.findViewById(id);
            if (mobileValue == null) {
                break missingId;
            }

            id = R.id.nameValue;
            FontEditText nameValue = rootView.findViewById(id);
            if (nameValue == null) {
                break missingId;
            }

            id = R.id.phoneError;
            RelativeLayout phoneError = rootView.findViewById(id);
            if (phoneError == null) {
                break missingId;
            }

            id = R.id.phoneFrame;
            RelativeLayout phoneFrame = rootView.findViewById(id);
            if (phoneFrame == null) {
                break missingId;
            }

            id = R.id.progressLoading;
            ProgressBar progressLoading = rootView.findViewById(id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            MainButton saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.validateMobileNo;
            FontTextView validateMobileNo = rootView.findViewById(id);
            if (validateMobileNo == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed. The cast requires the inflated
            // root to be a RelativeLayout.
            return new LayoutOfEditUserInfoBinding((RelativeLayout) rootView, birthdayValue,
                    cancelBtn, editEmail, emailError, emailFrame, emailValue, femaleBtn, gender,
                    genderTitle, invalidEmail, invalidMobileNo, mainAppBar, maleBtn, mobileValue,
                    nameValue, phoneError, phoneFrame, progressLoading, saveBtn, toolbar,
                    validateMobileNo);
        }
        // getResourceName turns the numeric id left in id into its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
