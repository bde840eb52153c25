/*
 * Holds typed references to the views of the media_toc_top_layout resource: a RelativeLayout root
 * and seven required children. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every child by ID and calls the constructor only after all seven are found,
 * so a returned instance never has a null field. Callers that already hold an inflated tree can
 * call bind directly.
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

import com.torveNex.CoverView;
import com.soldaria.R;

public final class MediaTocTopLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final ImageView formatView;

  @NonNull
  public final TextView headerNarrator;

  @NonNull
  public final TextView headerWriter;

  @NonNull
  public final TextView percentView;

  @NonNull
  public final TextView totalTimeView;

  public MediaTocTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookName,
      @NonNull CoverView coverView, @NonNull ImageView formatView,
      @NonNull TextView headerNarrator, @NonNull TextView headerWriter,
      @NonNull TextView percentView, @NonNull TextView totalTimeView) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.coverView = coverView;
    this.formatView = formatView;
    this.headerNarrator = headerNarrator;
    this.headerWriter = headerWriter;
    this.percentView = percentView;
    this.totalTimeView = totalTimeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast from the view it was given, which is the top
    // of the bound tree.
    return rootView;
  }

  @NonNull
  public static MediaTocTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaTocTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attaching is always false here, so the inflater can take layout
    // parameters from the parent while the addView below does the attaching. A null parent with
    // attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.media_toc_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaTocTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this labeled block leaves id holding the
    // first missing view in lookup order. For example, if book_name and coverView are both absent,
    // only book_name is reported.
    missingId: {
      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.coverView;
      CoverView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.formatView;
      ImageView formatView = rootView.findViewById(id);
      if (formatView == null) {
        break missingId;
      }

      id = R.id.header_narrator;
      TextView headerNarrator = rootView.findViewById(id);
      if (headerNarrator == null) {
        break missingId;
      }

      id = R.id.header_writer;
      TextView headerWriter = rootView.findViewById(id);
      if (headerWriter == null) {
        break missingId;
      }

      id = R.id.percentView;
      TextView percentView = rootView.findViewById(id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.totalTimeView;
      TextView totalTimeView = rootView.findViewById(id);
      if (totalTimeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // seven children were found.
      return new MediaTocTopLayoutBinding((RelativeLayout) rootView, bookName, coverView,
          formatView, headerNarrator, headerWriter, percentView, totalTimeView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
