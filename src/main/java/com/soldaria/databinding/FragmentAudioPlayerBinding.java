/*
 * Binds fragment_audio_player: a CoordinatorLayout root with its text views, cover views and three
 * included sub-layouts, each wrapped in its own binding class. inflate creates the tree and passes
 * it to bind. bind looks up plain views directly, and for each included layout it finds the root
 * by the include id, hands that view to the sub-binding's bind, and stores the result in a field.
 * The binding is returned only after every lookup and sub-bind has finished without a missing id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torveNex.ProductPageCoverView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class FragmentAudioPlayerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final RelativeLayout coverBackground;

  @NonNull
  public final ProductPageCoverView coverView;

  @NonNull
  public final SimpleDraweeView imageSongAlbumbgMid;

  /**
   * This field holds a nested binding rather than a view, so callers reach the include's children
   * through it.
   */
  @NonNull
  public final LayoutOfAudioPlayerToolbarBinding layoutOfAudioPlayerToolbar;

  @NonNull
  public final LayoutOfHalfTopPlayerBinding layoutOfHalfTopPlayer;

  @NonNull
  public final LayoutOfMainControllerPlayerBinding layoutOfMainControllerPlayer;

  @NonNull
  public final TextView narrator;

  /**
   * Takes sub-bindings that are already built, storing three ViewBinding objects alongside plain
   * views; bind is what creates them from the tree.
   */
  public FragmentAudioPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bookName, @NonNull RelativeLayout coverBackground,
      @NonNull ProductPageCoverView coverView, @NonNull SimpleDraweeView imageSongAlbumbgMid,
      @NonNull LayoutOfAudioPlayerToolbarBinding layoutOfAudioPlayerToolbar,
      @NonNull LayoutOfHalfTopPlayerBinding layoutOfHalfTopPlayer,
      @NonNull LayoutOfMainControllerPlayerBinding layoutOfMainControllerPlayer,
      @NonNull TextView narrator) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.coverBackground = coverBackground;
    this.coverView = coverView;
    this.imageSongAlbumbgMid = imageSongAlbumbgMid;
    this.layoutOfAudioPlayerToolbar = layoutOfAudioPlayerToolbar;
    this.layoutOfHalfTopPlayer = layoutOfHalfTopPlayer;
    this.layoutOfMainControllerPlayer = layoutOfMainControllerPlayer;
    this.narrator = narrator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value the inflated root, not the parent;
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order; a break anywhere skips all later lookups, the remaining
    // sub-binds and construction.
    missingId: {
      id = R.id.bookName;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.coverBackground;
      RelativeLayout coverBackground = rootView.findViewById(id);
      if (coverBackground == null) {
        break missingId;
      }

      id = R.id.coverView;
      ProductPageCoverView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.image_songAlbumbg_mid;
      SimpleDraweeView imageSongAlbumbgMid = rootView.findViewById(id);
      if (imageSongAlbumbgMid == null) {
        break missingId;
      }

      id = R.id.layoutOfAudioPlayerToolbar;
      // The include id locates the included layout's root, which is looked up as a plain View
      // because its concrete type is left to the sub-binding.
      View layoutOfAudioPlayerToolbar = rootView.findViewById(id);
      if (layoutOfAudioPlayerToolbar == null) {
        break missingId;
      }
      // The sub-binding is built right away, before the remaining lookups; if that call throws,
      // the exception propagates out of this method and narrator is never checked.
      LayoutOfAudioPlayerToolbarBinding binding_layoutOfAudioPlayerToolbar = LayoutOfAudioPlayerToolbarBinding.bind(layoutOfAudioPlayerToolbar);

      id = R.id.layout_of_half_top_player;
      View layoutOfHalfTopPlayer = rootView.findViewById(id);
      if (layoutOfHalfTopPlayer == null) {
        break missingId;
      }
      LayoutOfHalfTopPlayerBinding binding_layoutOfHalfTopPlayer = LayoutOfHalfTopPlayerBinding.bind(layoutOfHalfTopPlayer);

      // Follows the same two steps as the toolbar: a null check against this id, then delegation
      // to the matching binding's bind.
      id = R.id.layoutOfMainControllerPlayer;
      View layoutOfMainControllerPlayer = rootView.findViewById(id);
      if (layoutOfMainControllerPlayer == null) {
        break missingId;
      }
      LayoutOfMainControllerPlayerBinding binding_layoutOfMainControllerPlayer = LayoutOfMainControllerPlayerBinding.bind(layoutOfMainControllerPlayer);

      id = R.id.narrator;
      TextView narrator = rootView.findViewById(id);
      if (narrator == null) {
        break missingId;
      }

      // The three sub-bindings are passed in the order of the constructor's parameters; the cast
      // fails with ClassCastException for any root that is not a CoordinatorLayout.
      return new FragmentAudioPlayerBinding((CoordinatorLayout) rootView, bookName, coverBackground,
          coverView, imageSongAlbumbgMid, binding_layoutOfAudioPlayerToolbar,
          binding_layoutOfHalfTopPlayer, binding_layoutOfMainControllerPlayer, narrator);
    }
    // id here is whichever lookup broke out, for example R.id.narrator if only that view is
    // missing, since every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
