/*
 * Binds the item_playlist_custom layout, whose root is a CardView, to three typed child views.
 * inflate creates the tree and passes its root to bind. bind finds each child by id beneath that
 * root, then either constructs the binding or throws, naming the first absent id.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class ItemPlaylistCustomBinding implements ViewBinding {
  /**
   * Typed as CardView to match getRoot; the cast at the end of bind requires the layout's root to
   * be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final TextView txtPlaylistName;

  @NonNull
  public final TextView txtPlaylistType;

  private ItemPlaylistCustomBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerItem, @NonNull TextView txtPlaylistName,
      @NonNull TextView txtPlaylistType) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.txtPlaylistName = txtPlaylistName;
    this.txtPlaylistType = txtPlaylistType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; the root is added to it by hand only
   * when attachToParent is true, and a null parent then fails on addView.
   */
  @NonNull
  public static ItemPlaylistCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_playlist_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The three lookups run in the order container_item, txt_playlist_name, txt_playlist_type; a
    // break stops at the first failure and skips the rest.
    missingId: {
      id = R.id.container_item;
      LinearLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.txt_playlist_name;
      TextView txtPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistName == null) {
        break missingId;
      }

      id = R.id.txt_playlist_type;
      TextView txtPlaylistType = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistType == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. A root that is not a CardView but holds
      // all three children throws ClassCastException here.
      return new ItemPlaylistCustomBinding((CardView) rootView, containerItem, txtPlaylistName,
          txtPlaylistType);
    }
    // For example, a missing txt_playlist_type yields a resource name ending in
    // :id/txt_playlist_type, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
