/*
 * Binds the children of the activity_main layout to typed, non-null fields, so screen code can
 * reach each view directly instead of looking it up again. inflate builds the view tree from
 * R.layout.activity_main, optionally adds it to a parent, and then hands the root to bind. bind
 * looks up every required child id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Every field is final and is set once by the private
 * constructor, so one binding instance always refers to the views of the single tree it was built
 * from.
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
import com.example.unitv.activities.BackgroundView;
import com.example.unitv.activities.BannerWebView;
import com.example.unitv.ui.CoresLayout;

/**
 * Holds one reference per required view of the main screen. It implements ViewBinding so that
 * generic code can get the layout root through getRoot without knowing the concrete layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot. bind casts
   * whatever root it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.ads_home. bind checks it first, so it is the id reported when the root has
   * none of the expected children.
   */
  @NonNull
  public final BannerWebView adsHome;

  @NonNull
  public final ConstraintLayout centerText;

  @NonNull
  public final ConstraintLayout centerTextMac;

  @NonNull
  public final ImageView imageAgendaEsporte;

  @NonNull
  public final ImageView imageAgendaEsporte1;

  /**
   * Typed as the project's own BackgroundView rather than a plain ImageView. The layout entry for
   * image_bg must therefore be that class, or the assignment in bind fails.
   */
  @NonNull
  public final BackgroundView imageBg;

  @NonNull
  public final ImageView imageChange;

  @NonNull
  public final ImageView imageEsporte;

  @NonNull
  public final ImageView imageExit;

  @NonNull
  public final ImageView imageKids;

  @NonNull
  public final ImageView imageLive;

  @NonNull
  public final ImageView imageMovie;

  @NonNull
  public final ImageView imageNovela;

  @NonNull
  public final ImageView imageReload;

  @NonNull
  public final ImageView imageSeries;

  @NonNull
  public final ImageView logo;

  /**
   * The lyAgenda, lyAtualizar, lyKids, lyLive, lyMovie, lyNovelas and lySeries fields use the
   * custom CoresLayout type. The other ly* containers are plain ConstraintLayouts, so code that
   * needs CoresLayout behaviour can reach it only through these seven.
   */
  @NonNull
  public final CoresLayout lyAgenda;

  @NonNull
  public final CoresLayout lyAtualizar;

  @NonNull
  public final ConstraintLayout lyChange;

  @NonNull
  public final ConstraintLayout lyEsporteCanais;

  @NonNull
  public final ConstraintLayout lyEsporteCanais1;

  @NonNull
  public final ConstraintLayout lyExit;

  @NonNull
  public final ConstraintLayout lyHome;

  @NonNull
  public final CoresLayout lyKids;

  @NonNull
  public final CoresLayout lyLive;

  @NonNull
  public final CoresLayout lyMovie;

  @NonNull
  public final CoresLayout lyNovelas;

  @NonNull
  public final ConstraintLayout lyPesquisa;

  @NonNull
  public final CoresLayout lySeries;

  /**
   * Both mac and txtMacAddress are separate TextViews with distinct ids. Writing to one does not
   * update the other.
   */
  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView pesq;

  @NonNull
  public final ImageView pesquisarIcon;

  /**
   * Exposed so the screen can show or hide loading state. Its visibility is not set here and stays
   * whatever the layout declares.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtAgendaLabel;

  @NonNull
  public final TextView txtAgendaLabel1;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final TextView txtEsporte;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtKids;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtMacAddress;

  @NonNull
  public final TextView txtMovie;

  @NonNull
  public final TextView txtNovela;

  @NonNull
  public final TextView txtReload;

  @NonNull
  public final TextView txtSeries;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final TextView txtUsuario;

  @NonNull
  public final TextView txtVersion;

  /**
   * Despite its name, this is a ConstraintLayout container and not a text view. The user-related
   * text lives in txtUser and txtUsuario.
   */
  @NonNull
  public final ConstraintLayout user;

  /**
   * The last id that bind checks. If it resolves, every field has been found and the constructor
   * runs.
   */
  @NonNull
  public final TextView vencimento;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BannerWebView adsHome,
      @NonNull ConstraintLayout centerText, @NonNull ConstraintLayout centerTextMac,
      @NonNull ImageView imageAgendaEsporte, @NonNull ImageView imageAgendaEsporte1,
      @NonNull BackgroundView imageBg, @NonNull ImageView imageChange,
      @NonNull ImageView imageEsporte, @NonNull ImageView imageExit, @NonNull ImageView imageKids,
      @NonNull ImageView imageLive, @NonNull ImageView imageMovie, @NonNull ImageView imageNovela,
      @NonNull ImageView imageReload, @NonNull ImageView imageSeries, @NonNull ImageView logo,
      @NonNull CoresLayout lyAgenda, @NonNull CoresLayout lyAtualizar,
      @NonNull ConstraintLayout lyChange, @NonNull ConstraintLayout lyEsporteCanais,
      @NonNull ConstraintLayout lyEsporteCanais1, @NonNull ConstraintLayout lyExit,
      @NonNull ConstraintLayout lyHome, @NonNull CoresLayout lyKids, @NonNull CoresLayout lyLive,
      @NonNull CoresLayout lyMovie, @NonNull CoresLayout lyNovelas,
      @NonNull ConstraintLayout lyPesquisa, @NonNull CoresLayout lySeries, @NonNull TextView mac,
      @NonNull TextView pesq, @NonNull ImageView pesquisarIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView txtAgendaLabel, @NonNull TextView txtAgendaLabel1,
      @NonNull TextView txtChange, @NonNull TextView txtEsporte, @NonNull TextView txtExit,
      @NonNull TextView txtKids, @NonNull TextView txtLive, @NonNull TextView txtMacAddress,
      @NonNull TextView txtMovie, @NonNull TextView txtNovela, @NonNull TextView txtReload,
      @NonNull TextView txtSeries, @NonNull TextView txtTime, @NonNull TextView txtUser,
      @NonNull TextView txtUsuario, @NonNull TextView txtVersion, @NonNull ConstraintLayout user,
      @NonNull TextView vencimento) {
    this.rootView = rootView;
    this.adsHome = adsHome;
    this.centerText = centerText;
    this.centerTextMac = centerTextMac;
    this.imageAgendaEsporte = imageAgendaEsporte;
    this.imageAgendaEsporte1 = imageAgendaEsporte1;
    this.imageBg = imageBg;
    this.imageChange = imageChange;
    this.imageEsporte = imageEsporte;
    this.imageExit = imageExit;
    this.imageKids = imageKids;
    this.imageLive = imageLive;
    this.imageMovie = imageMovie;
    this.imageNovela = imageNovela;
    this.imageReload = imageReload;
    this.imageSeries = imageSeries;
    this.logo = logo;
    this.lyAgenda = lyAgenda;
    this.lyAtualizar = lyAtualizar;
    this.lyChange = lyChange;
    this.lyEsporteCanais = lyEsporteCanais;
    this.lyEsporteCanais1 = lyEsporteCanais1;
    this.lyExit = lyExit;
    this.lyHome = lyHome;
    this.lyKids = lyKids;
    this.lyLive = lyLive;
    this.lyMovie = lyMovie;
    this.lyNovelas = lyNovelas;
    this.lyPesquisa = lyPesquisa;
    this.lySeries = lySeries;
    this.mac = mac;
    this.pesq = pesq;
    this.pesquisarIcon = pesquisarIcon;
    this.progressBar = progressBar;
    this.txtAgendaLabel = txtAgendaLabel;
    this.txtAgendaLabel1 = txtAgendaLabel1;
    this.txtChange = txtChange;
    this.txtEsporte = txtEsporte;
    this.txtExit = txtExit;
    this.txtKids = txtKids;
    this.txtLive = txtLive;
    this.txtMacAddress = txtMacAddress;
    this.txtMovie = txtMovie;
    this.txtNovela = txtNovela;
    this.txtReload = txtReload;
    this.txtSeries = txtSeries;
    this.txtTime = txtTime;
    this.txtUser = txtUser;
    this.txtUsuario = txtUsuario;
    this.txtVersion = txtVersion;
    this.user = user;
    this.vencimento = vencimento;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, already cast to ConstraintLayout.
    // Callers normally hand it to setContentView.
    return rootView;
  }

  /**
   * Convenience form for activities. With no parent, LayoutInflater ignores the root element's
   * layout_* attributes, and the tree is not attached anywhere until the caller does so.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null. Otherwise parent.addView is called on
   * null and throws a NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the returned View is the layout's own root and
    // not the parent. The parent, when given, still supplies LayoutParams for the root's layout_*
    // attributes.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching happens by hand after inflation, so the binding is created from the layout root in
    // both cases. If inflate(…, true) were used, it would return the parent, and bind's cast would
    // fail.
    if (attachToParent) {
      parent.addView(root);
    }
    // Everything after inflation (lookups, null checks and the root cast) is shared with callers
    // that already have a view tree.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, for example one from a fragment or from setContentView.
   * rootView must be a ConstraintLayout that contains every id below, or this method throws.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A labeled block acts as a single exit for every failed lookup. Each break skips the
    // constructor and falls to the code after the block, where id still holds the id being
    // checked. Example: if ads_home and center_text exist but center_text_mac does not, the block
    // exits with id equal to R.id.center_text_mac, and the exception names that entry.
    missingId: {
      id = R.id.ads_home;
      // findChildViewById searches the descendants of rootView and returns a generically typed
      // result. If a view with this id exists but is not a BannerWebView, the assignment throws
      // ClassCastException here instead of reaching the null check.
      BannerWebView adsHome = ViewBindings.findChildViewById(rootView, id);
      if (adsHome == null) {
        break missingId;
      }

      id = R.id.center_text;
      ConstraintLayout centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.center_text_mac;
      ConstraintLayout centerTextMac = ViewBindings.findChildViewById(rootView, id);
      if (centerTextMac == null) {
        break missingId;
      }

      id = R.id.image_agenda_esporte;
      ImageView imageAgendaEsporte = ViewBindings.findChildViewById(rootView, id);
      if (imageAgendaEsporte == null) {
        break missingId;
      }

      id = R.id.image_agenda_esporte1;
      ImageView imageAgendaEsporte1 = ViewBindings.findChildViewById(rootView, id);
      if (imageAgendaEsporte1 == null) {
        break missingId;
      }

      id = R.id.image_bg;
      // Same lookup pattern, but the expected class is the custom BackgroundView. A layout that
      // declares image_bg as a plain ImageView passes findChildViewById and then fails on this
      // assignment.
      BackgroundView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_change;
      ImageView imageChange = ViewBindings.findChildViewById(rootView, id);
      if (imageChange == null) {
        break missingId;
      }

      id = R.id.image_esporte;
      ImageView imageEsporte = ViewBindings.findChildViewById(rootView, id);
      if (imageEsporte == null) {
        break missingId;
      }

      id = R.id.image_exit;
      ImageView imageExit = ViewBindings.findChildViewById(rootView, id);
      if (imageExit == null) {
        break missingId;
      }

      id = R.id.image_kids;
      ImageView imageKids = ViewBindings.findChildViewById(rootView, id);
      if (imageKids == null) {
        break missingId;
      }

      id = R.id.image_live;
      ImageView imageLive = ViewBindings.findChildViewById(rootView, id);
      if (imageLive == null) {
        break missingId;
      }

      id = R.id.image_movie;
      ImageView imageMovie = ViewBindings.findChildViewById(rootView, id);
      if (imageMovie == null) {
        break missingId;
      }

      id = R.id.image_novela;
      ImageView imageNovela = ViewBindings.findChildViewById(rootView, id);
      if (imageNovela == null) {
        break missingId;
      }

      id = R.id.image_reload;
      ImageView imageReload = ViewBindings.findChildViewById(rootView, id);
      if (imageReload == null) {
        break missingId;
      }

      id = R.id.image_series;
      ImageView imageSeries = ViewBindings.findChildViewById(rootView, id);
      if (imageSeries == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ly_agenda;
      // The first of the CoresLayout lookups. Changing the tag of ly_agenda in the layout to
      // another container class would break binding at this line.
      CoresLayout lyAgenda = ViewBindings.findChildViewById(rootView, id);
      if (lyAgenda == null) {
        break missingId;
      }

      id = R.id.ly_atualizar;
      CoresLayout lyAtualizar = ViewBindings.findChildViewById(rootView, id);
      if (lyAtualizar == null) {
        break missingId;
      }

      id = R.id.ly_change;
      ConstraintLayout lyChange = ViewBindings.findChildViewById(rootView, id);
      if (lyChange == null) {
        break missingId;
      }

      id = R.id.ly_esporte_canais;
      ConstraintLayout lyEsporteCanais = ViewBindings.findChildViewById(rootView, id);
      if (lyEsporteCanais == null) {
        break missingId;
      }

      id = R.id.ly_esporte_canais1;
      ConstraintLayout lyEsporteCanais1 = ViewBindings.findChildViewById(rootView, id);
      if (lyEsporteCanais1 == null) {
        break missingId;
      }

      id = R.id.ly_exit;
      ConstraintLayout lyExit = ViewBindings.findChildViewById(rootView, id);
      if (lyExit == null) {
        break missingId;
      }

      id = R.id.ly_home;
      ConstraintLayout lyHome = ViewBindings.findChildViewById(rootView, id);
      if (lyHome == null) {
        break missingId;
      }

      id = R.id.ly_kids;
      CoresLayout lyKids = ViewBindings.findChildViewById(rootView, id);
      if (lyKids == null) {
        break missingId;
      }

      id = R.id.ly_live;
      CoresLayout lyLive = ViewBindings.findChildViewById(rootView, id);
      if (lyLive == null) {
        break missingId;
      }

      id = R.id.ly_movie;
      CoresLayout lyMovie = ViewBindings.findChildViewById(rootView, id);
      if (lyMovie == null) {
        break missingId;
      }

      id = R.id.ly_novelas;
      CoresLayout lyNovelas = ViewBindings.findChildViewById(rootView, id);
      if (lyNovelas == null) {
        break missingId;
      }

      id = R.id.ly_pesquisa;
      ConstraintLayout lyPesquisa = ViewBindings.findChildViewById(rootView, id);
      if (lyPesquisa == null) {
        break missingId;
      }

      id = R.id.ly_series;
      CoresLayout lySeries = ViewBindings.findChildViewById(rootView, id);
      if (lySeries == null) {
        break missingId;
      }

      id = R.id.mac;
      // mac and txt_mac_address (checked later) are separate ids. Removing either one from the
      // layout makes binding fail even if the other is present.
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.pesq;
      TextView pesq = ViewBindings.findChildViewById(rootView, id);
      if (pesq == null) {
        break missingId;
      }

      id = R.id.pesquisar_icon;
      ImageView pesquisarIcon = ViewBindings.findChildViewById(rootView, id);
      if (pesquisarIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fails like the other lookups if progress_bar is absent. Optional UI pieces cannot simply
      // be deleted from the layout while this check remains.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_agenda_label;
      TextView txtAgendaLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAgendaLabel == null) {
        break missingId;
      }

      id = R.id.txt_agenda_label1;
      TextView txtAgendaLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAgendaLabel1 == null) {
        break missingId;
      }

      id = R.id.txt_change;
      TextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.txt_esporte;
      TextView txtEsporte = ViewBindings.findChildViewById(rootView, id);
      if (txtEsporte == null) {
        break missingId;
      }

      id = R.id.txt_exit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.txt_kids;
      TextView txtKids = ViewBindings.findChildViewById(rootView, id);
      if (txtKids == null) {
        break missingId;
      }

      id = R.id.txt_live;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txt_mac_address;
      TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.txt_movie;
      TextView txtMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtMovie == null) {
        break missingId;
      }

      id = R.id.txt_novela;
      TextView txtNovela = ViewBindings.findChildViewById(rootView, id);
      if (txtNovela == null) {
        break missingId;
      }

      id = R.id.txt_reload;
      TextView txtReload = ViewBindings.findChildViewById(rootView, id);
      if (txtReload == null) {
        break missingId;
      }

      id = R.id.txt_series;
      TextView txtSeries = ViewBindings.findChildViewById(rootView, id);
      if (txtSeries == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      id = R.id.txt_usuario;
      TextView txtUsuario = ViewBindings.findChildViewById(rootView, id);
      if (txtUsuario == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.user;
      // The root is not searched for its own id, only its descendants. So this user container must
      // be nested inside rootView and cannot be the root itself.
      ConstraintLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.vencimento;
      // This null check is the final gate. Passing it means all required lookups succeeded in
      // order, and the method can only end in the return below or in a cast failure.
      TextView vencimento = ViewBindings.findChildViewById(rootView, id);
      if (vencimento == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child was found. A root of another type
      // therefore still throws ClassCastException, but only after all the lookups.
      return new ActivityMainBinding((ConstraintLayout) rootView, adsHome, centerText,
          centerTextMac, imageAgendaEsporte, imageAgendaEsporte1, imageBg, imageChange, imageEsporte,
          imageExit, imageKids, imageLive, imageMovie, imageNovela, imageReload, imageSeries, logo,
          lyAgenda, lyAtualizar, lyChange, lyEsporteCanais, lyEsporteCanais1, lyExit, lyHome,
          lyKids, lyLive, lyMovie, lyNovelas, lyPesquisa, lySeries, mac, pesq, pesquisarIcon,
          progressBar, txtAgendaLabel, txtAgendaLabel1, txtChange, txtEsporte, txtExit, txtKids,
          txtLive, txtMacAddress, txtMovie, txtNovela, txtReload, txtSeries, txtTime, txtUser,
          txtUsuario, txtVersion, user, vencimento);
    }
    // Reached only through a break, so id is the id of the first view that was not found.
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException and not as a checked exception. Callers
    // binding a layout variant that lacks some of these ids get a runtime failure and must catch
    // it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
