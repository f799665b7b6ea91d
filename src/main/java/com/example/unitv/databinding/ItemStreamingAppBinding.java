/*
 * Binds the item_streaming_app layout, whose root is a CoresLayout, to an app icon and an app
 * label. inflate builds the view tree and passes its root to bind. bind resolves both children by
 * ID and throws a NullPointerException naming the first one that is absent.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.ui.CoresLayout;

public final class ItemStreamingAppBinding implements ViewBinding {
  @NonNull
  private final CoresLayout rootView;

  @NonNull
  public final ImageView imgApp;

  @NonNull
  public final TextView txtApp;

  private ItemStreamingAppBinding(@NonNull CoresLayout rootView, @NonNull ImageView imgApp,
      @NonNull TextView txtApp) {
    this.rootView = rootView;
    this.imgApp = imgApp;
    this.txtApp = txtApp;
  }

  @Override
  @NonNull
  public CoresLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to derive layout params, because false is passed. The root is
   * added to parent only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemStreamingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_streaming_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamingAppBinding bind(@NonNull View rootView) {
    int id;
    // id ends on the lookup that failed. With img_app present and txt_app missing, the error names
    // txt_app.
    missingId: {
      id = R.id.img_app;
      ImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.txt_app;
      TextView txtApp = ViewBindings.findChildViewById(rootView, id);
      if (txtApp == null) {
        break missingId;
      }

      // getRoot returns CoresLayout, so the layout's root must be that class, or this cast throws
      // ClassCastException.
      return new ItemStreamingAppBinding((CoresLayout) rootView, imgApp, txtApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
