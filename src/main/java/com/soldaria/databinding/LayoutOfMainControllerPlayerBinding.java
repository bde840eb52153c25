/*
 * Holds direct references to the twenty-four views of a LinearLayout-rooted controller layout.
 * These are five SuperImageButtons, a CircularSeekBar and a SeekBar, time and track labels,
 * download, sleep and speed frames with their icons and values, and several containers. inflate
 * inflates the layout and passes the root to bind. bind can also be called on a tree inflated
 * elsewhere. bind looks up every id in field order and calls the constructor only when all are
 * present, so a built instance never holds a null field. The object keeps no other state and
 * registers no listeners.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briteTec.uicomponent.CircularSeekBar;
import com.fennodor.views.FontTextView;
import com.fennodor.views.SuperImageButton;
import com.soldaria.R;

public final class LayoutOfMainControllerPlayerBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns: the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperImageButton btnBackward;

  @NonNull
  public final SuperImageButton btnForward;

  @NonNull
  public final SuperImageButton btnNext15;

  @NonNull
  public final SuperImageButton btnPlay;

  @NonNull
  public final SuperImageButton btnPre15;

  @NonNull
  public final LinearLayout buySampleBook;

  @NonNull
  public final CircularSeekBar circleProgress;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final RelativeLayout downloadingFrame;

  @NonNull
  public final LinearLayout drivingMode;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * This field is typed as SeekBar, not ProgressBar. SeekBar extends ProgressBar, so progress
   * calls work on it as well.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ConstraintLayout sleepFrame;

  @NonNull
  public final ImageView sleepIcon;

  @NonNull
  public final FontTextView sleepValue;

  @NonNull
  public final ConstraintLayout speedFrame;

  @NonNull
  public final ImageView speedIcon;

  @NonNull
  public final FontTextView speedValue;

  @NonNull
  public final LinearLayout tocContainer;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView trackName;

  public LayoutOfMainControllerPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull SuperImageButton btnBackward, @NonNull SuperImageButton btnForward,
      @NonNull SuperImageButton btnNext15, @NonNull SuperImageButton btnPlay,
      @NonNull SuperImageButton btnPre15, @NonNull LinearLayout buySampleBook,
      @NonNull CircularSeekBar circleProgress, @NonNull TextView currentTime,
      @NonNull ImageView downloadBtn, @NonNull RelativeLayout downloadLayout,
      @NonNull RelativeLayout downloadingFrame, @NonNull LinearLayout drivingMode,
      @NonNull RelativeLayout loadingContainer, @NonNull SeekBar progressBar,
      @NonNull LinearLayout progressContainer, @NonNull ConstraintLayout sleepFrame,
      @NonNull ImageView sleepIcon, @NonNull FontTextView sleepValue,
      @NonNull ConstraintLayout speedFrame, @NonNull ImageView speedIcon,
      @NonNull FontTextView speedValue, @NonNull LinearLayout tocContainer,
      @NonNull TextView totalTime, @NonNull TextView trackName) {
    this.rootView = rootView;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.btnNext15 = btnNext15;
    this.btnPlay = btnPlay;
    this.btnPre15 = btnPre15;
    this.buySampleBook = buySampleBook;
    this.circleProgress = circleProgress;
    this.currentTime = currentTime;
    this.downloadBtn = downloadBtn;
    this.downloadLayout = downloadLayout;
    this.downloadingFrame = downloadingFrame;
    this.drivingMode = drivingMode;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.sleepFrame = sleepFrame;
    this.sleepIcon = sleepIcon;
    this.sleepValue = sleepValue;
    this.speedFrame = speedFrame;
    this.speedIcon = speedIcon;
    this.speedValue = speedValue;
    this.tocContainer = tocContainer;
    this.totalTime = totalTime;
    this.trackName = trackName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfMainControllerPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfMainControllerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the root is added afterwards with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_of_main_controller_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfMainControllerPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step assigns id before its lookup, so any break leaves id set to the view that was
    // missing and drops to the throw after the block. Example: if the first nine views are found
    // but R.id.downloadLayout is not, id holds that value, the message names it, and the remaining
    // fourteen lookups never run.
    missingId: {
      id = R.id.btn_backward;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // that exists under this id with an unrelated type throws ClassCastException instead of the
      // missing-view exception. The search covers the root itself as well as its descendants.
      SuperImageButton btnBackward = rootView.findViewById(id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      SuperImageButton btnForward = rootView.findViewById(id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_next15;
      SuperImageButton btnNext15 = rootView.findViewById(id);
      if (btnNext15 == null) {
        break missingId;
      }

      id = R.id.btn_play;
      SuperImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_pre15;
      SuperImageButton btnPre15 = rootView.findViewById(id);
      if (btnPre15 == null) {
        break missingId;
      }

      id = R.id.buySampleBook;
      LinearLayout buySampleBook = rootView.findViewById(id);
      if (buySampleBook == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircularSeekBar circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ImageView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      RelativeLayout downloadLayout = rootView.findViewById(id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadingFrame;
      RelativeLayout downloadingFrame = rootView.findViewById(id);
      if (downloadingFrame == null) {
        break missingId;
      }

      id = R.id.drivingMode;
      LinearLayout drivingMode = rootView.findViewById(id);
      if (drivingMode == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.sleepFrame;
      ConstraintLayout sleepFrame = rootView.findViewById(id);
      if (sleepFrame == null) {
        break missingId;
      }

      id = R.id.sleepIcon;
      ImageView sleepIcon = rootView.findViewById(id);
      if (sleepIcon == null) {
        break missingId;
      }

      id = R.id.sleepValue;
      FontTextView sleepValue = rootView.findViewById(id);
      if (sleepValue == null) {
        break missingId;
      }

      id = R.id.speedFrame;
      ConstraintLayout speedFrame = rootView.findViewById(id);
      if (speedFrame == null) {
        break missingId;
      }

      id = R.id.speedIcon;
      ImageView speedIcon = rootView.findViewById(id);
      if (speedIcon == null) {
        break missingId;
      }

      id = R.id.speedValue;
      FontTextView speedValue = rootView.findViewById(id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.tocContainer;
      LinearLayout tocContainer = rootView.findViewById(id);
      if (tocContainer == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      // This is the last of the twenty-four lookups. Only after it succeeds is the root cast and
      // the object built.
      id = R.id.track_name;
      TextView trackName = rootView.findViewById(id);
      if (trackName == null) {
        break missingId;
      }

      // The root cast comes after every lookup. A root that is not a LinearLayout therefore fails
      // with ClassCastException only when all the children are present.
      return new LayoutOfMainControllerPlayerBinding((LinearLayout) rootView, btnBackward, btnForward,
          btnNext15, btnPlay, btnPre15, buySampleBook, circleProgress, currentTime, downloadBtn,
          downloadLayout, downloadingFrame, drivingMode, loadingContainer, progressBar,
          progressContainer, sleepFrame, sleepIcon, sleepValue, speedFrame, speedIcon, speedValue,
          tocContainer, totalTime, trackName);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that message, not as a dedicated
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
