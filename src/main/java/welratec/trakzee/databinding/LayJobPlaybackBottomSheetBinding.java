/*
 * Gathers the views of an already inflated playback bottom-sheet layout, rooted at a
 * CoordinatorLayout, into one holder with a typed final reference per child. The children are a
 * control image, a card, an app bar with a collapsing toolbar, separators, six tooltip-label and
 * value-text pairs, two extra texts and a footer. There is no inflate method, unlike the job-item
 * holder, so callers obtain the view tree themselves and pass its root to bind. bind looks up each
 * id in a fixed order and throws on the first one not found. On success it passes every view to
 * the private constructor, which stores them unchanged.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and each instance has
 * every field set.
 */
public final class LayJobPlaybackBottomSheetBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, since bind casts the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to R.id.playback_control, not to a playback_image_1 id; imageView2 through imageView7
   * map to playback_image_2 through playback_image_7.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final AppCompatImageView imageView7;

  /**
   * separatorView1 uses R.id.separator_view, the same id the job-item layout binds; the other two
   * use separator_view_2 and separator_view_3.
   */
  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final View separatorView3;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not a child lookup: it is the root itself, so this field and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Labels and values pair by id suffix, but the text-view numbering is shifted: textView1 is
   * value_text_1, textView2 and textView3 are the two playback_extra_text views, and textView4
   * through textView8 are value_text_2 through value_text_6.
   */
  @NonNull
  public final TooltipLabelTextView tooltipLabel1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final TooltipLabelTextView tooltipLabel2;

  /**
   * For example, tooltipLabel2 sits beside textView4, because both are bound to ids ending in _2.
   */
  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final TooltipLabelTextView tooltipLabel3;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final TooltipLabelTextView tooltipLabel4;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final TooltipLabelTextView tooltipLabel5;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final TooltipLabelTextView tooltipLabel6;

  @NonNull
  public final AppCompatTextView textView8;

  /**
   * Bound to R.id.playback_footer and looked up last, so its absence is reported only when every
   * other id was found.
   */
  @NonNull
  public final View footerView;

  /**
   * Takes both rootView and coordinatorLayout even though bind passes the same object for each; it
   * does no checks of its own.
   */
  private LayJobPlaybackBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull CardView cardView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6,
      @NonNull AppCompatImageView imageView7, @NonNull View separatorView1,
      @NonNull View separatorView2, @NonNull View separatorView3,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull TooltipLabelTextView tooltipLabel1, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull TooltipLabelTextView tooltipLabel2, @NonNull AppCompatTextView textView4,
      @NonNull TooltipLabelTextView tooltipLabel3, @NonNull AppCompatTextView textView5,
      @NonNull TooltipLabelTextView tooltipLabel4, @NonNull AppCompatTextView textView6,
      @NonNull TooltipLabelTextView tooltipLabel5, @NonNull AppCompatTextView textView7,
      @NonNull TooltipLabelTextView tooltipLabel6, @NonNull AppCompatTextView textView8,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.separatorView1 = separatorView1;
    this.separatorView2 = separatorView2;
    this.separatorView3 = separatorView3;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.tooltipLabel1 = tooltipLabel1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tooltipLabel2 = tooltipLabel2;
    this.textView4 = textView4;
    this.tooltipLabel3 = tooltipLabel3;
    this.textView5 = textView5;
    this.tooltipLabel4 = tooltipLabel4;
    this.textView6 = textView6;
    this.tooltipLabel5 = tooltipLabel5;
    this.textView7 = textView7;
    this.tooltipLabel6 = tooltipLabel6;
    this.textView8 = textView8;
    this.footerView = footerView;
  }

  /**
   * Returns the root as a CoordinatorLayout, a type bind has already checked with its cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the playback bottom-sheet layout; the ids are checked in the
   * order below, and the first absent one ends the call with an exception.
   */
  @NonNull
  public static LayJobPlaybackBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw below can name the view that was not found.
    int id;
    // A failed lookup breaks out of this block straight to the throw; reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.playback_control;
      // Each lookup searches beneath rootView and is cast to the declared type on assignment, so a
      // view of the wrong class at an id gives ClassCastException instead of the missing-view
      // error.
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.playback_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.playback_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.playback_image_2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.playback_image_3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.playback_image_4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.playback_image_5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.playback_image_6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.playback_image_7;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.separator_view_2;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      id = R.id.separator_view_3;
      View separatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView3 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The cast comes part-way through the lookups: a root that is not a CoordinatorLayout throws
      // ClassCastException here, before app_bar_layout and the later ids are checked, so a missing
      // later id would not be the reported error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The app bar is checked after the collapsing toolbar; this order only decides which id is
      // named when both are missing.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_label_1;
      TooltipLabelTextView tooltipLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel1 == null) {
        break missingId;
      }

      id = R.id.value_text_1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.playback_extra_text_1;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.playback_extra_text_2;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tooltip_label_2;
      TooltipLabelTextView tooltipLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel2 == null) {
        break missingId;
      }

      id = R.id.value_text_2;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tooltip_label_3;
      TooltipLabelTextView tooltipLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel3 == null) {
        break missingId;
      }

      id = R.id.value_text_3;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tooltip_label_4;
      TooltipLabelTextView tooltipLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel4 == null) {
        break missingId;
      }

      id = R.id.value_text_4;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tooltip_label_5;
      TooltipLabelTextView tooltipLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel5 == null) {
        break missingId;
      }

      id = R.id.value_text_5;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tooltip_label_6;
      TooltipLabelTextView tooltipLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel6 == null) {
        break missingId;
      }

      id = R.id.value_text_6;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.playback_footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field; the same object already passed the cast into
      // coordinatorLayout, so this cast cannot fail.
      return new LayJobPlaybackBottomSheetBinding((CoordinatorLayout) rootView, imageView1, cardView,
          guideline, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          separatorView1, separatorView2, separatorView3, collapsingToolbar, coordinatorLayout,
          appBarLayout, tooltipLabel1, textView1, textView2, textView3, tooltipLabel2, textView4,
          tooltipLabel3, textView5, tooltipLabel4, textView6, tooltipLabel5, textView7,
          tooltipLabel6, textView8, footerView);
    }
    // Turns the id into its full resource name; for example, if tooltip_label_4 is missing, id
    // still holds R.id.tooltip_label_4 and the message ends in id/tooltip_label_4.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled holder ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
