/*
 * Gives typed access to the views of the fragment_series layout, so callers reach each view
 * through a final field rather than through repeated findViewById calls. Either inflate overload
 * turns the layout resource into a view tree and hands its root to bind. bind looks up every
 * required child by id in a fixed order and passes the results to the private constructor; it can
 * also be called directly on a tree inflated elsewhere. The instance holds only references into
 * the caller's tree, each set once in the constructor. A required view that cannot be found makes
 * bind throw, so no partially filled binding ever exists.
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

public final class FragmentSeriesBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores this same object in fullContainer as
   * well, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView backgroundView3;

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
   * Not found by id: bind casts the root view itself to ConstraintLayout and stores it here, so
   * this field and getRoot always return the same instance.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final View gradiente1;

  @NonNull
  public final View horizontalDivider;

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
  public final TextView movieText;

  @NonNull
  public final RecyclerView rvCategorias;

  @NonNull
  public final RecyclerView rvSeries;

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
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * returned non-null; the constructor does nothing but store each reference.
   */
  private FragmentSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView backgroundView3, @NonNull View dividerHome,
      @NonNull View dividerLive, @NonNull View dividerMovie, @NonNull View dividerSeries,
      @NonNull EditText etSearch, @NonNull ConstraintLayout fullContainer,
      @NonNull View gradiente1, @NonNull View horizontalDivider,
      @NonNull Guideline horizontalLine1, @NonNull ImageView imageBack, @NonNull ImageView imageBg,
      @NonNull ImageView imageMainSearch, @NonNull ImageView imageSearch,
      @NonNull ImageView imageView2, @NonNull LogoView logoImage, @NonNull LinearLayout lyBack,
      @NonNull ConstraintLayout lyMainSearch, @NonNull LinearLayout lySearch,
      @NonNull ImageView movieLogo, @NonNull TextView movieText, @NonNull RecyclerView rvCategorias,
      @NonNull RecyclerView rvSeries, @NonNull RecyclerView sortSpinner, @NonNull TextView txtBack,
      @NonNull TextView txtCategory, @NonNull TextView txtCategoryTitle, @NonNull TextView txtHome,
      @NonNull TextView txtLive, @NonNull TextView txtMovie, @NonNull TextView txtSearch,
      @NonNull TextView txtSeries, @NonNull View verticalDivider1,
      @NonNull Guideline verticalLine1) {
    this.rootView = rootView;
    this.backgroundView3 = backgroundView3;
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
    this.movieText = movieText;
    this.rvCategorias = rvCategorias;
    this.rvSeries = rvSeries;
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
   * Satisfies ViewBinding; the returned view is the top of the tree whose descendants are held in
   * the public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a container, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent without attaching, and makes the call return the layout's own root rather than
    // parent; bind needs that root for its lookups and casts.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only below root, so attaching it first does not let the parent's other
    // children match any id.
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each step writes its id into id before the lookup, so a break lands at the
    // throw below with the id that failed. Checks run in field order and stop at the first
    // failure, so if both divider_home and et_search were absent, only divider_home would be
    // named.
    missingId: {
      id = R.id.backgroundView3;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so a root that is not a container fails here on
      // this first id.
      BackgroundView backgroundView3 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView3 == null) {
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

      // The root itself, with no id lookup and no null check. If the root is a ViewGroup of
      // another type, this cast throws ClassCastException, even though the six lookups before it
      // may have succeeded.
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
      // findChildViewById returns its result through a generic type, so the check against the
      // declared type happens at this assignment. A view of another class carrying this id raises
      // ClassCastException here, not the missing-view error.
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

      id = R.id.movie_text;
      TextView movieText = ViewBindings.findChildViewById(rootView, id);
      if (movieText == null) {
        break missingId;
      }

      id = R.id.rvCategorias;
      RecyclerView rvCategorias = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorias == null) {
        break missingId;
      }

      id = R.id.rvSeries;
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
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

      // Reached only when every lookup succeeded. This second cast of rootView repeats the one
      // that produced fullContainer, so those two arguments are the same object.
      return new FragmentSeriesBinding((ConstraintLayout) rootView, backgroundView3, dividerHome,
          dividerLive, dividerMovie, dividerSeries, etSearch, fullContainer, gradiente1,
          horizontalDivider, horizontalLine1, imageBack, imageBg, imageMainSearch, imageSearch,
          imageView2, logoImage, lyBack, lyMainSearch, lySearch, movieLogo, movieText, rvCategorias,
          rvSeries, sortSpinner, txtBack, txtCategory, txtCategoryTitle, txtHome, txtLive, txtMovie,
          txtSearch, txtSeries, verticalDivider1, verticalLine1);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if divider_live
    // were the first view not found, the message would end in :id/divider_live.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lost a required view fails at once rather than later,
    // at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
