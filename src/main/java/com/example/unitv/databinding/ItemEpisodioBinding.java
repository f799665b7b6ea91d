/*
 * Binds the item_episodio layout to four typed fields, each found by id below a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind. bind checks each required child in
 * turn and throws, naming the first missing id, before any instance is created.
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

public final class ItemEpisodioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEpisodioCover;

  @NonNull
  public final ProgressBar progressResume;

  @NonNull
  public final TextView txtEpisodioPlot;

  @NonNull
  public final TextView txtEpisodioTitle;

  /**
   * Reached only through bind, and only after all four lookups returned non-null.
   */
  private ItemEpisodioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEpisodioCover, @NonNull ProgressBar progressResume,
      @NonNull TextView txtEpisodioPlot, @NonNull TextView txtEpisodioTitle) {
    this.rootView = rootView;
    this.imgEpisodioCover = imgEpisodioCover;
    this.progressResume = progressResume;
    this.txtEpisodioPlot = txtEpisodioPlot;
    this.txtEpisodioTitle = txtEpisodioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root gets layout params from parent but is not added to it. A
   * RecyclerView adapter needs this mode, because RecyclerView attaches item views itself.
   */
  @NonNull
  public static ItemEpisodioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_episodio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id always holds the id of the lookup that just ran; the
    // throw below reports that id when a check breaks out.
    missingId: {
      id = R.id.imgEpisodioCover;
      ImageView imgEpisodioCover = ViewBindings.findChildViewById(rootView, id);
      if (imgEpisodioCover == null) {
        break missingId;
      }

      id = R.id.progressResume;
      ProgressBar progressResume = ViewBindings.findChildViewById(rootView, id);
      if (progressResume == null) {
        break missingId;
      }

      id = R.id.txtEpisodioPlot;
      TextView txtEpisodioPlot = ViewBindings.findChildViewById(rootView, id);
      if (txtEpisodioPlot == null) {
        break missingId;
      }

      id = R.id.txtEpisodioTitle;
      TextView txtEpisodioTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEpisodioTitle == null) {
        break missingId;
      }

      // The root is not cast until here, so a root that holds all four children but is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view message.
      return new ItemEpisodioBinding((ConstraintLayout) rootView, imgEpisodioCover,
          progressResume, txtEpisodioPlot, txtEpisodioTitle);
    }
    // Only one id is named even if several views are missing, because the block exits at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
