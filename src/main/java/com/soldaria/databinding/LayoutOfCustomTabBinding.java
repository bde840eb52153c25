/*
 * Builds a binding for layout_of_custom_tab, a layout consisting of a single TextView. The inflate
 * overloads create the view and pass it to bind, which exposes that one view under two fields,
 * rootView and text1.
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

public final class LayoutOfCustomTabBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text1;

    /**
     * No checks happen here. bind is the path that checks for null and casts to TextView first.
     */
    public LayoutOfCustomTabBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but detached, then added only when attachToParent is
        // true. Passing true with a null parent would fail on addView.
        View root = inflater.inflate(R.layout.layout_of_custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfCustomTabBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here: text1 is the root itself, and the cast fails if the
        // inflated root is not a TextView.
        TextView text1 = (TextView) rootView;

        return new LayoutOfCustomTabBinding((TextView) rootView, text1);
    }
}
