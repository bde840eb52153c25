/*
 * Changes LinearLayoutManager in two places only: the layout pass is wrapped in a catch, and
 * predictive item animations are reported as unsupported. The constructor passes orientation and
 * reverse layout straight through.
 */
package com.adapter;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for shelves whose book list is replaced while the shelf may still be laying
 * out or scrolling. RecyclerView then can throw "Inconsistency detected" (an
 * IndexOutOfBoundsException) from the layout pass; here that pass is skipped and logged instead of
 * crashing, and the next layout, after the adapter has settled, draws the new list.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "MyLinearLayoutManager";

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught and logged as a warning with its stack
            // trace; any other exception from the layout pass still propagates.
            Log.w(TAG, "layout skipped, adapter changed during layout", e);
        }
    }

    /**
     * Predictive animations read positions from before the change, which is what goes out of
     * range when a shelf's data is swapped wholesale, so they are turned off.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
