/*
 * Holds typed references to the thirteen views of the fragment_complete_profile layout, whose root
 * is a ScrollView. Callers get an instance from inflate, which builds the layout and passes its
 * root to bind, or by calling bind on a view tree that is already inflated. bind looks up each
 * view by id in a fixed order. It either returns a filled instance or throws on the first id it
 * cannot find, so an instance that bind returns has no null fields.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbenor.EditTextClickable;
import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class FragmentCompleteProfileBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns; bind obtains it by casting the view it receives, not
   * by an id lookup.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView enterFennodor;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final ImageView eyeRepeat;

  @NonNull
  public final TextView fennodorCondition;

  @NonNull
  public final ImageView loginProfile;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditTextClickable passValue;

  @NonNull
  public final EditTextClickable passValueRepeat;

  @NonNull
  public final RelativeLayout passValueRepeatArea;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final MainButton saveBtn;

  @NonNull
  public final RelativeLayout titleImgContainer;

  /**
   * Only stores the references it is given and checks nothing, so the non-null guarantee comes
   * from bind, not from this constructor.
   */
  public FragmentCompleteProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextView enterFennodor, @NonNull TextView errorText, @NonNull ImageView eye,
      @NonNull ImageView eyeRepeat, @NonNull TextView fennodorCondition,
      @NonNull ImageView loginProfile, @NonNull EditText name,
      @NonNull EditTextClickable passValue, @NonNull EditTextClickable passValueRepeat,
      @NonNull RelativeLayout passValueRepeatArea, @NonNull ProgressBar progressLoading,
      @NonNull MainButton saveBtn, @NonNull RelativeLayout titleImgContainer) {
    this.rootView = rootView;
    this.enterFennodor = enterFennodor;
    this.errorText = errorText;
    this.eye = eye;
    this.eyeRepeat = eyeRepeat;
    this.fennodorCondition = fennodorCondition;
    this.loginProfile = loginProfile;
    this.name = name;
    this.passValue = passValue;
    this.passValueRepeat = passValueRepeat;
    this.passValueRepeatArea = passValueRepeatArea;
    this.progressLoading = progressLoading;
    this.saveBtn = saveBtn;
    this.titleImgContainer = titleImgContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is off here; addView below attaches the
    // root only when asked, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and set before every lookup, so after a break it still
    // holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; if both eye and saveBtn were absent,
      // only eye would be reported.
      id = R.id.enterFennodor;
      TextView enterFennodor = rootView.findViewById(id);
      if (enterFennodor == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = rootView.findViewById(id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.eyeRepeat;
      ImageView eyeRepeat = rootView.findViewById(id);
      if (eyeRepeat == null) {
        break missingId;
      }

      id = R.id.fennodorCondition;
      TextView fennodorCondition = rootView.findViewById(id);
      if (fennodorCondition == null) {
        break missingId;
      }

      id = R.id.login_profile;
      ImageView loginProfile = rootView.findViewById(id);
      if (loginProfile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passValue;
      EditTextClickable passValue = rootView.findViewById(id);
      if (passValue == null) {
        break missingId;
      }

      id = R.id.passValueRepeat;
      EditTextClickable passValueRepeat = rootView.findViewById(id);
      if (passValueRepeat == null) {
        break missingId;
      }

      id = R.id.passValueRepeatArea;
      RelativeLayout passValueRepeatArea = rootView.findViewById(id);
      if (passValueRepeatArea == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MainButton saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleImgContainer;
      RelativeLayout titleImgContainer = rootView.findViewById(id);
      if (titleImgContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView, even when every
      // child view was found.
      return new FragmentCompleteProfileBinding((ScrollView) rootView, enterFennodor, errorText, eye,
          eyeRepeat, fennodorCondition, loginProfile, name, passValue, passValueRepeat,
          passValueRepeatArea, progressLoading, saveBtn, titleImgContainer);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // name, e.g. one ending in id/login_profile when the loginProfile lookup failed, so the
    // message shows the layout id rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
