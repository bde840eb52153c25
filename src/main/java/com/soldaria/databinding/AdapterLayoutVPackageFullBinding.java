/*
 * Exposes the views of the adapter_layout_v_package_full layout, whose root is a CardView, as
 * typed fields. inflate builds the tree and passes its root to bind. bind resolves nine children
 * by id, three of them count text views each paired with a LinearLayout frame, and passes them to
 * the constructor. It throws a NullPointerException naming the first id that is absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class AdapterLayoutVPackageFullBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so this field and getRoot return the same view bind was
   * given.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView audioCount;

  @NonNull
  public final LinearLayout audioFrame;

  @NonNull
  public final TextView bookCount;

  @NonNull
  public final LinearLayout bookFrame;

  @NonNull
  public final SimpleDraweeView cardImage;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoCount;

  @NonNull
  public final LinearLayout videoFrame;

  public AdapterLayoutVPackageFullBinding(@NonNull CardView rootView, @NonNull TextView audioCount,
      @NonNull LinearLayout audioFrame, @NonNull TextView bookCount,
      @NonNull LinearLayout bookFrame, @NonNull SimpleDraweeView cardImage,
      @NonNull RelativeLayout frame, @NonNull TextView title, @NonNull TextView videoCount,
      @NonNull LinearLayout videoFrame) {
    this.rootView = rootView;
    this.audioCount = audioCount;
    this.audioFrame = audioFrame;
    this.bookCount = bookCount;
    this.bookFrame = bookFrame;
    this.cardImage = cardImage;
    this.frame = frame;
    this.title = title;
    this.videoCount = videoCount;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutVPackageFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; a caller that wants the view on screen must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutVPackageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that parent
    // while still returning the root itself, which bind requires. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_layout_v_package_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutVPackageFullBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, which breaks out past the return with id still naming the
    // failed view. Example: if audioCount is found but audioFrame is not, the error names
    // audioFrame, and bookCount and the later ids are never searched.
    missingId: {
      id = R.id.audioCount;
      TextView audioCount = rootView.findViewById(id);
      if (audioCount == null) {
        break missingId;
      }

      id = R.id.audioFrame;
      LinearLayout audioFrame = rootView.findViewById(id);
      if (audioFrame == null) {
        break missingId;
      }

      id = R.id.bookCount;
      TextView bookCount = rootView.findViewById(id);
      if (bookCount == null) {
        break missingId;
      }

      id = R.id.bookFrame;
      LinearLayout bookFrame = rootView.findViewById(id);
      if (bookFrame == null) {
        break missingId;
      }

      id = R.id.cardImage;
      SimpleDraweeView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.frame;
      RelativeLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoCount;
      TextView videoCount = rootView.findViewById(id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.videoFrame;
      LinearLayout videoFrame = rootView.findViewById(id);
      if (videoFrame == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. A root that is not a CardView fails
      // here with a ClassCastException.
      return new AdapterLayoutVPackageFullBinding((CardView) rootView, audioCount, audioFrame,
          bookCount, bookFrame, cardImage, frame, title, videoCount, videoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
