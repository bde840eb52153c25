/*
 * Puts the recycleList RecyclerView of a HighlightListFragment's layout into the fragment's field
 * through ButterKnife. The constructor looks it up by id, and unbind sets the field back to null.
 */
package com.zalratec.menu.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennodor.reader.R;

public final class HighlightListFragment_ViewBinding implements Unbinder {
  public HighlightListFragment fragment;

  @UiThread
  public HighlightListFragment_ViewBinding(HighlightListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recycleList = Utils.findRequiredViewAsType(source, R.id.recycleList, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HighlightListFragment fragment = this.fragment;
    // The fragment reference is nulled before the field is cleared, so repeating unbind reaches
    // this check and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recycleList = null;
  }
}
