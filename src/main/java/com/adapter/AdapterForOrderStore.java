/*
 * Lists sort orders by title, colouring the row at selectedPosition green and all others gray.
 * setSelected stores the new position and requests a full redraw through notifyDataSetChanged, so
 * only one row is green at a time. Position 0 starts marked.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennodor.helpers.FontHelper;
import com.soldaria.R;
import com.model.MainConfig;

import java.util.ArrayList;

public class AdapterForOrderStore extends BaseAdapter {
    public Context context;
    public ArrayList<MainConfig.Order> orders;
    public int resId;
    public int selectedPosition = 0;

    public AdapterForOrderStore(Context context2, ArrayList<MainConfig.Order> arrayList, int i) {
        this.context = context2;
        this.orders = arrayList;
        this.resId = i;
    }

    public int getCount() {
        return this.orders.size();
    }

    public Object getItem(int i) {
        return this.orders.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * The colour is set in both branches because convertView may come from a row that was
     * previously marked.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.resId, null);
        }
        TextView textView = view.findViewById(R.id.lbl_title);
        textView.setTypeface(FontHelper.mainFont(this.context));
        textView.setText(this.orders.get(i).getTitle());
        if (i == this.selectedPosition) {
            textView.setTextColor(this.context.getResources().getColor(R.color.green_v6));
        } else {
            textView.setTextColor(this.context.getResources().getColor(R.color.gray_v6));
        }
        return view;
    }

    /**
     * Passing -1 or any index past the end marks no row, since no position equals it.
     */
    public void setSelected(int i) {
        this.selectedPosition = i;
        notifyDataSetChanged();
    }
}
