/*
 * Binds layout_of_general_profile_content, a LinearLayout holding a CardView, a title TextView and
 * an embedded layout exposed as a CircleImageViewLayoutBinding. inflate creates the tree and
 * passes it to bind. bind looks up the three ids in order and wraps the headLogo view with the
 * other binding's bind before storing it. A missing id raises an exception naming that id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfGeneralProfileContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cardLogo;

    /**
     * headLogo is a binding object, not a view. Its top-level view is reached through getRoot.
     */
    @NonNull
    public final CircleImageViewLayoutBinding headLogo;

    @NonNull
    public final TextView title;

    public LayoutOfGeneralProfileContentBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardLogo, @NonNull CircleImageViewLayoutBinding headLogo,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cardLogo = cardLogo;
        this.headLogo = headLogo;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfGeneralProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfGeneralProfileContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but detached, and it is attached only when asked.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_of_general_profile_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfGeneralProfileContentBinding bind(@NonNull View rootView) {
        // id holds the id of the current lookup, so the exception after the block reports which
        // one was missing.
        int id;
        missingId: {
            id = R.id.cardLogo;
            CardView cardLogo = rootView.findViewById(id);
            if (cardLogo == null) {
                break missingId;
            }

            id = R.id.headLogo;
            // This is a plain View, since it is handed to CircleImageViewLayoutBinding.bind
            // instead of being stored.
            View viewheadLogo = rootView.findViewById(id);
            if (viewheadLogo == null) {
                break missingId;
            }
            // Any exception thrown inside the nested bind propagates unchanged and never reaches
            // the missing-id message below.
            CircleImageViewLayoutBinding binding_headLogo = CircleImageViewLayoutBinding.bind(viewheadLogo);

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast requires the root to be a
            // LinearLayout.
            return new LayoutOfGeneralProfileContentBinding((LinearLayout) rootView, cardLogo,
                    binding_headLogo, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
