/*
 * A RecyclerView scroll listener that asks a DataLoader for more items when a downward scroll
 * reaches the last item of a grid. The loading flag blocks repeat requests until the item count
 * changes, setLoaded is called, or reset clears it. previousItemCount records the item count at
 * the time of the last request.
 */
package com.dorririx;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridEndlessListener extends RecyclerView.OnScrollListener
{
    public GridLayoutManager layoutManager;
    public DataLoader dataLoader;
    public boolean loading;
    public int previousItemCount;

    public GridEndlessListener(Context context, GridLayoutManager layoutManager, DataLoader dataLoader)
    {
        this.layoutManager = layoutManager;
        this.dataLoader = dataLoader;
        reset();
    }

    public boolean isLoading(){
        return loading;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy)
    {
        if (dy > 0)
        {
            int currentItemCount = layoutManager.getItemCount();

            // A different item count means the previous load has delivered items, so another
            // request is allowed.
            if (currentItemCount != previousItemCount)
                loading = false;

            if (!loading)
            {
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // For example, with 20 items and last visible position 19, 19 >= 19, so a load is
                // requested.
                if (lastVisibleItemPosition >= (currentItemCount - 1))
                {
                    previousItemCount = currentItemCount;
                    // loading takes onLoadMore's result, so a false return leaves the listener
                    // free to ask again on the next downward scroll.
                    loading = dataLoader.onLoadMore();
                }
            }
        }
    }

    public void reset(){
        loading = false;
        // -1 never equals an item count, so the first downward scroll after a reset always clears
        // loading.
        previousItemCount = -1;
    }

    public void setLoaded()
    {
        loading = false;
    }

    public interface DataLoader
    {
        /**
         * Called for more data to be loaded
         * @return true if can be loaded, otherwise false
         */
        boolean onLoadMore();
    }
}
