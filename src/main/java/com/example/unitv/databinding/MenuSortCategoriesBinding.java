/*
 * Binds the sort menu layout to four typed fields. inflate builds R.layout.menu_sort_categories
 * and passes the root to bind, which resolves the three text views and wraps the result. The root
 * itself serves as sortDialogRoot, so getRoot and that field refer to one object.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class MenuSortCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sortDialogRoot;

  @NonNull
  public final TextView tvAz;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZa;

  private MenuSortCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sortDialogRoot, @NonNull TextView tvAz, @NonNull TextView tvTitle,
      @NonNull TextView tvZa) {
    this.rootView = rootView;
    this.sortDialogRoot = sortDialogRoot;
    this.tvAz = tvAz;
    this.tvTitle = tvTitle;
    this.tvZa = tvZa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSortCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSortCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_sort_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root with tvAz, tvTitle and tvZa as descendants; the first one absent,
   * in that order, is the one named in the exception.
   */
  @NonNull
  public static MenuSortCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed because this view is the root, so it can never be reported missing; a
      // non-LinearLayout root throws a ClassCastException.
      LinearLayout sortDialogRoot = (LinearLayout) rootView;

      id = R.id.tvAz;
      TextView tvAz = ViewBindings.findChildViewById(rootView, id);
      if (tvAz == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZa;
      TextView tvZa = ViewBindings.findChildViewById(rootView, id);
      if (tvZa == null) {
        break missingId;
      }

      return new MenuSortCategoriesBinding((LinearLayout) rootView, sortDialogRoot, tvAz, tvTitle,
          tvZa);
    }
    // Runs only after a break, with id still holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
