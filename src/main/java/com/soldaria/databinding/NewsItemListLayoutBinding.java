/*
 * Binds the news_item_list_layout resource, whose root is a LinearLayout, to typed fields. The
 * child with ID logo is held as a nested CircleImageViewLayoutBinding. inflate creates the tree
 * and delegates to bind. bind searches nine child IDs in a fixed order and wraps the logo child
 * with the nested binding's own bind. At the first absent ID it throws NullPointerException with
 * that ID's resource name.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class NewsItemListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * A nested binding, not a view: reach the logo child's own views through this field rather than
   * through rootView.
   */
  @NonNull
  public final CircleImageViewLayoutBinding logo;

  @NonNull
  public final TextView readingDuration;

  @NonNull
  public final TextView title;

  public NewsItemListLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardImage,
      @NonNull TextView category, @NonNull LinearLayout contentArea,
      @NonNull DividerComponent dividerFrame, @NonNull TextView iconTitle,
      @NonNull SimpleDraweeView image, @NonNull CircleImageViewLayoutBinding logo,
      @NonNull TextView readingDuration, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.category = category;
    this.contentArea = contentArea;
    this.dividerFrame = dividerFrame;
    this.iconTitle = iconTitle;
    this.image = image;
    this.logo = logo;
    this.readingDuration = readingDuration;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that returns a detached tree; the caller attaches getRoot() to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater use the parent's layout parameters.
    // The explicit addView then attaches, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.news_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when several views are absent the exception names only
    // the earliest one in this order.
    missingId: {
      id = R.id.cardImage;
      CardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.contentArea;
      LinearLayout contentArea = rootView.findViewById(id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      TextView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      // Found as a plain View because only the nested binding built from it is stored.
      View logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. An exception
      // thrown inside it propagates unchanged and is not reported through id.
      CircleImageViewLayoutBinding binding_logo = CircleImageViewLayoutBinding.bind(logo);

      id = R.id.readingDuration;
      TextView readingDuration = rootView.findViewById(id);
      if (readingDuration == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new NewsItemListLayoutBinding((LinearLayout) rootView, cardImage, category,
          contentArea, dividerFrame, iconTitle, image, binding_logo, readingDuration, title);
    }
    // Only breaks reach here; the resource name of the failed ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
