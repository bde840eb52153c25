/*
 * Binds the fragment_main_audio_book layout, whose only bound view is its FrameLayout root. bind
 * does no child lookup: it casts the root and stores it in both fields.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class FragmentMainAudioBookBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout mainFragmentAudioBook;

    public FragmentMainAudioBookBinding(@NonNull FrameLayout rootView,
                                         @NonNull FrameLayout mainFragmentAudioBook) {
        this.rootView = rootView;
        this.mainFragmentAudioBook = mainFragmentAudioBook;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainAudioBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainAudioBookBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_audio_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Rejects a null root explicitly with a message naming the argument. A root that is not a
     * FrameLayout throws ClassCastException at the cast.
     */
    @NonNull
    public static FragmentMainAudioBookBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is itself the mainFragmentAudioBook view, so this field and rootView refer to
        // the same object.
        FrameLayout mainFragmentAudioBook = (FrameLayout) rootView;

        return new FragmentMainAudioBookBinding((FrameLayout) rootView, mainFragmentAudioBook);
    }
}
