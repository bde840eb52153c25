/*
 * Binds layout_of_filter_sort_dialog, a RelativeLayout holding an apply button and its frame,
 * filter and sort titles, a shadow image, a sort container and two embedded lists. The two lists
 * are not kept as bare views: each is found by id and wrapped with
 * LayoutOfHRecycleViewBinding.bind. Callers therefore reach the list widgets through
 * filterList.recycleList and sortList.recycleList. bind checks ids in a fixed order and throws on
 * the first one it cannot find.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class LayoutOfFilterSortDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MainButton applyFilter;

    @NonNull
    public final RelativeLayout applyFrame;

    /**
     * This is a nested binding, not a view. Its rootView and recycleList are the same
     * MyHRecyclerView.
     */
    @NonNull
    public final LayoutOfHRecycleViewBinding filterList;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final ImageView shadow;

    @NonNull
    public final LinearLayout sortContainer;

    /**
     * sortList is a second, independent nested binding of the same type as filterList.
     */
    @NonNull
    public final LayoutOfHRecycleViewBinding sortList;

    @NonNull
    public final TextView sortTitle;

    public LayoutOfFilterSortDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull MainButton applyFilter, @NonNull RelativeLayout applyFrame,
            @NonNull LayoutOfHRecycleViewBinding filterList, @NonNull TextView filterTitle,
            @NonNull ImageView shadow, @NonNull LinearLayout sortContainer,
            @NonNull LayoutOfHRecycleViewBinding sortList, @NonNull TextView sortTitle) {
        this.rootView = rootView;
        this.applyFilter = applyFilter;
        this.applyFrame = applyFrame;
        this.filterList = filterList;
        this.filterTitle = filterTitle;
        this.shadow = shadow;
        this.sortContainer = sortContainer;
        this.sortList = sortList;
        this.sortTitle = sortTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfFilterSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfFilterSortDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_of_filter_sort_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfFilterSortDialogBinding bind(@NonNull View rootView) {
        // id tracks the id of the current lookup so the exception after the block can name the
        // view that was absent.
        int id;
        missingId: {
            id = R.id.applyFilter;
            MainButton applyFilter = rootView.findViewById(id);
            if (applyFilter == null) {
                break missingId;
            }

            id = R.id.applyFrame;
            RelativeLayout applyFrame = rootView.findViewById(id);
            if (applyFrame == null) {
                break missingId;
            }

            id = R.id.filterList;
            // This is kept as a plain View because it is handed to another binding's bind rather
            // than stored directly.
            View viewfilterList = rootView.findViewById(id);
            if (viewfilterList == null) {
                break missingId;
            }
            // The nested bind casts this view to MyHRecyclerView, so the element with id
            // filterList must have that type. Its own null check cannot trigger, because null was
            // already handled just above.
            LayoutOfHRecycleViewBinding binding_filterList = LayoutOfHRecycleViewBinding.bind(viewfilterList);

            id = R.id.filterTitle;
            TextView filterTitle = rootView.findViewById(id);
            if (filterTitle == null) {
                break missingId;
            }

            id = R.id.shadow;
            ImageView shadow = rootView.findViewById(id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.sortContainer;
            LinearLayout sortContainer = rootView.findViewById(id);
            if (sortContainer == null) {
                break missingId;
            }

            id = R.id.sortList;
            View viewsortList = rootView.findViewById(id);
            if (viewsortList == null) {
                break missingId;
            }
            // This follows the same rule as filterList: the sortList view must be a
            // MyHRecyclerView, or the nested cast throws.
            LayoutOfHRecycleViewBinding binding_sortList = LayoutOfHRecycleViewBinding.bind(viewsortList);

            id = R.id.sortTitle;
            TextView sortTitle = rootView.findViewById(id);
            if (sortTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast requires the root to be a
            // RelativeLayout.
            return new LayoutOfFilterSortDialogBinding((RelativeLayout) rootView, applyFilter,
                    applyFrame, binding_filterList, filterTitle, shadow, sortContainer,
                    binding_sortList, sortTitle);
        }
        // A break from any lookup lands here with id still set to the missing entry, which
        // getResourceName converts to its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
