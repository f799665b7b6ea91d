/*
 * Binds the views of the main layout to typed fields. A caller gets an instance from one of the
 * inflate overloads or from bind, then reads the public fields instead of calling findViewById.
 * inflate builds the view tree from R.layout.main and hands it to bind. bind looks up every
 * required child in a fixed order and fails on the first one that is absent. The binding keeps the
 * resolved references in final fields, so they stay valid only as long as that view tree is the
 * one on screen.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.activities.BackgroundView;
import com.example.unitv.activities.BannerWebView;
import com.google.android.material.card.MaterialCardView;

/**
 * Immutable holder: every field is set once by the private constructor, and bind is the only
 * caller of that constructor.
 */
public final class MainBinding implements ViewBinding {
  /**
   * The inflated top-level view itself; kept private and exposed through getRoot so callers can
   * set it as content or add it to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appRowContainer;

  /**
   * Declared with the app's own view type, so its specific methods are reachable without a cast.
   */
  @NonNull
  public final BannerWebView bannerView;

  @NonNull
  public final ImageView btnCanais;

  @NonNull
  public final ImageView btnChangeDns;

  @NonNull
  public final ImageView btnFilmes;

  @NonNull
  public final ImageView btnJogos;

  @NonNull
  public final ImageView btnKids;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSeries;

  @NonNull
  public final ImageView btnTop10;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout heroContainer;

  @NonNull
  public final LinearLayout heroInfoContainer;

  /**
   * Uses the app-defined BackgroundView type; if the layout declares a different class under this
   * id, the assignment from findChildViewById fails with a ClassCastException inside bind.
   */
  @NonNull
  public final BackgroundView imgBackground;

  @NonNull
  public final ImageView imgDisney;

  @NonNull
  public final ImageView imgGloboplay;

  @NonNull
  public final ImageView imgNetflix;

  @NonNull
  public final ImageView imgParamount;

  @NonNull
  public final ImageView imgPrimevideo;

  @NonNull
  public final ImageView imgReload;

  @NonNull
  public final ImageView imgSair;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final ImageView ivHeroBackdrop;

  /**
   * Typed as MaterialCardView, so card-specific setters are available directly on this field.
   */
  @NonNull
  public final MaterialCardView ivHeroContent;

  @NonNull
  public final LinearLayout sidebarMenu;

  @NonNull
  public final TextView tvHeroCast;

  @NonNull
  public final TextView tvHeroDirector;

  @NonNull
  public final TextView tvHeroDuration;

  @NonNull
  public final TextView tvHeroGenre;

  @NonNull
  public final TextView tvHeroOverview;

  @NonNull
  public final TextView tvHeroSubtitle;

  @NonNull
  public final TextView tvHeroTitle;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvRowTitle;

  @NonNull
  public final TextView txtHoraAtual;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUsuarioLogado;

  @NonNull
  public final TextView txtVencimento;

  @NonNull
  public final TextView txtVerMais;

  /**
   * Takes one argument per field, in the same order as the field declarations; the single call in
   * bind must keep that order, because swapping two arguments of the same view type would compile
   * but wire the wrong views.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appRowContainer,
      @NonNull BannerWebView bannerView, @NonNull ImageView btnCanais,
      @NonNull ImageView btnChangeDns, @NonNull ImageView btnFilmes, @NonNull ImageView btnJogos,
      @NonNull ImageView btnKids, @NonNull ImageView btnSearch, @NonNull ImageView btnSeries,
      @NonNull ImageView btnTop10, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout heroContainer, @NonNull LinearLayout heroInfoContainer,
      @NonNull BackgroundView imgBackground, @NonNull ImageView imgDisney,
      @NonNull ImageView imgGloboplay, @NonNull ImageView imgNetflix,
      @NonNull ImageView imgParamount, @NonNull ImageView imgPrimevideo,
      @NonNull ImageView imgReload, @NonNull ImageView imgSair, @NonNull ImageView imgStar,
      @NonNull ImageView imgWifi, @NonNull ImageView ivHeroBackdrop,
      @NonNull MaterialCardView ivHeroContent, @NonNull LinearLayout sidebarMenu,
      @NonNull TextView tvHeroCast, @NonNull TextView tvHeroDirector,
      @NonNull TextView tvHeroDuration, @NonNull TextView tvHeroGenre,
      @NonNull TextView tvHeroOverview, @NonNull TextView tvHeroSubtitle,
      @NonNull TextView tvHeroTitle, @NonNull TextView tvLogo, @NonNull TextView tvRowTitle,
      @NonNull TextView txtHoraAtual, @NonNull TextView txtTime,
      @NonNull TextView txtUsuarioLogado, @NonNull TextView txtVencimento,
      @NonNull TextView txtVerMais) {
    // The root reference is stored separately from the children because bind casts it instead of
    // looking it up.
    this.rootView = rootView;
    this.appRowContainer = appRowContainer;
    this.bannerView = bannerView;
    this.btnCanais = btnCanais;
    this.btnChangeDns = btnChangeDns;
    this.btnFilmes = btnFilmes;
    this.btnJogos = btnJogos;
    this.btnKids = btnKids;
    this.btnSearch = btnSearch;
    this.btnSeries = btnSeries;
    this.btnTop10 = btnTop10;
    this.fragmentContainer = fragmentContainer;
    this.heroContainer = heroContainer;
    this.heroInfoContainer = heroInfoContainer;
    this.imgBackground = imgBackground;
    this.imgDisney = imgDisney;
    this.imgGloboplay = imgGloboplay;
    this.imgNetflix = imgNetflix;
    this.imgParamount = imgParamount;
    this.imgPrimevideo = imgPrimevideo;
    this.imgReload = imgReload;
    this.imgSair = imgSair;
    this.imgStar = imgStar;
    this.imgWifi = imgWifi;
    this.ivHeroBackdrop = ivHeroBackdrop;
    this.ivHeroContent = ivHeroContent;
    this.sidebarMenu = sidebarMenu;
    this.tvHeroCast = tvHeroCast;
    this.tvHeroDirector = tvHeroDirector;
    this.tvHeroDuration = tvHeroDuration;
    this.tvHeroGenre = tvHeroGenre;
    this.tvHeroOverview = tvHeroOverview;
    this.tvHeroSubtitle = tvHeroSubtitle;
    this.tvHeroTitle = tvHeroTitle;
    this.tvLogo = tvLogo;
    this.tvRowTitle = tvRowTitle;
    this.txtHoraAtual = txtHoraAtual;
    this.txtTime = txtTime;
    this.txtUsuarioLogado = txtUsuarioLogado;
    this.txtVencimento = txtVencimento;
    this.txtVerMais = txtVerMais;
  }

  /**
   * Returns the exact root object passed into bind, so this is the view to attach or pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent; the resulting root gets no layout params from
   * any container until it is added somewhere.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here makes the inflater use parent only to build layout params for the root,
    // so attaching is done in the next step by hand.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookup path as an externally supplied view,
    // so both entry points share one failure rule.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose descendants carry all 40 ids checked
   * below; otherwise this throws instead of returning a partly filled binding.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a forward jump: any break leaves the block with id still set to the
    // failing lookup and falls through to the error path.
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.app_row_container;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null when nothing carries the id.
      LinearLayout appRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (appRowContainer == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerWebView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnCanais;
      ImageView btnCanais = ViewBindings.findChildViewById(rootView, id);
      if (btnCanais == null) {
        break missingId;
      }

      id = R.id.btnChangeDns;
      ImageView btnChangeDns = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDns == null) {
        break missingId;
      }

      id = R.id.btnFilmes;
      ImageView btnFilmes = ViewBindings.findChildViewById(rootView, id);
      if (btnFilmes == null) {
        break missingId;
      }

      id = R.id.btnJogos;
      ImageView btnJogos = ViewBindings.findChildViewById(rootView, id);
      if (btnJogos == null) {
        break missingId;
      }

      id = R.id.btnKids;
      ImageView btnKids = ViewBindings.findChildViewById(rootView, id);
      if (btnKids == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSeries;
      ImageView btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      id = R.id.btnTop10;
      ImageView btnTop10 = ViewBindings.findChildViewById(rootView, id);
      if (btnTop10 == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hero_container;
      ConstraintLayout heroContainer = ViewBindings.findChildViewById(rootView, id);
      if (heroContainer == null) {
        break missingId;
      }

      id = R.id.hero_info_container;
      LinearLayout heroInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (heroInfoContainer == null) {
        break missingId;
      }

      // For example, if a layout variant drops imgBackground, the id is set to R.id.imgBackground,
      // the lookup returns null, and the exception message ends with that entry's resource name.
      id = R.id.imgBackground;
      BackgroundView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_disney;
      ImageView imgDisney = ViewBindings.findChildViewById(rootView, id);
      if (imgDisney == null) {
        break missingId;
      }

      id = R.id.img_globoplay;
      ImageView imgGloboplay = ViewBindings.findChildViewById(rootView, id);
      if (imgGloboplay == null) {
        break missingId;
      }

      id = R.id.img_netflix;
      ImageView imgNetflix = ViewBindings.findChildViewById(rootView, id);
      if (imgNetflix == null) {
        break missingId;
      }

      id = R.id.img_paramount;
      ImageView imgParamount = ViewBindings.findChildViewById(rootView, id);
      if (imgParamount == null) {
        break missingId;
      }

      id = R.id.img_primevideo;
      ImageView imgPrimevideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPrimevideo == null) {
        break missingId;
      }

      id = R.id.imgReload;
      ImageView imgReload = ViewBindings.findChildViewById(rootView, id);
      if (imgReload == null) {
        break missingId;
      }

      id = R.id.imgSair;
      ImageView imgSair = ViewBindings.findChildViewById(rootView, id);
      if (imgSair == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.imgWifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.ivHeroBackdrop;
      ImageView ivHeroBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroBackdrop == null) {
        break missingId;
      }

      // The field is declared as MaterialCardView, so a view of any other type under this id
      // throws a ClassCastException rather than a NullPointerException.
      id = R.id.iv_hero_content;
      MaterialCardView ivHeroContent = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroContent == null) {
        break missingId;
      }

      id = R.id.sidebar_menu;
      LinearLayout sidebarMenu = ViewBindings.findChildViewById(rootView, id);
      if (sidebarMenu == null) {
        break missingId;
      }

      id = R.id.tvHeroCast;
      TextView tvHeroCast = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroCast == null) {
        break missingId;
      }

      id = R.id.tvHeroDirector;
      TextView tvHeroDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDirector == null) {
        break missingId;
      }

      id = R.id.tvHeroDuration;
      TextView tvHeroDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDuration == null) {
        break missingId;
      }

      id = R.id.tvHeroGenre;
      TextView tvHeroGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroGenre == null) {
        break missingId;
      }

      id = R.id.tvHeroOverview;
      TextView tvHeroOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroOverview == null) {
        break missingId;
      }

      id = R.id.tvHeroSubtitle;
      TextView tvHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHeroTitle;
      TextView tvHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTitle == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_row_title;
      TextView tvRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRowTitle == null) {
        break missingId;
      }

      id = R.id.txtHoraAtual;
      TextView txtHoraAtual = ViewBindings.findChildViewById(rootView, id);
      if (txtHoraAtual == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtUsuarioLogado;
      TextView txtUsuarioLogado = ViewBindings.findChildViewById(rootView, id);
      if (txtUsuarioLogado == null) {
        break missingId;
      }

      id = R.id.txtVencimento;
      TextView txtVencimento = ViewBindings.findChildViewById(rootView, id);
      if (txtVencimento == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means every required view was found.
      id = R.id.txt_ver_mais;
      TextView txtVerMais = ViewBindings.findChildViewById(rootView, id);
      if (txtVerMais == null) {
        break missingId;
      }

      // The cast is only reached after all lookups succeed; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new MainBinding((ConstraintLayout) rootView, appRowContainer, bannerView, btnCanais,
          btnChangeDns, btnFilmes, btnJogos, btnKids, btnSearch, btnSeries, btnTop10,
          fragmentContainer, heroContainer, heroInfoContainer, imgBackground, imgDisney,
          imgGloboplay, imgNetflix, imgParamount, imgPrimevideo, imgReload, imgSair, imgStar, imgWifi,
          ivHeroBackdrop, ivHeroContent, sidebarMenu, tvHeroCast, tvHeroDirector, tvHeroDuration,
          tvHeroGenre, tvHeroOverview, tvHeroSubtitle, tvHeroTitle, tvLogo, tvRowTitle,
          txtHoraAtual, txtTime, txtUsuarioLogado, txtVencimento, txtVerMais);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string, such as the
    // package's id/img_star entry when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
