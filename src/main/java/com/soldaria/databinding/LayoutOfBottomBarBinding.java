/*
 * Wraps the bottom navigation bar: a TableLayout root with five entries, audio, home, myFennodor,
 * video and vitrin, each made of a LinearLayout container, an AppCompatImageView and a TextView,
 * plus a separate bottomLine view. inflate inflates the bar unattached, adds it to a parent on
 * request and passes it to bind. bind looks up all sixteen child views one by one, in alphabetical
 * field order. The first view not found stops the lookup with a NullPointerException naming its
 * id, so a partly filled wrapper is never returned.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfBottomBarBinding implements ViewBinding {
  @NonNull
  public final TableLayout rootView;

  @NonNull
  public final LinearLayout audioContainer;

  @NonNull
  public final AppCompatImageView audioNavBtn;

  @NonNull
  public final TextView audioNavText;

  /**
   * bottomLine is typed as plain View, so a view of any type with that id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout homeContainer;

  @NonNull
  public final AppCompatImageView homeNavBtn;

  @NonNull
  public final TextView homeNavText;

  @NonNull
  public final LinearLayout myFennodorContainer;

  @NonNull
  public final AppCompatImageView myFennodorNavBtn;

  @NonNull
  public final TextView myFennodorNavText;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final AppCompatImageView videoNavBtn;

  @NonNull
  public final TextView videoNavText;

  @NonNull
  public final LinearLayout vitrinContainer;

  @NonNull
  public final AppCompatImageView vitrinNavBtn;

  @NonNull
  public final TextView vitrinNavText;

  /**
   * Takes each view already found by bind; the constructor stores them as given and checks
   * nothing, so callers building it directly must supply the matching views.
   */
  public LayoutOfBottomBarBinding(@NonNull TableLayout rootView,
      @NonNull LinearLayout audioContainer, @NonNull AppCompatImageView audioNavBtn,
      @NonNull TextView audioNavText, @NonNull View bottomLine,
      @NonNull LinearLayout homeContainer, @NonNull AppCompatImageView homeNavBtn,
      @NonNull TextView homeNavText, @NonNull LinearLayout myFennodorContainer,
      @NonNull AppCompatImageView myFennodorNavBtn, @NonNull TextView myFennodorNavText,
      @NonNull LinearLayout videoContainer, @NonNull AppCompatImageView videoNavBtn,
      @NonNull TextView videoNavText, @NonNull LinearLayout vitrinContainer,
      @NonNull AppCompatImageView vitrinNavBtn, @NonNull TextView vitrinNavText) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.audioNavBtn = audioNavBtn;
    this.audioNavText = audioNavText;
    this.bottomLine = bottomLine;
    this.homeContainer = homeContainer;
    this.homeNavBtn = homeNavBtn;
    this.homeNavText = homeNavText;
    this.myFennodorContainer = myFennodorContainer;
    this.myFennodorNavBtn = myFennodorNavBtn;
    this.myFennodorNavText = myFennodorNavText;
    this.videoContainer = videoContainer;
    this.videoNavBtn = videoNavBtn;
    this.videoNavText = videoNavText;
    this.vitrinContainer = vitrinContainer;
    this.vitrinNavBtn = vitrinNavBtn;
    this.vitrinNavText = vitrinNavText;
  }

  @NonNull
  @Override
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the bar root; the parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_of_bottom_bar, parent, false);
    // Adding by hand needs a non-null parent; with a null parent and attachToParent true, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfBottomBarBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure message after the block can name the right
    // view.
    int id;
    missingId: {
      // Each lookup below follows one pattern: set id, find the view, and break out if it is null.
      // A view of the wrong type under a matching id fails at the assignment with
      // ClassCastException instead.
      id = R.id.audioContainer;
      LinearLayout audioContainer = rootView.findViewById(id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audioNavBtn;
      AppCompatImageView audioNavBtn = rootView.findViewById(id);
      if (audioNavBtn == null) {
        break missingId;
      }

      id = R.id.audioNavText;
      TextView audioNavText = rootView.findViewById(id);
      if (audioNavText == null) {
        break missingId;
      }

      // A missing bottomLine is reported only after all three audio views were found, since the
      // lookups run in order.
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.homeContainer;
      LinearLayout homeContainer = rootView.findViewById(id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.homeNavBtn;
      AppCompatImageView homeNavBtn = rootView.findViewById(id);
      if (homeNavBtn == null) {
        break missingId;
      }

      id = R.id.homeNavText;
      TextView homeNavText = rootView.findViewById(id);
      if (homeNavText == null) {
        break missingId;
      }

      id = R.id.myFennodorContainer;
      LinearLayout myFennodorContainer = rootView.findViewById(id);
      if (myFennodorContainer == null) {
        break missingId;
      }

      id = R.id.myFennodorNavBtn;
      AppCompatImageView myFennodorNavBtn = rootView.findViewById(id);
      if (myFennodorNavBtn == null) {
        break missingId;
      }

      id = R.id.myFennodorNavText;
      TextView myFennodorNavText = rootView.findViewById(id);
      if (myFennodorNavText == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      LinearLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoNavBtn;
      AppCompatImageView videoNavBtn = rootView.findViewById(id);
      if (videoNavBtn == null) {
        break missingId;
      }

      id = R.id.videoNavText;
      TextView videoNavText = rootView.findViewById(id);
      if (videoNavText == null) {
        break missingId;
      }

      id = R.id.vitrinContainer;
      LinearLayout vitrinContainer = rootView.findViewById(id);
      if (vitrinContainer == null) {
        break missingId;
      }

      id = R.id.vitrinNavBtn;
      AppCompatImageView vitrinNavBtn = rootView.findViewById(id);
      if (vitrinNavBtn == null) {
        break missingId;
      }

      id = R.id.vitrinNavText;
      TextView vitrinNavText = rootView.findViewById(id);
      if (vitrinNavText == null) {
        break missingId;
      }

      // The root must be a TableLayout or this cast throws ClassCastException; it is reached only
      // once all sixteen views are present.
      return new LayoutOfBottomBarBinding((TableLayout) rootView, audioContainer, audioNavBtn,
          audioNavText, bottomLine, homeContainer, homeNavBtn, homeNavText, myFennodorContainer,
          myFennodorNavBtn, myFennodorNavText, videoContainer, videoNavBtn, videoNavText,
          vitrinContainer, vitrinNavBtn, vitrinNavText);
    }
    // For example, if homeNavText is absent, id still holds R.id.homeNavText here and the message
    // ends with that id's package:id/homeNavText name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
