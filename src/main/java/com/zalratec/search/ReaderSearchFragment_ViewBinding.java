/*
 * Binds five views from a ReaderSearchFragment's layout into the fragment's fields through
 * ButterKnife: the search EditText, the back ImageButton, the reset ImageView, the result count
 * TextView and the result RecyclerView. unbind nulls each of the five fields.
 */
package com.zalratec.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennodor.reader.R;

public final class ReaderSearchFragment_ViewBinding implements Unbinder {
  public ReaderSearchFragment fragment;

  @UiThread
  public ReaderSearchFragment_ViewBinding(ReaderSearchFragment fragment, View source) {
    this.fragment = fragment;

    // Every lookup is required, so a layout without one of these ids, or with a view of another
    // type under it, stops the binding with an error.
    fragment.searchBarView = Utils.findRequiredViewAsType(source, R.id.searchBarView, "field 'searchBarView'", EditText.class);
    fragment.backToolbar = Utils.findRequiredViewAsType(source, R.id.backToolbar, "field 'backToolbar'", ImageButton.class);
    fragment.searchResetBtn = Utils.findRequiredViewAsType(source, R.id.searchResetBtn, "field 'searchResetBtn'", ImageView.class);
    fragment.searchResultCount = Utils.findRequiredViewAsType(source, R.id.searchResultCount, "field 'searchResultCount'", TextView.class);
    fragment.recycleList = Utils.findRequiredViewAsType(source, R.id.recycleList, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReaderSearchFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is read into a local first because the field is nulled here. A repeated unbind
    // call then fails at the check above.
    this.fragment = null;

    fragment.searchBarView = null;
    fragment.backToolbar = null;
    fragment.searchResetBtn = null;
    fragment.searchResultCount = null;
    fragment.recycleList = null;
  }
}
