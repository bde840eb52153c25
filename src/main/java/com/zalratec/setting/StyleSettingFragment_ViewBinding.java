/*
 * Binds nine views from a StyleSettingFragment's layout into its fields through ButterKnife. These
 * are four SuperImageButtons for raising and lowering line spacing and font size, two TextViews
 * for the values, RecyclerViews for fonts and theme colours, and a brightness SeekBar. The
 * constructor looks each one up by id and casts it. unbind clears all nine fields in the same
 * order.
 */
package com.zalratec.setting;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennodor.reader.R;
import com.fennodor.views.SuperImageButton;

public final class StyleSettingFragment_ViewBinding implements Unbinder {
  public StyleSettingFragment fragment;

  @UiThread
  public StyleSettingFragment_ViewBinding(StyleSettingFragment fragment, View source) {
    this.fragment = fragment;

    // The spacing and font-size buttons must be SuperImageButton views in the layout. Any other
    // view type under these ids makes findRequiredViewAsType fail.
    fragment.decreaseLineSpace = Utils.findRequiredViewAsType(source, R.id.decreaseLineSpace, "field 'decreaseLineSpace'", SuperImageButton.class);
    fragment.increaseLineSpace = Utils.findRequiredViewAsType(source, R.id.increaseLineSpace, "field 'increaseLineSpace'", SuperImageButton.class);
    fragment.decreaseFontSize = Utils.findRequiredViewAsType(source, R.id.decreaseFontSize, "field 'decreaseFontSize'", SuperImageButton.class);
    fragment.increaseFontSize = Utils.findRequiredViewAsType(source, R.id.increaseFontSize, "field 'increaseFontSize'", SuperImageButton.class);
    fragment.lineSpaceValue = Utils.findRequiredViewAsType(source, R.id.lineSpaceValue, "field 'lineSpaceValue'", TextView.class);
    fragment.fontSizeValue = Utils.findRequiredViewAsType(source, R.id.fontSizeValue, "field 'fontSizeValue'", TextView.class);
    fragment.fontListView = Utils.findRequiredViewAsType(source, R.id.fontListView, "field 'fontListView'", RecyclerView.class);
    fragment.themeColorListView = Utils.findRequiredViewAsType(source, R.id.themeColorListView, "field 'themeColorListView'", RecyclerView.class);
    // The brightness control is typed as SeekBar, so the layout view under brightnessView must be
    // a SeekBar or one of its subclasses.
    fragment.brightnessView = Utils.findRequiredViewAsType(source, R.id.brightnessView, "field 'brightnessView'", SeekBar.class);
  }

  @Override
  public void unbind() {
    StyleSettingFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields are cleared, so calling unbind a second time
    // throws at the check above.
    this.fragment = null;

    fragment.decreaseLineSpace = null;
    fragment.increaseLineSpace = null;
    fragment.decreaseFontSize = null;
    fragment.increaseFontSize = null;
    fragment.lineSpaceValue = null;
    fragment.fontSizeValue = null;
    fragment.fontListView = null;
    fragment.themeColorListView = null;
    fragment.brightnessView = null;
  }
}
