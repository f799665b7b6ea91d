/*
 * Holds typed references to the views of the fragment_jogos layout: a URL field, a load button, a
 * web view, and progress and loader views. inflate creates the tree, optionally adds it to a
 * parent, and calls bind. bind resolves all eight children by id in a fixed order and throws,
 * naming the first one that is missing.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class FragmentJogosBinding implements ViewBinding {
  /**
   * Only the root is kept private. Unlike the ConstraintLayout binding, every public field is
   * found by id beneath this root rather than being the root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCarregar;

  @NonNull
  public final EditText edtUrl;

  @NonNull
  public final ImageView imgGifLoader;

  @NonNull
  public final LinearLayout jogosRoot;

  @NonNull
  public final LinearLayout layoutLoader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout urlBar;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind after all eight lookups returned non-null views.
   */
  private FragmentJogosBinding(@NonNull FrameLayout rootView, @NonNull Button btnCarregar,
      @NonNull EditText edtUrl, @NonNull ImageView imgGifLoader, @NonNull LinearLayout jogosRoot,
      @NonNull LinearLayout layoutLoader, @NonNull ProgressBar progress,
      @NonNull LinearLayout urlBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCarregar = btnCarregar;
    this.edtUrl = edtUrl;
    this.imgGifLoader = imgGifLoader;
    this.jogosRoot = jogosRoot;
    this.layoutLoader = layoutLoader;
    this.progress = progress;
    this.urlBar = urlBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJogosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own FrameLayout; any
    // attaching happens on the next step.
    View root = inflater.inflate(R.layout.fragment_jogos, parent, false);
    // parent must be non-null when attachToParent is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJogosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out leaves it on the view that failed.
    missingId: {
      id = R.id.btnCarregar;
      Button btnCarregar = ViewBindings.findChildViewById(rootView, id);
      if (btnCarregar == null) {
        break missingId;
      }

      id = R.id.edtUrl;
      EditText edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      id = R.id.img_gif_loader;
      ImageView imgGifLoader = ViewBindings.findChildViewById(rootView, id);
      if (imgGifLoader == null) {
        break missingId;
      }

      // jogos_root is found as a descendant, so it sits below the FrameLayout root rather than
      // being the root.
      id = R.id.jogos_root;
      LinearLayout jogosRoot = ViewBindings.findChildViewById(rootView, id);
      if (jogosRoot == null) {
        break missingId;
      }

      id = R.id.layout_loader;
      LinearLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.url_bar;
      LinearLayout urlBar = ViewBindings.findChildViewById(rootView, id);
      if (urlBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout.
      return new FragmentJogosBinding((FrameLayout) rootView, btnCarregar, edtUrl, imgGifLoader,
          jogosRoot, layoutLoader, progress, urlBar, webView);
    }
    // The message carries the resource name of the first absent id, found after earlier ids in the
    // fixed order succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
