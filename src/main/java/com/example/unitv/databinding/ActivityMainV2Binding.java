/*
 * Binds the views of the activity_main_v2 layout into one object holding a typed reference to the
 * root RelativeLayout and to 22 child views found by id. Callers either use one of the inflate
 * overloads, which both end in bind, or call bind on a view tree that is already inflated. bind
 * looks up every child first and calls the private constructor only after all of them are found,
 * so a returned binding never holds a null field. The fields are final and set once, so they
 * reflect the view tree as it stood when bind ran.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.activities.BannerWebView;
import com.example.unitv.activities.LogoView;

public final class ActivityMainV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to RelativeLayout, so a layout
   * whose root has another type fails with ClassCastException, but only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView ads;

  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final TextView ivAppDate;

  /**
   * The view at this id must be a LogoView (and the one at viewPager a BannerWebView), because the
   * generic lookup in bind casts to the declared type and would throw ClassCastException
   * otherwise.
   */
  @NonNull
  public final LogoView ivAppLogo;

  @NonNull
  public final TextView ivAppName;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivSair;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llToolbarNot;

  @NonNull
  public final ImageView perfil;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout selectLive;

  @NonNull
  public final LinearLayout selectMovie;

  @NonNull
  public final LinearLayout selectSerials;

  @NonNull
  public final LinearLayout selectSports;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView txtMaxrebrands;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final BannerWebView viewPager;

  /**
   * Private and reached only from bind, which has already checked each argument for null, so the
   * NonNull annotations hold for every instance.
   */
  private ActivityMainV2Binding(@NonNull RelativeLayout rootView, @NonNull CardView ads,
      @NonNull LinearLayout dotsContainer, @NonNull TextView ivAppDate,
      @NonNull LogoView ivAppLogo, @NonNull TextView ivAppName, @NonNull ImageView ivChange,
      @NonNull ImageView ivRadio, @NonNull ImageView ivSair, @NonNull ImageView ivSettings,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llToolbarNot, @NonNull ImageView perfil,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv, @NonNull LinearLayout selectLive,
      @NonNull LinearLayout selectMovie, @NonNull LinearLayout selectSerials,
      @NonNull LinearLayout selectSports, @NonNull TextView tvExpDate,
      @NonNull TextView txtMaxrebrands, @NonNull TextView txtTime,
      @NonNull BannerWebView viewPager) {
    this.rootView = rootView;
    this.ads = ads;
    this.dotsContainer = dotsContainer;
    this.ivAppDate = ivAppDate;
    this.ivAppLogo = ivAppLogo;
    this.ivAppName = ivAppName;
    this.ivChange = ivChange;
    this.ivRadio = ivRadio;
    this.ivSair = ivSair;
    this.ivSettings = ivSettings;
    this.llCenter = llCenter;
    this.llToolbarNot = llToolbarNot;
    this.perfil = perfil;
    this.rlTop = rlTop;
    this.rv = rv;
    this.selectLive = selectLive;
    this.selectMovie = selectMovie;
    this.selectSerials = selectSerials;
    this.selectSports = selectSports;
    this.tvExpDate = tvExpDate;
    this.txtMaxrebrands = txtMaxrebrands;
    this.txtTime = txtTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied by the inflater
    // and the view is not attached anywhere; the caller must place getRoot itself, for example as
    // an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the inflater returns the inflated layout itself rather
    // than the parent; with true it would return parent, and bind would then search the wrong
    // root.
    View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException after the layout is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all 22 ids with matching view types, whether it came
   * from inflate or from elsewhere. The search goes through the whole subtree, not only direct
   * children.
   */
  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it names exactly the view that failed.
      // For example, if ads and dotsContainer are found but iv_app_date is absent, the block exits
      // with id equal to R.id.iv_app_date and no later lookup runs.
      id = R.id.ads;
      CardView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.dotsContainer;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.iv_app_date;
      TextView ivAppDate = ViewBindings.findChildViewById(rootView, id);
      if (ivAppDate == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      LogoView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      TextView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_sair;
      ImageView ivSair = ViewBindings.findChildViewById(rootView, id);
      if (ivSair == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_not;
      LinearLayout llToolbarNot = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarNot == null) {
        break missingId;
      }

      id = R.id.perfil;
      ImageView perfil = ViewBindings.findChildViewById(rootView, id);
      if (perfil == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.select_live;
      LinearLayout selectLive = ViewBindings.findChildViewById(rootView, id);
      if (selectLive == null) {
        break missingId;
      }

      id = R.id.select_movie;
      LinearLayout selectMovie = ViewBindings.findChildViewById(rootView, id);
      if (selectMovie == null) {
        break missingId;
      }

      id = R.id.select_serials;
      LinearLayout selectSerials = ViewBindings.findChildViewById(rootView, id);
      if (selectSerials == null) {
        break missingId;
      }

      id = R.id.select_sports;
      LinearLayout selectSports = ViewBindings.findChildViewById(rootView, id);
      if (selectSports == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.txt_maxrebrands;
      TextView txtMaxrebrands = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxrebrands == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BannerWebView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The root cast here is the last point
      // where bind can fail.
      return new ActivityMainV2Binding((RelativeLayout) rootView, ads, dotsContainer, ivAppDate,
          ivAppLogo, ivAppName, ivChange, ivRadio, ivSair, ivSettings, llCenter, llToolbarNot,
          perfil, rlTop, rv, selectLive, selectMovie, selectSerials, selectSports, tvExpDate,
          txtMaxrebrands, txtTime, viewPager);
    }
    // getResourceName turns the numeric id back into its "package:id/name" form, so the message
    // names the layout id that is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a caller never receives a partly filled
    // binding. The exception is raised on the first missing view only, so other missing ids
    // surface one run at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
