/*
 * Wraps the custom book download notification layout: a RelativeLayout root holding two
 * ImageViews, a Button, a ProgressBar, three TextViews and two inner RelativeLayout groups.
 * inflate inflates it unattached, can attach it to a parent and passes it to bind. bind resolves
 * all nine children by id in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find, so a returned wrapper has every field filled.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfCustomNotificationBookDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final Button btnDownloadCancle;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final ImageView playerClose;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView txtBookName;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtTitel;

  /**
   * Stores the views as given without checks; bind is the path that ensures they come from one
   * inflated layout and are non-null.
   */
  public LayoutOfCustomNotificationBookDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookImg, @NonNull Button btnDownloadCancle,
      @NonNull RelativeLayout contentArea, @NonNull RelativeLayout layoutText,
      @NonNull ImageView playerClose, @NonNull ProgressBar progressLoading,
      @NonNull TextView txtBookName, @NonNull TextView txtPercent, @NonNull TextView txtTitel) {
    this.rootView = rootView;
    this.bookImg = bookImg;
    this.btnDownloadCancle = btnDownloadCancle;
    this.contentArea = contentArea;
    this.layoutText = layoutText;
    this.playerClose = playerClose;
    this.progressLoading = progressLoading;
    this.txtBookName = txtBookName;
    this.txtPercent = txtPercent;
    this.txtTitel = txtTitel;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfCustomNotificationBookDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfCustomNotificationBookDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_of_custom_notification_book_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfCustomNotificationBookDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Field names are camel case while most ids use underscores, e.g. btnDownloadCancle is found
    // under R.id.btn_download_cancle; contentArea and progressLoading keep camel case in both.
    missingId: {
      id = R.id.book_img;
      ImageView bookImg = rootView.findViewById(id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.btn_download_cancle;
      // A view with this id that is not a Button fails the assignment with ClassCastException
      // rather than taking the missing-id path.
      Button btnDownloadCancle = rootView.findViewById(id);
      if (btnDownloadCancle == null) {
        break missingId;
      }

      id = R.id.contentArea;
      RelativeLayout contentArea = rootView.findViewById(id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.layout_text;
      RelativeLayout layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.player_close;
      ImageView playerClose = rootView.findViewById(id);
      if (playerClose == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.txt_book_name;
      TextView txtBookName = rootView.findViewById(id);
      if (txtBookName == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = rootView.findViewById(id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_titel;
      TextView txtTitel = rootView.findViewById(id);
      if (txtTitel == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new LayoutOfCustomNotificationBookDownloadBinding((RelativeLayout) rootView, bookImg,
          btnDownloadCancle, contentArea, layoutText, playerClose, progressLoading, txtBookName,
          txtPercent, txtTitel);
    }
    // If, say, txt_percent is missing, the lookups for book_img through txt_book_name have passed,
    // id holds R.id.txt_percent, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
