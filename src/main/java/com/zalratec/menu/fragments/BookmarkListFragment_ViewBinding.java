/*
 * Uses ButterKnife to put the RecyclerView with id recycleList, found in a layout View, into a
 * BookmarkListFragment's recycleList field, and clears that field again in unbind.
 */
package com.zalratec.menu.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennodor.reader.R;

public final class BookmarkListFragment_ViewBinding implements Unbinder {
  public BookmarkListFragment fragment;

  @UiThread
  public BookmarkListFragment_ViewBinding(BookmarkListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recycleList = Utils.findRequiredViewAsType(source, R.id.recycleList, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookmarkListFragment fragment = this.fragment;
    // Each binding can be unbound only once. A second call finds the fragment reference already
    // nulled and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recycleList = null;
  }
}
