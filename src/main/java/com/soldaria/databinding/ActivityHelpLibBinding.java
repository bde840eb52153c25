/*
 * Holds a RelativeLayout root with an ImageView, a CircleOverlayView and a TextView, each found by
 * id. inflate creates the view tree and always finishes through bind. bind checks the three
 * children in order and builds the holder only when all are present. The first one missing is
 * reported by resource name in a NullPointerException.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.model.CircleOverlayView;

public final class ActivityHelpLibBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final CircleOverlayView cicleOverlayBookSetting;

  @NonNull
  public final TextView txtHelpBookSetting;

  public ActivityHelpLibBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnOk,
      @NonNull CircleOverlayView cicleOverlayBookSetting, @NonNull TextView txtHelpBookSetting) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cicleOverlayBookSetting = cicleOverlayBookSetting;
    this.txtHelpBookSetting = txtHelpBookSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches afterwards when asked, and fails
    // with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_help_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpLibBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Leaving early keeps id at the failed lookup. For example, if btn_ok and
    // cicleOverlay_book_setting are found but txt_help_book_setting is not, the message names
    // txt_help_book_setting.
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cicleOverlay_book_setting;
      CircleOverlayView cicleOverlayBookSetting = rootView.findViewById(id);
      if (cicleOverlayBookSetting == null) {
        break missingId;
      }

      id = R.id.txt_help_book_setting;
      TextView txtHelpBookSetting = rootView.findViewById(id);
      if (txtHelpBookSetting == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityHelpLibBinding((RelativeLayout) rootView, btnOk, cicleOverlayBookSetting,
          txtHelpBookSetting);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
