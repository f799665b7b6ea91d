/*
 * Binds the item_serie layout to typed fields for a cover image, a progress bar and a name label.
 * inflate builds the view tree and hands its root to bind. bind resolves the three children in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. Only a fully
 * resolved set of views produces a binding, so every public field is non-null once construction
 * succeeds.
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

public final class ItemSerieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSerieCover;

  @NonNull
  public final ProgressBar pbContinue;

  @NonNull
  public final TextView txtSerieName;

  private ItemSerieBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSerieCover,
      @NonNull ProgressBar pbContinue, @NonNull TextView txtSerieName) {
    this.rootView = rootView;
    this.imgSerieCover = imgSerieCover;
    this.pbContinue = pbContinue;
    this.txtSerieName = txtSerieName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets that container's layout params, then attaches it by
   * hand only on request. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerieBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one shared error path, and id records
    // which lookup failed. If the cover and progress bar resolve but the name does not, id is
    // R.id.txtSerieName when the exception is built.
    missingId: {
      id = R.id.imgSerieCover;
      ImageView imgSerieCover = ViewBindings.findChildViewById(rootView, id);
      if (imgSerieCover == null) {
        break missingId;
      }

      // The resource ID pb_continue differs in spelling from the field pbContinue. Renaming the ID
      // in the layout must be matched here.
      id = R.id.pb_continue;
      ProgressBar pbContinue = ViewBindings.findChildViewById(rootView, id);
      if (pbContinue == null) {
        break missingId;
      }

      id = R.id.txtSerieName;
      TextView txtSerieName = ViewBindings.findChildViewById(rootView, id);
      if (txtSerieName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSerieBinding((ConstraintLayout) rootView, imgSerieCover, pbContinue,
          txtSerieName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
