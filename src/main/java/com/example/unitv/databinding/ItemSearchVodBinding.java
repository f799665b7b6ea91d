/*
 * Binds the item_search_vod layout to typed view fields. The inflate overloads build the view tree
 * and pass its root to bind, which looks up the poster image and the title text by ID and throws
 * if either is absent. Callers then fill imgPoster and txtTitle directly and use getRoot as the
 * item view.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class ItemSearchVodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final TextView txtTitle;

  private ItemSearchVodBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPoster,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgPoster = imgPoster;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static ItemSearchVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false leaves
    // attaching to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVodBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so a break leaves it on the first absent view. For example, if
    // the poster is found but the title is not, id is R.id.txtTitle and the message names that
    // resource.
    missingId: {
      id = R.id.imgPoster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemSearchVodBinding((LinearLayout) rootView, imgPoster, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
