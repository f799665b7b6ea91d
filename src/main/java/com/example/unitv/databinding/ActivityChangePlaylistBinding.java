/*
 * Holds typed references to the thirty views of the activity_change_playlist layout under its
 * ConstraintLayout root. These are four buttons, fifteen text views, a progress bar, a recycler, a
 * guideline, two plain views, two web views, an ImageView and the app's LogoView, BackgroundView
 * and QRCodeView. Callers either inflate the layout through one of the two inflate overloads, both
 * of which finish in bind, or pass an existing root to bind directly. bind searches every ID in a
 * fixed order and builds the object only when all are found, so each public field is non-null for
 * the life of the instance. The first missing ID aborts creation with a NullPointerException that
 * names it.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.activities.BackgroundView;
import com.example.unitv.activities.LogoView;
import com.example.unitv.activities.QRCodeView;

public final class ActivityChangePlaylistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatButton btnWebSite;

  @NonNull
  public final AppCompatButton btnWhatsapp;

  /**
   * Typed as plain View, so any kind of view carrying the divider_view ID satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Declared as the app's LogoView, so the view with ID image_back must be of that class.
   * findChildViewById is generic, so a view of another class fails with ClassCastException at
   * assignment rather than returning null.
   */
  @NonNull
  public final LogoView imageBack;

  @NonNull
  public final BackgroundView imageBg;

  /**
   * Typed as WebView, not ImageView, despite its name, so callers must treat it as a web view.
   */
  @NonNull
  public final WebView imageLogo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView notiContent;

  @NonNull
  public final TextView notiTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerPlaylist;

  @NonNull
  public final TextView strDeviceKey;

  @NonNull
  public final TextView strFollowing;

  @NonNull
  public final TextView strLink;

  @NonNull
  public final TextView strMacAddress;

  @NonNull
  public final TextView strMacTrial;

  @NonNull
  public final TextView strScanCode;

  @NonNull
  public final TextView strTrial;

  @NonNull
  public final TextView strUpload;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDeviceKey;

  @NonNull
  public final TextView txtMacAddress;

  @NonNull
  public final TextView txtVersion;

  /**
   * Guideline is a ConstraintLayout helper that only supplies a position for constraints. Because
   * it is still a View, the same ID lookup finds it.
   */
  @NonNull
  public final Guideline verticalLine;

  @NonNull
  public final View view;

  /**
   * Holds a QRCodeView; the field holding a WebView is webvieww, just below.
   */
  @NonNull
  public final QRCodeView webview;

  @NonNull
  public final WebView webvieww;

  /**
   * Private; parameters follow field declaration order, and bind calls this only once all thirty
   * lookups have succeeded.
   */
  private ActivityChangePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnPay,
      @NonNull AppCompatButton btnWebSite, @NonNull AppCompatButton btnWhatsapp,
      @NonNull View dividerView, @NonNull LogoView imageBack, @NonNull BackgroundView imageBg,
      @NonNull WebView imageLogo, @NonNull ImageView imageView, @NonNull TextView notiContent,
      @NonNull TextView notiTitle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerPlaylist, @NonNull TextView strDeviceKey,
      @NonNull TextView strFollowing, @NonNull TextView strLink, @NonNull TextView strMacAddress,
      @NonNull TextView strMacTrial, @NonNull TextView strScanCode, @NonNull TextView strTrial,
      @NonNull TextView strUpload, @NonNull TextView txtAdd, @NonNull TextView txtDescription,
      @NonNull TextView txtDeviceKey, @NonNull TextView txtMacAddress, @NonNull TextView txtVersion,
      @NonNull Guideline verticalLine, @NonNull View view, @NonNull QRCodeView webview,
      @NonNull WebView webvieww) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnPay = btnPay;
    this.btnWebSite = btnWebSite;
    this.btnWhatsapp = btnWhatsapp;
    this.dividerView = dividerView;
    this.imageBack = imageBack;
    this.imageBg = imageBg;
    this.imageLogo = imageLogo;
    this.imageView = imageView;
    this.notiContent = notiContent;
    this.notiTitle = notiTitle;
    this.progressBar = progressBar;
    this.recyclerPlaylist = recyclerPlaylist;
    this.strDeviceKey = strDeviceKey;
    this.strFollowing = strFollowing;
    this.strLink = strLink;
    this.strMacAddress = strMacAddress;
    this.strMacTrial = strMacTrial;
    this.strScanCode = strScanCode;
    this.strTrial = strTrial;
    this.strUpload = strUpload;
    this.txtAdd = txtAdd;
    this.txtDescription = txtDescription;
    this.txtDeviceKey = txtDeviceKey;
    this.txtMacAddress = txtMacAddress;
    this.txtVersion = txtVersion;
    this.verticalLine = verticalLine;
    this.view = view;
    this.webview = webview;
    this.webvieww = webvieww;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params declared on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand. Inflating with attach set to true would return the
    // parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_change_playlist, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup assigns id before searching, so at any break id holds exactly
    // the ID that was not found.
    missingId: {
      // Lookups run in field declaration order, and the first absent ID stops the search. For
      // example, if btn_login is found but btn_pay is not, id is R.id.btn_pay at the break and
      // btn_web_site onward are never searched.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_web_site;
      AppCompatButton btnWebSite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebSite == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp;
      AppCompatButton btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The three custom view types here and below (LogoView, BackgroundView, QRCodeView) require
      // the layout to declare views of exactly those classes under these IDs.
      id = R.id.image_back;
      LogoView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_bg;
      BackgroundView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_logo;
      WebView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.notiContent;
      TextView notiContent = ViewBindings.findChildViewById(rootView, id);
      if (notiContent == null) {
        break missingId;
      }

      id = R.id.notiTitle;
      TextView notiTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_playlist;
      RecyclerView recyclerPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlaylist == null) {
        break missingId;
      }

      id = R.id.str_device_key;
      TextView strDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (strDeviceKey == null) {
        break missingId;
      }

      id = R.id.str_following;
      TextView strFollowing = ViewBindings.findChildViewById(rootView, id);
      if (strFollowing == null) {
        break missingId;
      }

      id = R.id.str_link;
      TextView strLink = ViewBindings.findChildViewById(rootView, id);
      if (strLink == null) {
        break missingId;
      }

      id = R.id.str_mac_address;
      TextView strMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (strMacAddress == null) {
        break missingId;
      }

      id = R.id.str_mac_trial;
      TextView strMacTrial = ViewBindings.findChildViewById(rootView, id);
      if (strMacTrial == null) {
        break missingId;
      }

      id = R.id.str_scan_code;
      TextView strScanCode = ViewBindings.findChildViewById(rootView, id);
      if (strScanCode == null) {
        break missingId;
      }

      id = R.id.str_trial;
      TextView strTrial = ViewBindings.findChildViewById(rootView, id);
      if (strTrial == null) {
        break missingId;
      }

      id = R.id.str_upload;
      TextView strUpload = ViewBindings.findChildViewById(rootView, id);
      if (strUpload == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_device_key;
      TextView txtDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceKey == null) {
        break missingId;
      }

      id = R.id.txt_mac_address;
      TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      Guideline verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The ID named view is matched as a plain View, so its actual widget type is unconstrained.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The webview ID must be a QRCodeView, not a WebView.
      id = R.id.webview;
      QRCodeView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webvieww;
      WebView webvieww = ViewBindings.findChildViewById(rootView, id);
      if (webvieww == null) {
        break missingId;
      }

      // Reached only when all thirty views were found. The cast then requires the root to be a
      // ConstraintLayout; a root of any other type throws ClassCastException even though every
      // child was present.
      return new ActivityChangePlaylistBinding((ConstraintLayout) rootView, btnLogin, btnPay,
          btnWebSite, btnWhatsapp, dividerView, imageBack, imageBg, imageLogo, imageView, notiContent,
          notiTitle, progressBar, recyclerPlaylist, strDeviceKey, strFollowing, strLink,
          strMacAddress, strMacTrial, strScanCode, strTrial, strUpload, txtAdd, txtDescription,
          txtDeviceKey, txtMacAddress, txtVersion, verticalLine, view, webview, webvieww);
    }
    // getResourceName yields the full package:type/entry name, which makes the message point at
    // the exact missing layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
