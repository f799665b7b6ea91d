/*
 * Binds the dialog_streamings_apps layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind casts the root, looks up the two required children by id and builds the
 * holder through the private constructor. overlayClose and getRoot both return the root
 * FrameLayout itself. If either child is missing, bind throws rather than returning a partly
 * filled binding.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class DialogStreamingsAppsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout overlayClose;

  @NonNull
  public final RecyclerView rvStreamings;

  @NonNull
  public final TextView txtTitle;

  private DialogStreamingsAppsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout overlayClose, @NonNull RecyclerView rvStreamings,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.overlayClose = overlayClose;
    this.rvStreamings = rvStreamings;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreamingsAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamingsAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that the parent only supplies layout params during inflation;
    // attaching is then done by hand below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_streamings_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreamingsAppsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a FrameLayout; no id is assigned for
      // this step.
      FrameLayout overlayClose = (FrameLayout) rootView;

      id = R.id.rv_streamings;
      RecyclerView rvStreamings = ViewBindings.findChildViewById(rootView, id);
      if (rvStreamings == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogStreamingsAppsBinding((FrameLayout) rootView, overlayClose, rvStreamings,
          txtTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
