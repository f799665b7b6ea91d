/*
 * Holds typed references to the views of the fragment_filmes layout so callers reach them through
 * fields instead of repeated id lookups. The two inflate methods build the view tree from that
 * layout, optionally add it to a parent, then hand the root to bind. bind looks up each required
 * child by resource id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. Otherwise it passes every view to the private constructor. All fields
 * are final, so a binding stays tied to the one view tree it was built from, and a re-inflated
 * layout needs a new binding.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.activities.BackgroundView;
import com.example.unitv.activities.LogoView;

public final class FragmentFilmesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as fullContainer, because bind fills both from the
   * view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView backgroundView2;

  @NonNull
  public final View dividerHome;

  @NonNull
  public final View dividerLive;

  @NonNull
  public final View dividerMovie;

  @NonNull
  public final View dividerSeries;

  @NonNull
  public final EditText etSearch;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final View gradiente1;

  @NonNull
  public final View horizontalDivider;

  /**
   * Guideline references are required like every other view here, so removing a guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline horizontalLine1;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageMainSearch;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LogoView logoImage;

  @NonNull
  public final LinearLayout lyBack;

  @NonNull
  public final ConstraintLayout lyMainSearch;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final ImageView movieLogo;

  @NonNull
  public final RecyclerView rvCategorias;

  @NonNull
  public final RecyclerView rvFilmes;

  @NonNull
  public final TextView seriesCategoryText;

  @NonNull
  public final RecyclerView sortSpinner;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCategoryTitle;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtMovie;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final TextView txtSeries;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final Guideline verticalLine1;

  /**
   * Only bind calls this, and bind reaches it only after every lookup succeeded, so no field ends
   * up null even though nothing is checked here.
   */
  private FragmentFilmesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView backgroundView2, @NonNull View dividerHome,
      @NonNull View dividerLive, @NonNull View dividerMovie, @NonNull View dividerSeries,
      @NonNull EditText etSearch, @NonNull ConstraintLayout fullContainer, @NonNull View gradiente1,
      @NonNull View horizontalDivider, @NonNull Guideline horizontalLine1,
      @NonNull ImageView imageBack, @NonNull ImageView imageBg, @NonNull ImageView imageMainSearch,
      @NonNull ImageView imageSearch, @NonNull ImageView imageView2, @NonNull LogoView logoImage,
      @NonNull LinearLayout lyBack, @NonNull ConstraintLayout lyMainSearch,
      @NonNull LinearLayout lySearch, @NonNull ImageView movieLogo,
      @NonNull RecyclerView rvCategorias, @NonNull RecyclerView rvFilmes,
      @NonNull TextView seriesCategoryText, @NonNull RecyclerView sortSpinner,
      @NonNull TextView txtBack, @NonNull TextView txtCategory, @NonNull TextView txtCategoryTitle,
      @NonNull TextView txtHome, @NonNull TextView txtLive, @NonNull TextView txtMovie,
      @NonNull TextView txtSearch, @NonNull TextView txtSeries, @NonNull View verticalDivider1,
      @NonNull Guideline verticalLine1) {
    this.rootView = rootView;
    this.backgroundView2 = backgroundView2;
    this.dividerHome = dividerHome;
    this.dividerLive = dividerLive;
    this.dividerMovie = dividerMovie;
    this.dividerSeries = dividerSeries;
    this.etSearch = etSearch;
    this.fullContainer = fullContainer;
    this.gradiente1 = gradiente1;
    this.horizontalDivider = horizontalDivider;
    this.horizontalLine1 = horizontalLine1;
    this.imageBack = imageBack;
    this.imageBg = imageBg;
    this.imageMainSearch = imageMainSearch;
    this.imageSearch = imageSearch;
    this.imageView2 = imageView2;
    this.logoImage = logoImage;
    this.lyBack = lyBack;
    this.lyMainSearch = lyMainSearch;
    this.lySearch = lySearch;
    this.movieLogo = movieLogo;
    this.rvCategorias = rvCategorias;
    this.rvFilmes = rvFilmes;
    this.seriesCategoryText = seriesCategoryText;
    this.sortSpinner = sortSpinner;
    this.txtBack = txtBack;
    this.txtCategory = txtCategory;
    this.txtCategoryTitle = txtCategoryTitle;
    this.txtHome = txtHome;
    this.txtLive = txtLive;
    this.txtMovie = txtMovie;
    this.txtSearch = txtSearch;
    this.txtSeries = txtSeries;
    this.verticalDivider1 = verticalDivider1;
    this.verticalLine1 = verticalLine1;
  }

  /**
   * Gives the ConstraintLayout root so a fragment can return it from its view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the layout's root element have no parent
   * to generate layout params from.
   */
  @NonNull
  public static FragmentFilmesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // parent. Passing parent still lets the root get layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_filmes, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths share the same lookup and validation.
    return bind(root);
  }

  /**
   * Works on any view tree built from fragment_filmes, including one inflated elsewhere, as long
   * as its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentFilmesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, so when a lookup returns null the
    // break leaves id holding the missing view's id. For example, if et_search is absent, the
    // block exits after the five earlier lookups succeed, and the exception names et_search.
    missingId: {
      id = R.id.backgroundView2;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id, which is what drives each break.
      BackgroundView backgroundView2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView2 == null) {
        break missingId;
      }

      id = R.id.divider_home;
      View dividerHome = ViewBindings.findChildViewById(rootView, id);
      if (dividerHome == null) {
        break missingId;
      }

      id = R.id.divider_live;
      View dividerLive = ViewBindings.findChildViewById(rootView, id);
      if (dividerLive == null) {
        break missingId;
      }

      id = R.id.divider_movie;
      View dividerMovie = ViewBindings.findChildViewById(rootView, id);
      if (dividerMovie == null) {
        break missingId;
      }

      id = R.id.divider_series;
      View dividerSeries = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeries == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for. A root of any
      // other type throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.gradiente1;
      View gradiente1 = ViewBindings.findChildViewById(rootView, id);
      if (gradiente1 == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.horizontal_line1;
      Guideline horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_main_search;
      ImageView imageMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageMainSearch == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.logo_image;
      LogoView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ly_back;
      LinearLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.ly_main_search;
      ConstraintLayout lyMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (lyMainSearch == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.movie_logo;
      ImageView movieLogo = ViewBindings.findChildViewById(rootView, id);
      if (movieLogo == null) {
        break missingId;
      }

      id = R.id.rvCategorias;
      RecyclerView rvCategorias = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorias == null) {
        break missingId;
      }

      id = R.id.rvFilmes;
      RecyclerView rvFilmes = ViewBindings.findChildViewById(rootView, id);
      if (rvFilmes == null) {
        break missingId;
      }

      id = R.id.series_category_text;
      TextView seriesCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (seriesCategoryText == null) {
        break missingId;
      }

      id = R.id.sort_spinner;
      RecyclerView sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.txt_back;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_category_title;
      TextView txtCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_live;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txt_movie;
      TextView txtMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtMovie == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_series;
      TextView txtSeries = ViewBindings.findChildViewById(rootView, id);
      if (txtSeries == null) {
        break missingId;
      }

      id = R.id.vertical_divider1;
      View verticalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider1 == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      Guideline verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again to fill the private
      // rootView field.
      return new FragmentFilmesBinding((ConstraintLayout) rootView, backgroundView2, dividerHome,
          dividerLive, dividerMovie, dividerSeries, etSearch, fullContainer, gradiente1,
          horizontalDivider, horizontalLine1, imageBack, imageBg, imageMainSearch, imageSearch,
          imageView2, logoImage, lyBack, lyMainSearch, lySearch, movieLogo, rvCategorias, rvFilmes,
          seriesCategoryText, sortSpinner, txtBack, txtCategory, txtCategoryTitle, txtHome, txtLive,
          txtMovie, txtSearch, txtSeries, verticalDivider1, verticalLine1);
    }
    // Turns the last attempted id into its resource name, so the message identifies the missing
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind instead of returning a partial binding, so callers never
    // see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
