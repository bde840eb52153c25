/*
 * Binds a RelativeLayout-rooted layout containing a RecyclerView, a ProgressBar, a back ImageView,
 * a custom button view and a header container. Either inflate overload builds the tree and passes
 * it to bind, which resolves the six children by ID and constructs the binding only if every
 * lookup succeeds. The first missing child ends binding with a NullPointerException naming its
 * resource ID.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class FragmentchildMostplayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MainButton downloadAllStateView;

  @NonNull
  public final ProgressBar progressLoadingC;

  @NonNull
  public final RecyclerView recyclerAllSongs;

  /**
   * Despite the name, this is a RelativeLayout found under the toolbar ID, not a Toolbar widget,
   * so Toolbar methods are not available on it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  public FragmentchildMostplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout container, @NonNull MainButton downloadAllStateView,
      @NonNull ProgressBar progressLoadingC, @NonNull RecyclerView recyclerAllSongs,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.downloadAllStateView = downloadAllStateView;
    this.progressLoadingC = progressLoadingC;
    this.recyclerAllSongs = recyclerAllSongs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentchildMostplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout parameters; when attachToParent is true, addView is
   * called on parent, which must then be non-null.
   */
  @NonNull
  public static FragmentchildMostplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmentchild_mostplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentchildMostplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.downloadAllStateView;
      MainButton downloadAllStateView = rootView.findViewById(id);
      if (downloadAllStateView == null) {
        break missingId;
      }

      id = R.id.progressLoadingC;
      ProgressBar progressLoadingC = rootView.findViewById(id);
      if (progressLoadingC == null) {
        break missingId;
      }

      // The field name differs from the ID: recycler_allSongs is bound to recyclerAllSongs.
      id = R.id.recycler_allSongs;
      RecyclerView recyclerAllSongs = rootView.findViewById(id);
      if (recyclerAllSongs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise this throws
      // ClassCastException after all children were already found.
      return new FragmentchildMostplayBinding((RelativeLayout) rootView, back, container,
          downloadAllStateView, progressLoadingC, recyclerAllSongs, toolbar);
    }
    // id holds the ID of the lookup that returned null, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
