/*
 * Binds the item_top10_number layout to two image views and a rating label under a FrameLayout
 * root. inflate produces the view tree and passes it to bind. bind looks up img_cover, then
 * img_number, then txt_rating, and throws a NullPointerException naming the first ID it cannot
 * find. A binding therefore exists only when all three views were located.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class ItemTop10NumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both image fields have the same type, so only their IDs tell them apart. Swapping img_cover
   * and img_number in the layout would not fail here.
   */
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgNumber;

  @NonNull
  public final TextView txtRating;

  private ItemTop10NumberBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView imgNumber, @NonNull TextView txtRating) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgNumber = imgNumber;
    this.txtRating = txtRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTop10NumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With false passed to the inflater, parent only supplies layout params. Attaching happens below
   * when requested, which requires a non-null parent.
   */
  @NonNull
  public static ItemTop10NumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top10_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTop10NumberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before checking for null, so the error path reports the exact
    // missing view. For example, if img_number is absent, the loop stops there and txt_rating is
    // never searched.
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_number;
      ImageView imgNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgNumber == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemTop10NumberBinding((FrameLayout) rootView, imgCover, imgNumber, txtRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
