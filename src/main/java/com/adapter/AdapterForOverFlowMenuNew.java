/*
 * Backs an overflow menu list. Each row shows the title of the CMenuItem at that position in
 * lbl_title, using the main font, and rows are inflated from the layout id supplied at
 * construction.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoNex.itemsCore.CMenuItem;
import com.fennodor.helpers.FontHelper;
import com.soldaria.R;

import java.util.ArrayList;

public class AdapterForOverFlowMenuNew extends BaseAdapter {
    public Context context;
    public ArrayList<CMenuItem> list;
    public int resId;

    public AdapterForOverFlowMenuNew(Context context2, ArrayList<CMenuItem> arrayList, int i) {
        this.context = context2;
        this.list = arrayList;
        this.resId = i;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int i) {
        return this.list.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * A row passed in for reuse skips inflation. resId must name a layout with lbl_title, or
     * findViewById returns null and setTypeface throws.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        if (view == null) {
            view2 = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.resId, null);
        } else {
            view2 = view;
        }
        TextView textView = view2.findViewById(R.id.lbl_title);
        textView.setTypeface(FontHelper.mainFont(this.context));
        textView.setText(this.list.get(i).getTitle());
        return view2;
    }
}
