/*
 * Holds direct references to the views of the activity_main_v3 layout so callers reach them
 * without repeated findViewById calls. An instance comes from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or from calling bind on a root that is already
 * inflated. bind resolves every required child by id and fails on the first one it cannot find.
 * Every view field is final and set once by the private constructor, and getRoot returns the
 * ConstraintLayout that was bound.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.activities.LogoView;

/**
 * Instances exist only through bind, because the constructor is private, so every field holds a
 * view that was found under its id when bind ran.
 */
public final class ActivityMainV3Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and returned by getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields give callers direct access to the views; each is assigned once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final View bgDim;

  @NonNull
  public final View bgLeftGrad;

  @NonNull
  public final LinearLayout heroMeta;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LogoView imgLogoSmall;

  @NonNull
  public final ImageView ivApps;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivDns;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivKids;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivMovies;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSeries;

  @NonNull
  public final ImageView ivSports0;

  @NonNull
  public final ImageView ivSports1;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final LinearLayout lyAgenda;

  @NonNull
  public final LinearLayout lyAtualizar;

  @NonNull
  public final LinearLayout lyChange;

  @NonNull
  public final LinearLayout lyEsporteCanais;

  @NonNull
  public final LinearLayout lyEsporteCanais1;

  @NonNull
  public final LinearLayout lyExit;

  @NonNull
  public final LinearLayout lyKids;

  @NonNull
  public final LinearLayout lyLive;

  @NonNull
  public final LinearLayout lyMovie;

  @NonNull
  public final LinearLayout lyNovelas;

  @NonNull
  public final LinearLayout lyPesquisa;

  @NonNull
  public final LinearLayout lySeries;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout rootMainV3;

  @NonNull
  public final RecyclerView rvLastMovies;

  @NonNull
  public final RecyclerView rvLastSeries;

  @NonNull
  public final LinearLayout sideMenu;

  @NonNull
  public final LinearLayout sideMenuContent;

  @NonNull
  public final ScrollView sideMenuScroll;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView txtBadgeRating;

  @NonNull
  public final TextView txtCast;

  @NonNull
  public final TextView txtClock;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDirector;

  @NonNull
  public final TextView txtDot1;

  @NonNull
  public final TextView txtDot2;

  @NonNull
  public final TextView txtGenres;

  @NonNull
  public final TextView txtLastSeriesTitle;

  @NonNull
  public final TextView txtLastTitle;

  @NonNull
  public final TextView txtMacAddress;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeMovie;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final ImageView user;

  /**
   * Only stores the references, since bind has already checked that each view is present. The
   * parameter order must match the argument list in bind: many parameters share a type, so
   * swapping two of them would still compile and silently bind the wrong views.
   */
  private ActivityMainV3Binding(@NonNull ConstraintLayout rootView, @NonNull View bgDim,
      @NonNull View bgLeftGrad, @NonNull LinearLayout heroMeta, @NonNull ImageView imgBg,
      @NonNull LogoView imgLogoSmall, @NonNull ImageView ivApps, @NonNull ImageView ivChange,
      @NonNull ImageView ivDns, @NonNull ImageView ivExit, @NonNull ImageView ivKids,
      @NonNull ImageView ivLive, @NonNull ImageView ivMovies, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSeries, @NonNull ImageView ivSports0, @NonNull ImageView ivSports1,
      @NonNull ImageView ivUpdate, @NonNull LinearLayout lyAgenda, @NonNull LinearLayout lyAtualizar,
      @NonNull LinearLayout lyChange, @NonNull LinearLayout lyEsporteCanais,
      @NonNull LinearLayout lyEsporteCanais1, @NonNull LinearLayout lyExit,
      @NonNull LinearLayout lyKids, @NonNull LinearLayout lyLive, @NonNull LinearLayout lyMovie,
      @NonNull LinearLayout lyNovelas, @NonNull LinearLayout lyPesquisa,
      @NonNull LinearLayout lySeries, @NonNull ConstraintLayout rootMainV3,
      @NonNull RecyclerView rvLastMovies, @NonNull RecyclerView rvLastSeries,
      @NonNull LinearLayout sideMenu, @NonNull LinearLayout sideMenuContent,
      @NonNull ScrollView sideMenuScroll, @NonNull TextView tvExpDate,
      @NonNull TextView txtBadgeRating, @NonNull TextView txtCast, @NonNull TextView txtClock,
      @NonNull TextView txtDesc, @NonNull TextView txtDirector, @NonNull TextView txtDot1,
      @NonNull TextView txtDot2, @NonNull TextView txtGenres, @NonNull TextView txtLastSeriesTitle,
      @NonNull TextView txtLastTitle, @NonNull TextView txtMacAddress, @NonNull TextView txtTime,
      @NonNull TextView txtTimeMovie, @NonNull TextView txtTitle, @NonNull TextView txtUser,
      @NonNull TextView txtYear, @NonNull ImageView user) {
    this.rootView = rootView;
    this.bgDim = bgDim;
    this.bgLeftGrad = bgLeftGrad;
    this.heroMeta = heroMeta;
    this.imgBg = imgBg;
    this.imgLogoSmall = imgLogoSmall;
    this.ivApps = ivApps;
    this.ivChange = ivChange;
    this.ivDns = ivDns;
    this.ivExit = ivExit;
    this.ivKids = ivKids;
    this.ivLive = ivLive;
    this.ivMovies = ivMovies;
    this.ivSearch = ivSearch;
    this.ivSeries = ivSeries;
    this.ivSports0 = ivSports0;
    this.ivSports1 = ivSports1;
    this.ivUpdate = ivUpdate;
    this.lyAgenda = lyAgenda;
    this.lyAtualizar = lyAtualizar;
    this.lyChange = lyChange;
    this.lyEsporteCanais = lyEsporteCanais;
    this.lyEsporteCanais1 = lyEsporteCanais1;
    this.lyExit = lyExit;
    this.lyKids = lyKids;
    this.lyLive = lyLive;
    this.lyMovie = lyMovie;
    this.lyNovelas = lyNovelas;
    this.lyPesquisa = lyPesquisa;
    this.lySeries = lySeries;
    this.rootMainV3 = rootMainV3;
    this.rvLastMovies = rvLastMovies;
    this.rvLastSeries = rvLastSeries;
    this.sideMenu = sideMenu;
    this.sideMenuContent = sideMenuContent;
    this.sideMenuScroll = sideMenuScroll;
    this.tvExpDate = tvExpDate;
    this.txtBadgeRating = txtBadgeRating;
    this.txtCast = txtCast;
    this.txtClock = txtClock;
    this.txtDesc = txtDesc;
    this.txtDirector = txtDirector;
    this.txtDot1 = txtDot1;
    this.txtDot2 = txtDot2;
    this.txtGenres = txtGenres;
    this.txtLastSeriesTitle = txtLastSeriesTitle;
    this.txtLastTitle = txtLastTitle;
    this.txtMacAddress = txtMacAddress;
    this.txtTime = txtTime;
    this.txtTimeMovie = txtTimeMovie;
    this.txtTitle = txtTitle;
    this.txtUser = txtUser;
    this.txtYear = txtYear;
    this.user = user;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is also the object held in
   * rootMainV3.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a parent: inflate(inflater) becomes inflate(inflater, null, false), so the view
   * is created without parent layout params and left detached.
   */
  @NonNull
  public static ActivityMainV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because with true, parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityMainV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot set to false lets the parent supply layout
    // params while still returning the layout's own root, so bind receives the ConstraintLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_main_v3, parent, false);
    // Attaching by hand after inflation gives the same result as attachToRoot true, but keeps the
    // inflated view as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the validation, so inflate adds nothing beyond creating the view and
    // optionally attaching it.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in the fixed order below, then builds the
   * binding. The root must be a ConstraintLayout, or the casts fail with ClassCastException. If
   * any id has no matching child, no binding is returned; instead a NullPointerException names
   * that id.
   */
  @NonNull
  public static ActivityMainV3Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block is left early only by break. Its last statement returns, so the code after
    // the block runs only when a view is missing.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id whose lookup
      // failed.
      id = R.id.bg_dim;
      View bgDim = ViewBindings.findChildViewById(rootView, id);
      if (bgDim == null) {
        break missingId;
      }

      id = R.id.bg_left_grad;
      View bgLeftGrad = ViewBindings.findChildViewById(rootView, id);
      if (bgLeftGrad == null) {
        break missingId;
      }

      id = R.id.hero_meta;
      // findChildViewById is generic, so its result is cast to the declared variable type on
      // assignment; a view of a different class under this id throws ClassCastException instead of
      // breaking out.
      LinearLayout heroMeta = ViewBindings.findChildViewById(rootView, id);
      if (heroMeta == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_logo_small;
      // The variable is typed as the app's LogoView, so the view under img_logo_small must be that
      // class or the assignment's cast fails.
      LogoView imgLogoSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSmall == null) {
        break missingId;
      }

      id = R.id.iv_apps;
      ImageView ivApps = ViewBindings.findChildViewById(rootView, id);
      if (ivApps == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_dns;
      ImageView ivDns = ViewBindings.findChildViewById(rootView, id);
      if (ivDns == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_kids;
      ImageView ivKids = ViewBindings.findChildViewById(rootView, id);
      if (ivKids == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_movies;
      ImageView ivMovies = ViewBindings.findChildViewById(rootView, id);
      if (ivMovies == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_series;
      ImageView ivSeries = ViewBindings.findChildViewById(rootView, id);
      if (ivSeries == null) {
        break missingId;
      }

      id = R.id.iv_sports_0;
      ImageView ivSports0 = ViewBindings.findChildViewById(rootView, id);
      if (ivSports0 == null) {
        break missingId;
      }

      id = R.id.iv_sports_1;
      ImageView ivSports1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSports1 == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.lyAgenda;
      LinearLayout lyAgenda = ViewBindings.findChildViewById(rootView, id);
      if (lyAgenda == null) {
        break missingId;
      }

      id = R.id.lyAtualizar;
      LinearLayout lyAtualizar = ViewBindings.findChildViewById(rootView, id);
      if (lyAtualizar == null) {
        break missingId;
      }

      id = R.id.lyChange;
      LinearLayout lyChange = ViewBindings.findChildViewById(rootView, id);
      if (lyChange == null) {
        break missingId;
      }

      id = R.id.lyEsporteCanais;
      LinearLayout lyEsporteCanais = ViewBindings.findChildViewById(rootView, id);
      if (lyEsporteCanais == null) {
        break missingId;
      }

      id = R.id.lyEsporteCanais1;
      LinearLayout lyEsporteCanais1 = ViewBindings.findChildViewById(rootView, id);
      if (lyEsporteCanais1 == null) {
        break missingId;
      }

      id = R.id.lyExit;
      LinearLayout lyExit = ViewBindings.findChildViewById(rootView, id);
      if (lyExit == null) {
        break missingId;
      }

      id = R.id.lyKids;
      LinearLayout lyKids = ViewBindings.findChildViewById(rootView, id);
      if (lyKids == null) {
        break missingId;
      }

      id = R.id.lyLive;
      LinearLayout lyLive = ViewBindings.findChildViewById(rootView, id);
      if (lyLive == null) {
        break missingId;
      }

      id = R.id.lyMovie;
      LinearLayout lyMovie = ViewBindings.findChildViewById(rootView, id);
      if (lyMovie == null) {
        break missingId;
      }

      id = R.id.lyNovelas;
      LinearLayout lyNovelas = ViewBindings.findChildViewById(rootView, id);
      if (lyNovelas == null) {
        break missingId;
      }

      id = R.id.lyPesquisa;
      LinearLayout lyPesquisa = ViewBindings.findChildViewById(rootView, id);
      if (lyPesquisa == null) {
        break missingId;
      }

      id = R.id.lySeries;
      LinearLayout lySeries = ViewBindings.findChildViewById(rootView, id);
      if (lySeries == null) {
        break missingId;
      }

      // Not looked up: the root itself fills rootMainV3. Because this cast sits between lookups, a
      // root of another type passes the checks above and then fails here with ClassCastException
      // before the remaining ids are tried.
      ConstraintLayout rootMainV3 = (ConstraintLayout) rootView;

      id = R.id.rv_last_movies;
      RecyclerView rvLastMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMovies == null) {
        break missingId;
      }

      id = R.id.rv_last_series;
      RecyclerView rvLastSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvLastSeries == null) {
        break missingId;
      }

      id = R.id.side_menu;
      LinearLayout sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      id = R.id.side_menu_content;
      LinearLayout sideMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuContent == null) {
        break missingId;
      }

      id = R.id.side_menu_scroll;
      ScrollView sideMenuScroll = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuScroll == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.txt_badge_rating;
      TextView txtBadgeRating = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeRating == null) {
        break missingId;
      }

      id = R.id.txt_cast;
      TextView txtCast = ViewBindings.findChildViewById(rootView, id);
      if (txtCast == null) {
        break missingId;
      }

      id = R.id.txt_clock;
      TextView txtClock = ViewBindings.findChildViewById(rootView, id);
      if (txtClock == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_director;
      TextView txtDirector = ViewBindings.findChildViewById(rootView, id);
      if (txtDirector == null) {
        break missingId;
      }

      id = R.id.txt_dot1;
      TextView txtDot1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDot1 == null) {
        break missingId;
      }

      id = R.id.txt_dot2;
      TextView txtDot2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDot2 == null) {
        break missingId;
      }

      id = R.id.txt_genres;
      TextView txtGenres = ViewBindings.findChildViewById(rootView, id);
      if (txtGenres == null) {
        break missingId;
      }

      id = R.id.txt_last_series_title;
      TextView txtLastSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeriesTitle == null) {
        break missingId;
      }

      id = R.id.txt_last_title;
      TextView txtLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTitle == null) {
        break missingId;
      }

      id = R.id.txt_mac_address;
      TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time_movie;
      TextView txtTimeMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeMovie == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUser;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Last required view. Checks stop at the first missing id, so if both txt_cast and user are
      // absent, the error names txt_cast only.
      id = R.id.user;
      ImageView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. rootView is cast again here and
      // passed as the private root alongside rootMainV3.
      return new ActivityMainV3Binding((ConstraintLayout) rootView, bgDim, bgLeftGrad, heroMeta,
          imgBg, imgLogoSmall, ivApps, ivChange, ivDns, ivExit, ivKids, ivLive, ivMovies, ivSearch,
          ivSeries, ivSports0, ivSports1, ivUpdate, lyAgenda, lyAtualizar, lyChange,
          lyEsporteCanais, lyEsporteCanais1, lyExit, lyKids, lyLive, lyMovie, lyNovelas, lyPesquisa,
          lySeries, rootMainV3, rvLastMovies, rvLastSeries, sideMenu, sideMenuContent,
          sideMenuScroll, tvExpDate, txtBadgeRating, txtCast, txtClock, txtDesc, txtDirector,
          txtDot1, txtDot2, txtGenres, txtLastSeriesTitle, txtLastTitle, txtMacAddress, txtTime,
          txtTimeMovie, txtTitle, txtUser, txtYear, user);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught here, so it propagates to whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
