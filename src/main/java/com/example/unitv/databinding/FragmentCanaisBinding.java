/*
 * Binds the fragment_canais layout to typed fields. inflate creates the view tree and hands its
 * root to bind. bind looks up every required child by id in a fixed order and takes fullContainer
 * from the root itself, then passes all of them to the private constructor. A single null lookup
 * aborts the whole chain and throws with that view's resource name, so callers either get every
 * field filled or no binding at all. The fields are final and public, so callers reach the views
 * directly after binding.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.activities.BackgroundView;
import com.example.unitv.activities.LogoView;

public final class FragmentCanaisBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to it; a layout whose root is
   * another class fails with ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with an app-defined view class, so the layout must use that exact class (or a
   * subclass) at this id for the typed assignment in bind to succeed.
   */
  @NonNull
  public final BackgroundView backgroundView;

  @NonNull
  public final AppCompatButton btnCatchUp;

  @NonNull
  public final AppCompatButton btnFav;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final RecyclerView channelInfoBar;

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
   * A media3 PlayerView; like every other field, it is only reachable through this binding once
   * bind has found it.
   */
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final TextView fireappsCopyright;

  /**
   * Same object as rootView, obtained by casting the root rather than by searching for an id, so
   * it is never reported as missing.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final View gradiente;

  @NonNull
  public final View gradiente1;

  @NonNull
  public final View horizontalDivider;

  /**
   * Guideline fields are bound like any other child, so removing a guideline from the layout makes
   * bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline horizontalLine1;

  @NonNull
  public final Guideline horizontalLine2;

  @NonNull
  public final ImageView imageBgOverlay;

  @NonNull
  public final ImageView imageDef;

  @NonNull
  public final ImageView imageMainSearch;

  @NonNull
  public final ImageView imageView2;

  /**
   * Another app-defined view type; the view with this id in the layout must be of that class.
   */
  @NonNull
  public final LogoView logoImage;

  @NonNull
  public final ConstraintLayout lyMainSearch;

  @NonNull
  public final ConstraintLayout mainContentContainer;

  @NonNull
  public final ConstraintLayout playerContainer;

  /**
   * Declared as ImageView, so the view at this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final RecyclerView recyclerCanais;

  @NonNull
  public final RecyclerView recyclerCategorias;

  @NonNull
  public final TextView txtEpgAgora;

  @NonNull
  public final TextView txtEpgProximo;

  @NonNull
  public final TextView txtEpgProximo2;

  @NonNull
  public final TextView txtEpgProximo3;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtMovie;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNomeCanal;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtSeries;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider1Bottom;

  @NonNull
  public final View verticalDivider2;

  @NonNull
  public final Guideline verticalLine1;

  @NonNull
  public final Guideline verticalLine2;

  /**
   * Parameter order must match the argument order in bind exactly; many parameters share the types
   * View and TextView, so a swapped pair still compiles but puts views in the wrong fields.
   */
  private FragmentCanaisBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView backgroundView, @NonNull AppCompatButton btnCatchUp,
      @NonNull AppCompatButton btnFav, @NonNull AppCompatButton btnSearch,
      @NonNull RecyclerView channelInfoBar, @NonNull View dividerHome, @NonNull View dividerLive,
      @NonNull View dividerMovie, @NonNull View dividerSeries, @NonNull EditText etSearch,
      @NonNull PlayerView exoPlayerView, @NonNull TextView fireappsCopyright,
      @NonNull ConstraintLayout fullContainer, @NonNull View gradiente, @NonNull View gradiente1,
      @NonNull View horizontalDivider, @NonNull Guideline horizontalLine1,
      @NonNull Guideline horizontalLine2, @NonNull ImageView imageBgOverlay,
      @NonNull ImageView imageDef, @NonNull ImageView imageMainSearch, @NonNull ImageView imageView2,
      @NonNull LogoView logoImage, @NonNull ConstraintLayout lyMainSearch,
      @NonNull ConstraintLayout mainContentContainer, @NonNull ConstraintLayout playerContainer,
      @NonNull ImageView progressBar, @NonNull RecyclerView recyclerCanais,
      @NonNull RecyclerView recyclerCategorias, @NonNull TextView txtEpgAgora,
      @NonNull TextView txtEpgProximo, @NonNull TextView txtEpgProximo2,
      @NonNull TextView txtEpgProximo3, @NonNull TextView txtHome, @NonNull TextView txtLive,
      @NonNull TextView txtMovie, @NonNull TextView txtName, @NonNull TextView txtNomeCanal,
      @NonNull TextView txtNum, @NonNull TextView txtSeries, @NonNull View verticalDivider1,
      @NonNull View verticalDivider1Bottom, @NonNull View verticalDivider2,
      @NonNull Guideline verticalLine1, @NonNull Guideline verticalLine2) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.btnCatchUp = btnCatchUp;
    this.btnFav = btnFav;
    this.btnSearch = btnSearch;
    this.channelInfoBar = channelInfoBar;
    this.dividerHome = dividerHome;
    this.dividerLive = dividerLive;
    this.dividerMovie = dividerMovie;
    this.dividerSeries = dividerSeries;
    this.etSearch = etSearch;
    this.exoPlayerView = exoPlayerView;
    this.fireappsCopyright = fireappsCopyright;
    this.fullContainer = fullContainer;
    this.gradiente = gradiente;
    this.gradiente1 = gradiente1;
    this.horizontalDivider = horizontalDivider;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.imageBgOverlay = imageBgOverlay;
    this.imageDef = imageDef;
    this.imageMainSearch = imageMainSearch;
    this.imageView2 = imageView2;
    this.logoImage = logoImage;
    this.lyMainSearch = lyMainSearch;
    this.mainContentContainer = mainContentContainer;
    this.playerContainer = playerContainer;
    this.progressBar = progressBar;
    this.recyclerCanais = recyclerCanais;
    this.recyclerCategorias = recyclerCategorias;
    this.txtEpgAgora = txtEpgAgora;
    this.txtEpgProximo = txtEpgProximo;
    this.txtEpgProximo2 = txtEpgProximo2;
    this.txtEpgProximo3 = txtEpgProximo3;
    this.txtHome = txtHome;
    this.txtLive = txtLive;
    this.txtMovie = txtMovie;
    this.txtName = txtName;
    this.txtNomeCanal = txtNomeCanal;
    this.txtNum = txtNum;
    this.txtSeries = txtSeries;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider1Bottom = verticalDivider1Bottom;
    this.verticalDivider2 = verticalDivider2;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type instead of the plain View the
   * interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanaisBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanaisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the flag below alone decides whether the view is added;
    // a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_canais, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the binding holds the same views whether or not
    // they were attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCanaisBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, so the error always names the first
      // missing view in that order, not every missing one.
      id = R.id.backgroundView;
      // The result type is inferred from the assignment; a view at this id that is not a
      // BackgroundView throws ClassCastException instead of returning null.
      BackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.btn_catch_up;
      AppCompatButton btnCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCatchUp == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      AppCompatButton btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // A RecyclerView found here is only located, not configured; adapters and layout managers
      // must be set by whoever uses the binding.
      id = R.id.channel_info_bar;
      RecyclerView channelInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoBar == null) {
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

      // Same inferred-type rule as above: the view at this id must be a PlayerView.
      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.fireapps_copyright;
      TextView fireappsCopyright = ViewBindings.findChildViewById(rootView, id);
      if (fireappsCopyright == null) {
        break missingId;
      }

      // No id is assigned for this step, so id still holds R.id.fireapps_copyright; the root cast
      // cannot set it, and a failure here is a ClassCastException rather than the missing-view
      // error.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.gradiente;
      View gradiente = ViewBindings.findChildViewById(rootView, id);
      if (gradiente == null) {
        break missingId;
      }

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

      // The two Guideline lookups are typed, so a view at these ids that is not a Guideline fails
      // the cast.
      id = R.id.horizontal_line1;
      Guideline horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.horizontal_line2;
      Guideline horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.image_bg_overlay;
      ImageView imageBgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageBgOverlay == null) {
        break missingId;
      }

      id = R.id.image_def;
      ImageView imageDef = ViewBindings.findChildViewById(rootView, id);
      if (imageDef == null) {
        break missingId;
      }

      id = R.id.image_main_search;
      ImageView imageMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageMainSearch == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The view at this id must be a LogoView.
      id = R.id.logo_image;
      LogoView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ly_main_search;
      ConstraintLayout lyMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (lyMainSearch == null) {
        break missingId;
      }

      // Nested ConstraintLayouts are found by id like any leaf view; their own children are still
      // searched through rootView, not through these containers.
      id = R.id.main_content_container;
      ConstraintLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.player_container;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // Typed as ImageView, matching the field, so the layout must place an ImageView here.
      id = R.id.progressBar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerCanais;
      RecyclerView recyclerCanais = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCanais == null) {
        break missingId;
      }

      id = R.id.recyclerCategorias;
      RecyclerView recyclerCategorias = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategorias == null) {
        break missingId;
      }

      // The four EPG text views are looked up one by one; if, say, txtEpgProximo2 is missing, the
      // checks up to txtEpgProximo pass and the message names txtEpgProximo2.
      id = R.id.txtEpgAgora;
      TextView txtEpgAgora = ViewBindings.findChildViewById(rootView, id);
      if (txtEpgAgora == null) {
        break missingId;
      }

      id = R.id.txtEpgProximo;
      TextView txtEpgProximo = ViewBindings.findChildViewById(rootView, id);
      if (txtEpgProximo == null) {
        break missingId;
      }

      id = R.id.txtEpgProximo2;
      TextView txtEpgProximo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtEpgProximo2 == null) {
        break missingId;
      }

      id = R.id.txtEpgProximo3;
      TextView txtEpgProximo3 = ViewBindings.findChildViewById(rootView, id);
      if (txtEpgProximo3 == null) {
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

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNomeCanal;
      TextView txtNomeCanal = ViewBindings.findChildViewById(rootView, id);
      if (txtNomeCanal == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_series;
      TextView txtSeries = ViewBindings.findChildViewById(rootView, id);
      if (txtSeries == null) {
        break missingId;
      }

      // The divider and line lookups that close the chain follow the same rule: any one missing
      // aborts the binding.
      id = R.id.vertical_divider1;
      View verticalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider1 == null) {
        break missingId;
      }

      id = R.id.vertical_divider1_bottom;
      View verticalDivider1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider1Bottom == null) {
        break missingId;
      }

      id = R.id.vertical_divider2;
      View verticalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider2 == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      Guideline verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      // Last check; reaching the return below means every lookup produced a non-null view.
      id = R.id.vertical_line2;
      Guideline verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // Only the first argument and fullContainer come from casting rootView, so both refer to the
      // same ConstraintLayout.
      return new FragmentCanaisBinding((ConstraintLayout) rootView, backgroundView, btnCatchUp,
          btnFav, btnSearch, channelInfoBar, dividerHome, dividerLive, dividerMovie, dividerSeries,
          etSearch, exoPlayerView, fireappsCopyright, fullContainer, gradiente, gradiente1,
          horizontalDivider, horizontalLine1, horizontalLine2, imageBgOverlay, imageDef,
          imageMainSearch, imageView2, logoImage, lyMainSearch, mainContentContainer,
          playerContainer, progressBar, recyclerCanais, recyclerCategorias, txtEpgAgora,
          txtEpgProximo, txtEpgProximo2, txtEpgProximo3, txtHome, txtLive, txtMovie, txtName,
          txtNomeCanal, txtNum, txtSeries, verticalDivider1, verticalDivider1Bottom,
          verticalDivider2, verticalLine1, verticalLine2);
    }
    // Reached only through a break, so id is always the id of the failed lookup; getResourceName
    // gives its package:type/entry name, for example the entry txt_home if that text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, keeping the @NonNull promise of
    // bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
