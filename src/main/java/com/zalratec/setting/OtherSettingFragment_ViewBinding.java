/*
 * Binds two CheckBox views from an OtherSettingFragment's layout into its fields with ButterKnife:
 * one for turning pages with the volume keys and one for automatic brightness. unbind nulls both.
 */
package com.zalratec.setting;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennodor.reader.R;

public final class OtherSettingFragment_ViewBinding implements Unbinder {
  public OtherSettingFragment fragment;

  @UiThread
  public OtherSettingFragment_ViewBinding(OtherSettingFragment fragment, View source) {
    this.fragment = fragment;

    // Both views are required lookups. A missing id, or a view that is not a CheckBox, makes the
    // binding fail.
    fragment.pageTurnWithVolumeSwitch = Utils.findRequiredViewAsType(source, R.id.pageTurnWithVolumeSwitch, "field 'pageTurnWithVolumeSwitch'", CheckBox.class);
    fragment.autoBrightnessSwitch = Utils.findRequiredViewAsType(source, R.id.autoBrightnessSwitch, "field 'autoBrightnessSwitch'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OtherSettingFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.pageTurnWithVolumeSwitch = null;
    fragment.autoBrightnessSwitch = null;
  }
}
