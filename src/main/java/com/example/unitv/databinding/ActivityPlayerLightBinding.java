/*
 * Holds the player view and progress bar of the activity_player_light layout, whose root is a
 * FrameLayout. inflate creates the layout and passes its root to bind, which looks up both
 * children by id and returns the binding, or throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class ActivityPlayerLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerViewLight;

  @NonNull
  public final ProgressBar progressBarLight;

  /**
   * Private, so it is called only from bind after both lookups succeed.
   */
  private ActivityPlayerLightBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView playerViewLight, @NonNull ProgressBar progressBarLight) {
    this.rootView = rootView;
    this.playerViewLight = playerViewLight;
    this.progressBarLight = progressBarLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated FrameLayout, not the parent, reaches bind.
    // Attaching is done separately when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerLightBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // player_view_light is checked first, so if both views are absent the message names it.
    missingId: {
      id = R.id.player_view_light;
      PlayerView playerViewLight = ViewBindings.findChildViewById(rootView, id);
      if (playerViewLight == null) {
        break missingId;
      }

      id = R.id.progress_bar_light;
      ProgressBar progressBarLight = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLight == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityPlayerLightBinding((FrameLayout) rootView, playerViewLight,
          progressBarLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
