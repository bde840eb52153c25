/*
 * Shows a checkable list of filter items in a RecyclerView and keeps the selection state inside
 * the items themselves, not in the views. Clicking a row flips the item's selected flag and its
 * checkbox together. getSelectedItemCount and getSelectedItems read that flag back, so the
 * caller's list objects reflect choices made in the UI. The list passed to the constructor is held
 * by reference, so clear empties the caller's list too.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodor.helpers.FontHelper;
import com.fennodor.models.filtersItem;
import com.soldaria.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterForFilterSearch extends RecyclerView.Adapter<AdapterForFilterSearch.FilterViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<filtersItem> items;

    /**
     * Size is read before clearing so the removal notice covers the old range. For five items it
     * reports positions 0 to 4 removed.
     */
    public void clear() {
        int size = this.items.size();
        this.items.clear();
        notifyItemRangeRemoved(0, size);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public int getSelectedItemCount() {
        int size = this.items.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            if (this.items.get(i2).getSelected()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Returns titles in list order. Duplicate titles among selected items appear once per item.
     */
    public ArrayList<String> getSelectedItems() {
        int size = this.items.size();
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (this.items.get(i).getSelected()) {
                arrayList.add(this.items.get(i).getTitle());
            }
        }
        return arrayList;
    }

    /**
     * The checkbox is set from the model on every bind because a recycled holder still shows the
     * previous item's state.
     */
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int i) {
        final filtersItem item = this.items.get(i);
        if (item.getSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.title.setText(item.getTitle());
        // The listener captures this position's item, so a rebound holder gets a new listener
        // pointing at its new item.
        holder.filterRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (item.getSelected()) {
                    holder.checkBox.setChecked(false);
                    item.setSelected(false);
                    return;
                }
                holder.checkBox.setChecked(true);
                item.setSelected(true);
            }
        });
    }

    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterViewHolder(this.inflater.inflate(R.layout.layout_of_search_filter, viewGroup, false));
    }

    public AdapterForFilterSearch(Context context2, List<filtersItem> list) {
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
        this.items = list;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public RelativeLayout filterRow;
        public TextView title;

        public FilterViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.checkBox = view.findViewById(R.id.checkBox);
            this.filterRow = view.findViewById(R.id.filterRow);
            this.title.setTypeface(FontHelper.getMainBoldFont(AdapterForFilterSearch.this.context));
        }
    }
}
