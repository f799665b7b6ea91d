/*
 * Gives typed access to the views of the fragment_series_detalhe layout. Either inflate overload
 * builds the tree and calls bind, which finds each of the eleven required children below the root;
 * the private constructor then stores them. Every field is final and set once, and the binding
 * holds only references into the caller's tree. A missing child makes bind throw, naming the first
 * absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class FragmentSeriesDetalheBinding implements ViewBinding {
  /**
   * Here the root is not also exposed as a public field; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RecyclerView rvEpisodios;

  @NonNull
  public final RecyclerView rvTemporadas;

  @NonNull
  public final ImageView seriesBg;

  @NonNull
  public final TextView txtCast;

  @NonNull
  public final TextView txtGenre;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtSerieName;

  @NonNull
  public final TextView txtSeriePlot;

  @NonNull
  public final TextView txtYear;

  /**
   * Only bind calls this, after all eleven lookups returned non-null, so no argument is null.
   */
  private FragmentSeriesDetalheBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull RecyclerView rvEpisodios, @NonNull RecyclerView rvTemporadas,
      @NonNull ImageView seriesBg, @NonNull TextView txtCast, @NonNull TextView txtGenre,
      @NonNull TextView txtRating, @NonNull TextView txtSerieName, @NonNull TextView txtSeriePlot,
      @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.rvEpisodios = rvEpisodios;
    this.rvTemporadas = rvTemporadas;
    this.seriesBg = seriesBg;
    this.txtCast = txtCast;
    this.txtGenre = txtGenre;
    this.txtRating = txtRating;
    this.txtSerieName = txtSerieName;
    this.txtSeriePlot = txtSeriePlot;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDetalheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDetalheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than parent, and bind
    // needs that root for its cast; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_series_detalhe, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesDetalheBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id before the lookup, so breaking out leaves id holding the view that
    // failed. The order follows the field declarations, with left_panel first; a root that is not
    // a ViewGroup therefore fails on left_panel.
    missingId: {
      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.rvEpisodios;
      RecyclerView rvEpisodios = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodios == null) {
        break missingId;
      }

      id = R.id.rvTemporadas;
      RecyclerView rvTemporadas = ViewBindings.findChildViewById(rootView, id);
      if (rvTemporadas == null) {
        break missingId;
      }

      id = R.id.series_bg;
      ImageView seriesBg = ViewBindings.findChildViewById(rootView, id);
      if (seriesBg == null) {
        break missingId;
      }

      id = R.id.txtCast;
      TextView txtCast = ViewBindings.findChildViewById(rootView, id);
      if (txtCast == null) {
        break missingId;
      }

      id = R.id.txtGenre;
      TextView txtGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtGenre == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtSerieName;
      TextView txtSerieName = ViewBindings.findChildViewById(rootView, id);
      if (txtSerieName == null) {
        break missingId;
      }

      id = R.id.txtSeriePlot;
      TextView txtSeriePlot = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriePlot == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that has every child but is not a
      // ConstraintLayout throws ClassCastException at this point instead of the missing-view
      // error.
      return new FragmentSeriesDetalheBinding((ConstraintLayout) rootView, leftPanel, rightPanel,
          rvEpisodios, rvTemporadas, seriesBg, txtCast, txtGenre, txtRating, txtSerieName,
          txtSeriePlot, txtYear);
    }
    // Turns the numeric id into its resource name, so the exception names the first view not found
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
