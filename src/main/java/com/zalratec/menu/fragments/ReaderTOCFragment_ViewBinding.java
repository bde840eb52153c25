/*
 * Binds the recycleList RecyclerView from a ReaderTOCFragment's layout into its field with
 * ButterKnife, and clears the field in unbind.
 */
package com.zalratec.menu.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennodor.reader.R;

public final class ReaderTOCFragment_ViewBinding implements Unbinder {
  public ReaderTOCFragment fragment;

  @UiThread
  public ReaderTOCFragment_ViewBinding(ReaderTOCFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recycleList = Utils.findRequiredViewAsType(source, R.id.recycleList, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReaderTOCFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call on this object throw instead of
    // touching the fragment again.
    this.fragment = null;

    fragment.recycleList = null;
  }
}
