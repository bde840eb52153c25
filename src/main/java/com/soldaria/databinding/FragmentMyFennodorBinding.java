/*
 * Binds the fragment_my_fennodor layout, with an app bar, a tab strip, a toolbar and a child
 * container under a CoordinatorLayout root. inflate always keeps the layout root as its result and
 * attaches it to parent only when asked. It then passes that root to bind, whose lookups either
 * complete or end in a NullPointerException naming the absent id. The public final fields give
 * callers typed access without further lookups.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds direct references to the views of the fragment_my_fennodor layout, whose root is a
 * CoordinatorLayout. bind creates an instance only once all four children are found.
 */
public final class FragmentMyFennodorBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout mainAppBar;

    @NonNull
    public final FrameLayout myFennodorChildContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only stores references; a binding built here skips the checks that bind performs.
     */
    public FragmentMyFennodorBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull AppBarLayout mainAppBar,
                                    @NonNull FrameLayout myFennodorChildContainer,
                                    @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.mainAppBar = mainAppBar;
        this.myFennodorChildContainer = myFennodorChildContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns CoordinatorLayout rather than View, so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes are not turned into layout parameters, and
     * the view is left unattached.
     */
    @NonNull
    public static FragmentMyFennodorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static FragmentMyFennodorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so the result is the layout root itself; with true, LayoutInflater
        // would return parent, and bind's cast to CoordinatorLayout would apply to the wrong view.
        View root = inflater.inflate(R.layout.fragment_my_fennodor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reports the first id that is absent under rootView, in the order mainAppBar,
     * myFennodorChildContainer, tabLayout, toolbar. A view of a different class throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentMyFennodorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Leaving the block by break keeps id set to the lookup that failed; for example, if
        // mainAppBar and myFennodorChildContainer are found but tabLayout is not, id is
        // R.id.tabLayout.
        missingId: {
            id = R.id.mainAppBar;
            AppBarLayout mainAppBar = rootView.findViewById(id);
            if (mainAppBar == null) {
                break missingId;
            }

            id = R.id.myFennodorChildContainer;
            FrameLayout myFennodorChildContainer = rootView.findViewById(id);
            if (myFennodorChildContainer == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached once all four lookups returned views; the root must itself be a
            // CoordinatorLayout, or this cast throws ClassCastException.
            return new FragmentMyFennodorBinding((CoordinatorLayout) rootView, mainAppBar,
                    myFennodorChildContainer, tabLayout, toolbar);
        }
        // Converts the id to its full package:type/entry name, so a missing toolbar gives a
        // message ending in :id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
