/*
 * Binds the item_v3_last_movie layout to a cover image and a rating label under a LinearLayout
 * root. inflate builds the view tree and hands it to bind. bind resolves both children and throws
 * a NullPointerException naming the first missing ID.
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

public final class ItemV3LastMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView txtRating;

  private ItemV3LastMovieBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull TextView txtRating) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.txtRating = txtRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV3LastMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params to the inflater. The root is attached afterwards only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemV3LastMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_v3_last_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV3LastMovieBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are scoped to rootView, so reusing img_cover and txt_rating from other item layouts
    // does not cause clashes. id still names whichever lookup failed; a missing rating view yields
    // a message naming txt_rating.
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemV3LastMovieBinding((LinearLayout) rootView, imgCover, txtRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
