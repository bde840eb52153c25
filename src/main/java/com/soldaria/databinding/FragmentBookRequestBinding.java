/*
 * Holds typed references to the views of R.layout.fragment_book_request, whose root is a
 * LinearLayout. Among them are two EditText fields, a RadioGroup, three RadioButtons, mainAppBar,
 * toolbar and the MainButton sendRequestForBook. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up twelve views by id and builds the instance only if every
 * one is present; otherwise the first absent id in its lookup order is reported in a
 * NullPointerException.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentBookRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Named after its id, R.id.RelativeLayout1, as it stands, and typed ScrollView; bind reads it as
   * a ScrollView.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final RadioButton audioType;

  @NonNull
  public final EditText bookTitle;

  @NonNull
  public final LinearLayout checkBoxAreaAudio;

  @NonNull
  public final EditText desc;

  @NonNull
  public final LinearLayout layoutOfBookRequest;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final MainButton sendRequestForBook;

  @NonNull
  public final RadioButton textType;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The RadioGroup. Its getCheckedRadioButtonId returns -1 while no button in the group is
   * checked.
   */
  @NonNull
  public final RadioGroup type;

  @NonNull
  public final RadioButton videoType;

  /**
   * Assigns each argument to its field without checks. An instance built here, outside bind, has
   * no guarantee that the views are non-null or come from one tree.
   */
  public FragmentBookRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull RadioButton audioType,
      @NonNull EditText bookTitle, @NonNull LinearLayout checkBoxAreaAudio, @NonNull EditText desc,
      @NonNull LinearLayout layoutOfBookRequest, @NonNull AppBarLayout mainAppBar,
      @NonNull MainButton sendRequestForBook, @NonNull RadioButton textType,
      @NonNull Toolbar toolbar, @NonNull RadioGroup type, @NonNull RadioButton videoType) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.audioType = audioType;
    this.bookTitle = bookTitle;
    this.checkBoxAreaAudio = checkBoxAreaAudio;
    this.desc = desc;
    this.layoutOfBookRequest = layoutOfBookRequest;
    this.mainAppBar = mainAppBar;
    this.sendRequestForBook = sendRequestForBook;
    this.textType = textType;
    this.toolbar = toolbar;
    this.type = type;
    this.videoType = videoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookRequestBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent means the root's layout_* attributes are dropped and the view comes back
    // detached.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static FragmentBookRequestBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach off lets the root get LayoutParams suited to parent, and keeps the
    // inflated root as the value passed to bind.
    View root = layoutInflater.inflate(R.layout.fragment_book_request, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookRequestBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place. For example, if desc
    // and videoType are both missing, desc is looked up earlier and its name appears in the
    // message.
    missingId: {
      id = R.id.RelativeLayout1;
      ScrollView RelativeLayout1 = rootView.findViewById(id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.audioType;
      RadioButton audioType = rootView.findViewById(id);
      if (audioType == null) {
        break missingId;
      }

      id = R.id.bookTitle;
      EditText bookTitle = rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.checkBoxAreaAudio;
      LinearLayout checkBoxAreaAudio = rootView.findViewById(id);
      if (checkBoxAreaAudio == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.layoutOfBookRequest;
      LinearLayout layoutOfBookRequest = rootView.findViewById(id);
      if (layoutOfBookRequest == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.sendRequestForBook;
      MainButton sendRequestForBook = rootView.findViewById(id);
      if (sendRequestForBook == null) {
        break missingId;
      }

      id = R.id.textType;
      RadioButton textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type;
      RadioGroup type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.videoType;
      RadioButton videoType = rootView.findViewById(id);
      if (videoType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout instead of being found by id, so a different root type
      // throws ClassCastException here.
      return new FragmentBookRequestBinding((LinearLayout) rootView, RelativeLayout1, audioType,
          bookTitle, checkBoxAreaAudio, desc, layoutOfBookRequest, mainAppBar, sendRequestForBook,
          textType, toolbar, type, videoType);
    }
    // getResourceName converts the id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
