/*
 * Binds the views of the activity_filme_detalhes layout to typed final fields, so callers reach
 * each widget without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or call bind on a view tree they already hold. bind
 * looks up each required id in a fixed order. At the first absent id it throws a
 * NullPointerException naming that id; otherwise it hands every view to the private constructor,
 * which only stores them. getRoot then returns the root ConstraintLayout for the caller to display
 * or attach.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one final reference per view. None of them can be null after construction, because bind
 * checks each lookup result before it calls the constructor.
 */
public final class ActivityFilmeDetalhesBinding implements ViewBinding {
  /**
   * This is the same object as fullContainer, because bind casts the single root view to fill
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout btnFav;

  @NonNull
  public final RelativeLayout btnPlay;

  @NonNull
  public final AppCompatButton btnShowCast;

  @NonNull
  public final RelativeLayout btnTrailer;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View btnView;

  @NonNull
  public final RecyclerView castList;

  /**
   * Also a plain View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View descriptionView;

  /**
   * This field is not found by id: bind takes it from the root view itself.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final RoundedImageView imageLogo;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageTrailer;

  @NonNull
  public final ImageView movieBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView strAdded;

  @NonNull
  public final TextView strCast;

  @NonNull
  public final TextView txtAdded;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtGenre;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPlay;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtTrailer;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final Guideline verticalGuideLine;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it calls the
   * constructor only after every lookup has succeeded.
   */
  private ActivityFilmeDetalhesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull RelativeLayout btnFav, @NonNull RelativeLayout btnPlay,
      @NonNull AppCompatButton btnShowCast, @NonNull RelativeLayout btnTrailer,
      @NonNull View btnView, @NonNull RecyclerView castList, @NonNull View descriptionView,
      @NonNull ConstraintLayout fullContainer, @NonNull Guideline guideLine1,
      @NonNull Guideline guideLine2, @NonNull Guideline guideLine3, @NonNull ImageView imageBg,
      @NonNull ImageView imageFav, @NonNull RoundedImageView imageLogo,
      @NonNull ImageView imagePlay, @NonNull ImageView imageTrailer, @NonNull ImageView movieBg,
      @NonNull ProgressBar progressBar, @NonNull RatingBar ratingBar, @NonNull TextView strAdded,
      @NonNull TextView strCast, @NonNull TextView txtAdded, @NonNull TextView txtDescription,
      @NonNull TextView txtDuration, @NonNull TextView txtGenre, @NonNull TextView txtName,
      @NonNull TextView txtPlay, @NonNull TextView txtRating, @NonNull TextView txtTrailer,
      @NonNull TextView txtYear, @NonNull Guideline verticalGuideLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFav = btnFav;
    this.btnPlay = btnPlay;
    this.btnShowCast = btnShowCast;
    this.btnTrailer = btnTrailer;
    this.btnView = btnView;
    this.castList = castList;
    this.descriptionView = descriptionView;
    this.fullContainer = fullContainer;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.imageBg = imageBg;
    this.imageFav = imageFav;
    this.imageLogo = imageLogo;
    this.imagePlay = imagePlay;
    this.imageTrailer = imageTrailer;
    this.movieBg = movieBg;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.strAdded = strAdded;
    this.strCast = strCast;
    this.txtAdded = txtAdded;
    this.txtDescription = txtDescription;
    this.txtDuration = txtDuration;
    this.txtGenre = txtGenre;
    this.txtName = txtName;
    this.txtPlay = txtPlay;
    this.txtRating = txtRating;
    this.txtTrailer = txtTrailer;
    this.txtYear = txtYear;
    this.verticalGuideLine = verticalGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmeDetalhesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmeDetalhesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand afterwards. Passing true
    // would make LayoutInflater return the parent instead of the new root, and bind would then
    // search the wrong tree. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_filme_detalhes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmeDetalhesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id gets reported. If both btn_fav and txt_year are
    // absent, only btn_fav appears in the message, because its lookup runs first.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below the root, and the assignment casts the result to
      // ImageButton. A view of another type under this id therefore throws a ClassCastException
      // rather than taking the missing-id path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      RelativeLayout btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_play;
      RelativeLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_show_cast;
      AppCompatButton btnShowCast = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCast == null) {
        break missingId;
      }

      id = R.id.btn_trailer;
      RelativeLayout btnTrailer = ViewBindings.findChildViewById(rootView, id);
      if (btnTrailer == null) {
        break missingId;
      }

      id = R.id.btn_view;
      View btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cast_list;
      RecyclerView castList = ViewBindings.findChildViewById(rootView, id);
      if (castList == null) {
        break missingId;
      }

      id = R.id.description_view;
      View descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // This step has no lookup and leaves id unchanged. If the root is not a ConstraintLayout,
      // the cast throws a ClassCastException here, outside the missing-id message.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.guide_line1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.guide_line3;
      Guideline guideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_fav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.image_logo;
      RoundedImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_trailer;
      ImageView imageTrailer = ViewBindings.findChildViewById(rootView, id);
      if (imageTrailer == null) {
        break missingId;
      }

      id = R.id.movie_bg;
      ImageView movieBg = ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.str_added;
      TextView strAdded = ViewBindings.findChildViewById(rootView, id);
      if (strAdded == null) {
        break missingId;
      }

      id = R.id.str_cast;
      TextView strCast = ViewBindings.findChildViewById(rootView, id);
      if (strCast == null) {
        break missingId;
      }

      id = R.id.txt_added;
      TextView txtAdded = ViewBindings.findChildViewById(rootView, id);
      if (txtAdded == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_genre;
      TextView txtGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtGenre == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_play;
      TextView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txt_trailer;
      TextView txtTrailer = ViewBindings.findChildViewById(rootView, id);
      if (txtTrailer == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.vertical_guide_line;
      Guideline verticalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. Many arguments share the type TextView
      // or ImageView, so putting two of them in the wrong order would still compile but would bind
      // the wrong widgets.
      return new ActivityFilmeDetalhesBinding((ConstraintLayout) rootView, btnBack, btnFav,
          btnPlay, btnShowCast, btnTrailer, btnView, castList, descriptionView, fullContainer,
          guideLine1, guideLine2, guideLine3, imageBg, imageFav, imageLogo, imagePlay, imageTrailer,
          movieBg, progressBar, ratingBar, strAdded, strCast, txtAdded, txtDescription, txtDuration,
          txtGenre, txtName, txtPlay, txtRating, txtTrailer, txtYear, verticalGuideLine);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:type/entry form; for a missing txt_name, the message ends in ":id/txt_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
