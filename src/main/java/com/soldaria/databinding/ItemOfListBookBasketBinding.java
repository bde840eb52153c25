/*
 * Gives typed access to the views of the item_of_list_book_basket layout, whose root is a
 * LinearLayout. Either inflate overload builds the layout and hands its root to bind; a caller
 * holding an already-inflated root can call bind directly. bind looks up sixteen child views by id
 * and passes them, with the root, to the constructor, which stores them in public final fields. A
 * binding object exists only when every lookup succeeded, so callers read its fields without null
 * checks. If any view is missing, no object is built and a NullPointerException naming the first
 * missing id is thrown.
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

import com.melsaVik.componentFlexViews.DividerComponent;
import com.torveNex.CoverView;
import com.fennodor.views.FontTextView;
import com.soldaria.R;

/**
 * Holds one inflated row. The fields are final, so if the row's view tree is replaced, a new
 * binding must come from bind.
 */
public final class ItemOfListBookBasketBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bookCancelBas;

  @NonNull
  public final RelativeLayout bottomArea;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final ImageView formatIcon;

  @NonNull
  public final TextView formatText;

  @NonNull
  public final ImageView giftIcon;

  /**
   * A child found by the id linearLayout, not the root, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FontTextView mainPrice;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given and checks nothing. bind is the path that guarantees each argument
   * is non-null, so a direct caller must keep the NonNull contract itself.
   */
  public ItemOfListBookBasketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookCancelBas, @NonNull RelativeLayout bottomArea,
      @NonNull RelativeLayout contentArea, @NonNull CoverView coverView,
      @NonNull DividerComponent divider, @NonNull ImageView formatIcon,
      @NonNull TextView formatText, @NonNull ImageView giftIcon,
      @NonNull LinearLayout linearLayout, @NonNull FontTextView mainPrice,
      @NonNull FontTextView price, @NonNull LinearLayout priceContainer,
      @NonNull TextView publisher, @NonNull TextView secondSubtitle, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bookCancelBas = bookCancelBas;
    this.bottomArea = bottomArea;
    this.contentArea = contentArea;
    this.coverView = coverView;
    this.divider = divider;
    this.formatIcon = formatIcon;
    this.formatText = formatText;
    this.giftIcon = giftIcon;
    this.linearLayout = linearLayout;
    this.mainPrice = mainPrice;
    this.price = price;
    this.priceContainer = priceContainer;
    this.publisher = publisher;
    this.secondSubtitle = secondSubtitle;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
   * layout_ attributes are not applied and the row is attached nowhere.
   */
  @NonNull
  public static ItemOfListBookBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build matching layout params. Attachment there is
   * always false and is done by addView afterwards. If attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemOfListBookBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_list_book_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all sixteen ids. The root itself must be a LinearLayout,
   * or the cast at the end throws ClassCastException after every lookup has already passed.
   */
  @NonNull
  public static ItemOfListBookBasketBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any break jumps past the return to the throw below, so the constructor runs only when all
    // sixteen lookups found a view.
    missingId: {
      // Lookups run in this fixed order, so if both bookCancelBas and title are missing, the error
      // names bookCancelBas.
      id = R.id.bookCancelBas;
      ImageView bookCancelBas = rootView.findViewById(id);
      if (bookCancelBas == null) {
        break missingId;
      }

      id = R.id.bottomArea;
      RelativeLayout bottomArea = rootView.findViewById(id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.contentArea;
      RelativeLayout contentArea = rootView.findViewById(id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.coverView;
      CoverView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.formatIcon;
      ImageView formatIcon = rootView.findViewById(id);
      if (formatIcon == null) {
        break missingId;
      }

      id = R.id.formatText;
      TextView formatText = rootView.findViewById(id);
      if (formatText == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mainPrice;
      FontTextView mainPrice = rootView.findViewById(id);
      if (mainPrice == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = rootView.findViewById(id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.secondSubtitle;
      TextView secondSubtitle = rootView.findViewById(id);
      if (secondSubtitle == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemOfListBookBasketBinding((LinearLayout) rootView, bookCancelBas, bottomArea,
          contentArea, coverView, divider, formatIcon, formatText, giftIcon, linearLayout, mainPrice,
          price, priceContainer, publisher, secondSubtitle, subTitle, title);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // missing giftIcon gives a name ending in id/giftIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it. Reaching this line means the layout lacks
    // an id that this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
