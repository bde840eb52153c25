/*
 * Binds layout_of_h_recycle_view, whose root is itself a MyHRecyclerView, so rootView and
 * recycleList always refer to one object. bind is used both by the inflate overloads here and by
 * LayoutOfFilterSortDialogBinding, which wraps its two embedded lists with it.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveNex.MyHRecyclerView;
import com.soldaria.R;

public final class LayoutOfHRecycleViewBinding implements ViewBinding {
    @NonNull
    public final MyHRecyclerView rootView;

    @NonNull
    public final MyHRecyclerView recycleList;

    /**
     * bind passes the same MyHRecyclerView for both arguments.
     */
    public LayoutOfHRecycleViewBinding(@NonNull MyHRecyclerView rootView,
            @NonNull MyHRecyclerView recycleList) {
        this.rootView = rootView;
        this.recycleList = recycleList;
    }

    @Override
    @NonNull
    public MyHRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfHRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfHRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but detached, then added only when attachToParent is
        // true. That case requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_of_h_recycle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfHRecycleViewBinding bind(@NonNull View rootView) {
        // Callers that reach this method from another binding have already rejected null, so this
        // check matters only for direct callers.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens: the root itself is the list, and the cast throws
        // ClassCastException if it is any other view type.
        MyHRecyclerView recycleList = (MyHRecyclerView) rootView;

        return new LayoutOfHRecycleViewBinding((MyHRecyclerView) rootView, recycleList);
    }
}
