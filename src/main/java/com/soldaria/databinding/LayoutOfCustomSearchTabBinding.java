/*
 * Wraps the layout_of_custom_search_tab layout, whose top-level view is itself a TextView, in a
 * binding object. Both inflate overloads end in bind, which casts that root once and stores the
 * same TextView as both rootView and text1.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfCustomSearchTabBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text1;

    /**
     * bind passes the same TextView for both arguments, so changes made through text1 and through
     * getRoot affect one view.
     */
    public LayoutOfCustomSearchTabBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfCustomSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfCustomSearchTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the parent supply layout parameters without
        // attaching the view. Attaching happens separately below, so attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_of_custom_search_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfCustomSearchTabBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a TextView. Any other view type fails here with
        // ClassCastException, not with the rootView null message.
        TextView text1 = (TextView) rootView;

        return new LayoutOfCustomSearchTabBinding((TextView) rootView, text1);
    }
}
