/*
 * Binds the activity_canais_jogos layout: it inflates the layout or takes an already inflated
 * root, finds the web view, the recycler and the two text views by ID, and keeps them in final
 * fields beside the LinearLayout root. Both inflate overloads end in bind. A layout missing any of
 * those IDs therefore fails at creation with a NullPointerException naming the ID, instead of
 * leaving a null field.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class ActivityCanaisJogosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView imageBg;

  @NonNull
  public final RecyclerView recyclerCanais;

  @NonNull
  public final TextView tvDescricaoCanais;

  @NonNull
  public final TextView tvTituloCanais;

  private ActivityCanaisJogosBinding(@NonNull LinearLayout rootView, @NonNull WebView imageBg,
      @NonNull RecyclerView recyclerCanais, @NonNull TextView tvDescricaoCanais,
      @NonNull TextView tvTituloCanais) {
    // Private, so only bind creates instances, and it does so only after every lookup has returned
    // a view.
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.recyclerCanais = recyclerCanais;
    this.tvDescricaoCanais = tvDescricaoCanais;
    this.tvTituloCanais = tvTituloCanais;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanaisJogosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params declared on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanaisJogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand, so the view returned here is the layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_canais_jogos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanaisJogosBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed.
    // For example, if image_bg is found but recyclerCanais is not, id equals R.id.recyclerCanais
    // at the break and tvDescricaoCanais is never searched.
    missingId: {
      id = R.id.image_bg;
      WebView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.recyclerCanais;
      RecyclerView recyclerCanais = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCanais == null) {
        break missingId;
      }

      id = R.id.tvDescricaoCanais;
      TextView tvDescricaoCanais = ViewBindings.findChildViewById(rootView, id);
      if (tvDescricaoCanais == null) {
        break missingId;
      }

      id = R.id.tvTituloCanais;
      TextView tvTituloCanais = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloCanais == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCanaisJogosBinding((LinearLayout) rootView, imageBg, recyclerCanais,
          tvDescricaoCanais, tvTituloCanais);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
