/*
 * String array adapter for a selector that draws both the closed item and the drop-down rows in
 * the FontHelper.mainFont typeface. getView inflates the given layout itself and fills its
 * lbl_title text view. getDropDownView takes the default ArrayAdapter row and only changes its
 * typeface. Count and items are read from the stored array.
 */
package com.radaee.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fennodor.helpers.FontHelper;
import com.radaee.viewlib.R;

public class AdapterForFontSelector extends ArrayAdapter<String> {

    public Context context;
    public String[] list;
    public int layoutResId;

    public AdapterForFontSelector(Context context, String[] list, int layoutResourceId) {
        super(context, layoutResourceId, list);
        this.context = context;
        this.list = list;
        this.layoutResId = layoutResourceId;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // The cast needs the row built by super to be a TextView; any other view type throws
        // ClassCastException.
        TextView textView = (TextView)super.getDropDownView(position, convertView, parent);
        textView.setTypeface(FontHelper.mainFont(context));
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, the inflater does not apply the layout params of the layout's
            // root. A non-null convertView is reused as it is.
            convertView = inflater.inflate(layoutResId, null);
        }
        TextView textView=(TextView)convertView.findViewById(R.id.lbl_title);
        textView.setTypeface(FontHelper.mainFont(context));
        // An out-of-range position leaves the text unchanged rather than throwing.
        if(position<list.length){
            textView.setText(list[position]);
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItem(int position) {
        return list[position];
    }
}
