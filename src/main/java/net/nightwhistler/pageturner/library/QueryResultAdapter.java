/*
 * Shows a QueryResult in a list, converting rows through the subclass's four-argument getView, and
 * closes each result it replaces.
 */
package net.nightwhistler.pageturner.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter over a QueryResult: rows are converted as they are shown.
 */
public abstract class QueryResultAdapter<T> extends BaseAdapter {

    private QueryResult<T> result;

    public void setResult(QueryResult<T> result) {
        // Passing the current result again does not close it; passing null closes it and empties
        // the list.
        if (this.result != null && this.result != result) {
            this.result.close();
        }
        this.result = result;
        notifyDataSetChanged();
    }

    public void clear() {
        setResult(null);
    }

    @Override
    public int getCount() {
        return result == null ? 0 : result.getSize();
    }

    @Override
    public T getItem(int position) {
        return result.getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they are not stable across a new result.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, getItem(position), convertView, parent);
    }

    public abstract View getView(int index, T object, View convertView, ViewGroup parent);
}
