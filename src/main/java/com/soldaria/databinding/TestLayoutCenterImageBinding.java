/*
 * Gives typed access to a LinearLayout holding a single ImageView. inflate builds the tree from
 * R.layout.test_layout_center_image and hands it to bind. bind looks up myImage by ID and throws,
 * naming that ID, when the image is absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class TestLayoutCenterImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView myImage;

  public TestLayoutCenterImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myImage) {
    this.rootView = rootView;
    this.myImage = myImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutCenterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutCenterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params, then added only when asked, so
    // parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.test_layout_center_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutCenterImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, myImage is the only ID the exception can ever name.
      id = R.id.myImage;
      ImageView myImage = rootView.findViewById(id);
      if (myImage == null) {
        break missingId;
      }

      return new TestLayoutCenterImageBinding((LinearLayout) rootView, myImage);
    }
    // getResourceName needs the root's resources to turn the ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
