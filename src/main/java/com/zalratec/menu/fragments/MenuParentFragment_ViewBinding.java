/*
 * Binds four views from a MenuParentFragment's layout into its fields through ButterKnife: the
 * ViewPager, the TabLayout, the title TextView and the back ImageButton. The constructor finds
 * each by id in the source View and casts it to the field's type. unbind nulls the same four
 * fields.
 */
package com.zalratec.menu.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennodor.reader.R;
import com.google.android.material.tabs.TabLayout;

public final class MenuParentFragment_ViewBinding implements Unbinder {
  public MenuParentFragment fragment;

  @UiThread
  public MenuParentFragment_ViewBinding(MenuParentFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type, so the layout and the field types must agree.
    fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    fragment.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", TabLayout.class);
    fragment.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    fragment.backToolbar = Utils.findRequiredViewAsType(source, R.id.backToolbar, "field 'backToolbar'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MenuParentFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.viewPager = null;
    fragment.tabView = null;
    fragment.toolbarTitle = null;
    fragment.backToolbar = null;
  }
}
