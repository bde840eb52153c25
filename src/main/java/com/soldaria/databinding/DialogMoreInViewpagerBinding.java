/*
 * Binds the "more in viewpager" dialog layout, whose RelativeLayout root also serves as the
 * message action container, together with a close image and a content text view. inflate creates
 * the view tree and passes its root to bind; bind looks up the two children by id and throws,
 * naming the first missing id, if either is absent.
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

public final class DialogMoreInViewpagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closePage;

  /**
   * Refers to the same object as rootView, because bind fills it from the root instead of looking
   * up a child.
   */
  @NonNull
  public final RelativeLayout messageActionContainer;

  @NonNull
  public final TextView moreContentInViewPager;

  public DialogMoreInViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closePage, @NonNull RelativeLayout messageActionContainer,
      @NonNull TextView moreContentInViewPager) {
    this.rootView = rootView;
    this.closePage = closePage;
    this.messageActionContainer = messageActionContainer;
    this.moreContentInViewPager = moreContentInViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreInViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreInViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still decides the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_more_in_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreInViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closePage;
      ImageView closePage = rootView.findViewById(id);
      if (closePage == null) {
        break missingId;
      }

      // Taken from the root itself, so there is no id to check here and id keeps the closePage
      // value until the next lookup.
      RelativeLayout messageActionContainer = (RelativeLayout) rootView;

      id = R.id.moreContentInViewPager;
      TextView moreContentInViewPager = rootView.findViewById(id);
      if (moreContentInViewPager == null) {
        break missingId;
      }

      // Both this cast and the one above require a RelativeLayout root; any other root type throws
      // ClassCastException.
      return new DialogMoreInViewpagerBinding((RelativeLayout) rootView, closePage,
          messageActionContainer, moreContentInViewPager);
    }
    // id names whichever of the two lookups returned null, since each assignment comes just before
    // its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
