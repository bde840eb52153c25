/*
 * Binds fragment_allsongs, a RelativeLayout root holding one ListView under the id
 * recycler_allSongs, exposed as recyclerAllSongs. inflate creates the tree and hands it to bind;
 * bind finds the list and constructs the binding, or throws naming the missing id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class FragmentAllsongsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView recyclerAllSongs;

  public FragmentAllsongsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView recyclerAllSongs) {
    this.rootView = rootView;
    this.recyclerAllSongs = recyclerAllSongs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllsongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllsongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the addView below so that
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_allsongs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllsongsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The Java field name differs from this resource id; the lookup uses only the id, so
      // renaming the field does not affect it.
      id = R.id.recycler_allSongs;
      ListView recyclerAllSongs = rootView.findViewById(id);
      if (recyclerAllSongs == null) {
        break missingId;
      }

      return new FragmentAllsongsBinding((RelativeLayout) rootView, recyclerAllSongs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
