/*
 * Holds a RelativeLayout root with a RectangleOverlayView, an ImageView and a TextView, each bound
 * to a final field. The inflate overloads inflate the layout and defer to bind. bind finds each
 * child by id in a fixed order and stops at the first that is missing. It then throws a
 * NullPointerException carrying that id's resource name; when all three are found it returns the
 * filled holder.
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
import com.model.RectangleOverlayView;

public final class ActivityHelpReadingbookBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RectangleOverlayView OverlayReadingbook;

  @NonNull
  public final ImageView btnOkReadingbook;

  @NonNull
  public final TextView txtHelpReadingbook;

  public ActivityHelpReadingbookBinding(@NonNull RelativeLayout rootView,
      @NonNull RectangleOverlayView OverlayReadingbook, @NonNull ImageView btnOkReadingbook,
      @NonNull TextView txtHelpReadingbook) {
    this.rootView = rootView;
    this.OverlayReadingbook = OverlayReadingbook;
    this.btnOkReadingbook = btnOkReadingbook;
    this.txtHelpReadingbook = txtHelpReadingbook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpReadingbookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpReadingbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; when attachToParent is true the root is added
    // by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_readingbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpReadingbookBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // OverlayReadingbook is checked first. If it is missing, neither the button nor the text is
    // looked up, and the error names the overlay id.
    missingId: {
      id = R.id.Overlay_readingbook;
      RectangleOverlayView OverlayReadingbook = rootView.findViewById(id);
      if (OverlayReadingbook == null) {
        break missingId;
      }

      id = R.id.btn_ok_readingbook;
      ImageView btnOkReadingbook = rootView.findViewById(id);
      if (btnOkReadingbook == null) {
        break missingId;
      }

      id = R.id.txt_help_readingbook;
      TextView txtHelpReadingbook = rootView.findViewById(id);
      if (txtHelpReadingbook == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityHelpReadingbookBinding((RelativeLayout) rootView, OverlayReadingbook,
          btnOkReadingbook, txtHelpReadingbook);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
