/*
 * Binds the top section of a series channel page: a LinearLayout root with title, subTitle, genre
 * and producedCountry text views plus an imdbFrame layout, an imdbValue text and an imdbView
 * image. bind finds the seven children by id in the order the fields are declared and constructs
 * the holder once all are present; the inflate overloads create the tree and delegate to it.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class SeriesChannelPageTopLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView genre;

  @NonNull
  public final RelativeLayout imdbFrame;

  @NonNull
  public final TextView imdbValue;

  @NonNull
  public final ImageView imdbView;

  @NonNull
  public final TextView producedCountry;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public SeriesChannelPageTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView genre,
      @NonNull RelativeLayout imdbFrame, @NonNull TextView imdbValue, @NonNull ImageView imdbView,
      @NonNull TextView producedCountry, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.genre = genre;
    this.imdbFrame = imdbFrame;
    this.imdbValue = imdbValue;
    this.imdbView = imdbView;
    this.producedCountry = producedCountry;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesChannelPageTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesChannelPageTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView below attaches by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.series_channel_page_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesChannelPageTopLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup; the break out of the labeled block keeps the last
    // value, so the exception names the view that was absent.
    int id;
    missingId: {
      id = R.id.genre;
      TextView genre = (TextView) rootView.findViewById(id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.imdbFrame;
      RelativeLayout imdbFrame = (RelativeLayout) rootView.findViewById(id);
      if (imdbFrame == null) {
        break missingId;
      }

      id = R.id.imdbValue;
      TextView imdbValue = (TextView) rootView.findViewById(id);
      if (imdbValue == null) {
        break missingId;
      }

      id = R.id.imdbView;
      ImageView imdbView = (ImageView) rootView.findViewById(id);
      if (imdbView == null) {
        break missingId;
      }

      id = R.id.producedCountry;
      TextView producedCountry = (TextView) rootView.findViewById(id);
      if (producedCountry == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the bound view is not a LinearLayout.
      return new SeriesChannelPageTopLayoutBinding((LinearLayout) rootView, genre, imdbFrame,
          imdbValue, imdbView, producedCountry, subTitle, title);
    }
    // For example, with genre present and imdbFrame absent the block breaks at the second lookup
    // and the message names imdbFrame, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
