/*
 * Wraps the login screen's layout as one object with a typed reference to each of its views. A
 * caller gets an instance from inflate, which builds the view tree from the activity_login layout,
 * or from bind on a tree that already exists. bind finds every view by its ID and stops at the
 * first one that is missing. The private constructor only stores what bind found, and getRoot
 * returns the outer ConstraintLayout, which is usually what an activity sets as its content view.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;
import com.example.unitv.activities.BackgroundView;

/**
 * Instances are immutable: every view field is final and set once, so a new layout needs a new
 * binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEntrar;

  @NonNull
  public final Button btnTesteAutomatico;

  @NonNull
  public final EditText edtIdCustom;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final EditText edtUser;

  @NonNull
  public final BackgroundView imgBackground;

  @NonNull
  public final LinearLayout layoutButtonsRow;

  @NonNull
  public final LinearLayout leftPanel;

  /**
   * Declared as an ImageView despite its name, so ProgressBar methods are not available on it.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView tvLogomax;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView txtDeviceId;

  /**
   * Reached only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnEntrar,
      @NonNull Button btnTesteAutomatico, @NonNull EditText edtIdCustom, @NonNull EditText edtPass,
      @NonNull EditText edtUser, @NonNull BackgroundView imgBackground,
      @NonNull LinearLayout layoutButtonsRow, @NonNull LinearLayout leftPanel,
      @NonNull ImageView progressBar, @NonNull TextView statusMessage, @NonNull TextView tvLogomax,
      @NonNull TextView tvSubtitle, @NonNull TextView txtDeviceId) {
    this.rootView = rootView;
    this.btnEntrar = btnEntrar;
    this.btnTesteAutomatico = btnTesteAutomatico;
    this.edtIdCustom = edtIdCustom;
    this.edtPass = edtPass;
    this.edtUser = edtUser;
    this.imgBackground = imgBackground;
    this.layoutButtonsRow = layoutButtonsRow;
    this.leftPanel = leftPanel;
    this.progressBar = progressBar;
    this.statusMessage = statusMessage;
    this.tvLogomax = tvLogomax;
    this.tvSubtitle = tvSubtitle;
    this.txtDeviceId = txtDeviceId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the view by hand afterwards. Passing parent
   * still lets the root's layout parameters be built for that container. If attachToParent is
   * true, parent must not be null, or addView throws.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so lookups run on the same tree that is now in the
    // hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming its ID.
    int id;
    // Each break leaves this block early with id still set to the lookup that failed. A normal run
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btnEntrar;
      AppCompatButton btnEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.btnTesteAutomatico;
      Button btnTesteAutomatico = ViewBindings.findChildViewById(rootView, id);
      if (btnTesteAutomatico == null) {
        break missingId;
      }

      id = R.id.edtIdCustom;
      EditText edtIdCustom = ViewBindings.findChildViewById(rootView, id);
      if (edtIdCustom == null) {
        break missingId;
      }

      id = R.id.edtPass;
      EditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edtUser;
      EditText edtUser = ViewBindings.findChildViewById(rootView, id);
      if (edtUser == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      BackgroundView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutButtonsRow;
      LinearLayout layoutButtonsRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsRow == null) {
        break missingId;
      }

      // The layout uses snake_case IDs such as left_panel, while the field uses camelCase.
      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusMessage;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.tv_logomax;
      TextView tvLogomax = ViewBindings.findChildViewById(rootView, id);
      if (tvLogomax == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.txtDeviceId;
      TextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceId == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnEntrar, btnTesteAutomatico,
          edtIdCustom, edtPass, edtUser, imgBackground, layoutButtonsRow, leftPanel, progressBar,
          statusMessage, tvLogomax, tvSubtitle, txtDeviceId);
    }
    // Turns the numeric ID into its resource name, such as package:id/edtPass, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
