/*
 * Binds the item_vod_stream layout to a cover image, a progress bar and a name label under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the three children in
 * order. bind throws a NullPointerException naming the first ID that is missing. Callers receive
 * either a binding with every field set or an exception, never a partly filled binding.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class ItemVodStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVodStreamCover;

  @NonNull
  public final ProgressBar progressVod;

  @NonNull
  public final TextView txtVodStreamName;

  private ItemVodStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVodStreamCover, @NonNull ProgressBar progressVod,
      @NonNull TextView txtVodStreamName) {
    this.rootView = rootView;
    this.imgVodStreamCover = imgVodStreamCover;
    this.progressVod = progressVod;
    this.txtVodStreamName = txtVodStreamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching, then adds the root manually if
   * asked. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemVodStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vod_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodStreamBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the shared error path after the block can name it. If the
    // cover resolves but progressVod does not, id is R.id.progressVod and txtVodStreamName is not
    // searched.
    missingId: {
      id = R.id.imgVodStreamCover;
      ImageView imgVodStreamCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVodStreamCover == null) {
        break missingId;
      }

      // Here the field name and the resource ID match exactly, unlike the progress bar in the
      // series item layout.
      id = R.id.progressVod;
      ProgressBar progressVod = ViewBindings.findChildViewById(rootView, id);
      if (progressVod == null) {
        break missingId;
      }

      id = R.id.txtVodStreamName;
      TextView txtVodStreamName = ViewBindings.findChildViewById(rootView, id);
      if (txtVodStreamName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemVodStreamBinding((ConstraintLayout) rootView, imgVodStreamCover, progressVod,
          txtVodStreamName);
    }
    // Reached only through a break. The ID is turned into its resource name for the message, which
    // is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
