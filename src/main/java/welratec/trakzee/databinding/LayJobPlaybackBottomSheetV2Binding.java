/*
 * Gathers the views of a second playback bottom-sheet layout, rooted at a CoordinatorLayout, into
 * a holder of typed final references. The children are a check box, a separator, an image, two
 * constraint containers, a seek bar, six tooltip-label and value-text pairs and a footer. Callers
 * pass an already inflated root to bind, because there is no inflate method here. bind looks up
 * each id in a fixed order, throws on the first one not found, and otherwise passes every view to
 * the private constructor. The root also fills the coordinatorLayout field.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Only bind creates instances, so every field of a returned holder is non-null.
 */
public final class LayJobPlaybackBottomSheetV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to R.id.playback_control, the same id the other playback holder binds as an image view;
   * here the view with that id must be a MaterialCheckBox, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * Not a child: bind assigns the root itself, so this field and getRoot return one object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * constraintLayout1 and constraintLayout2 map to playback_v2_container_1 and
   * playback_v2_container_2, with the root cast done between their two lookups.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Here the numbering lines up: tooltipLabelN sits beside textViewN, and both are bound to ids
   * ending in _N, for N from 1 to 6.
   */
  @NonNull
  public final TooltipLabelTextView tooltipLabel1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TooltipLabelTextView tooltipLabel2;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TooltipLabelTextView tooltipLabel3;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final TooltipLabelTextView tooltipLabel4;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final TooltipLabelTextView tooltipLabel5;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final TooltipLabelTextView tooltipLabel6;

  @NonNull
  public final AppCompatTextView textView6;

  /**
   * Bound to R.id.playback_v2_footer and checked last, so it is named only when every earlier id
   * was found.
   */
  @NonNull
  public final View footerView;

  /**
   * Stores references only; bind passes rootView for both rootView and coordinatorLayout.
   */
  private LayJobPlaybackBottomSheetV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull View separatorView,
      @NonNull AppCompatImageView imageView1, @NonNull ConstraintLayout constraintLayout1,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull AppCompatSeekBar seekBar, @NonNull TooltipLabelTextView tooltipLabel1,
      @NonNull AppCompatTextView textView1, @NonNull TooltipLabelTextView tooltipLabel2,
      @NonNull AppCompatTextView textView2, @NonNull TooltipLabelTextView tooltipLabel3,
      @NonNull AppCompatTextView textView3, @NonNull TooltipLabelTextView tooltipLabel4,
      @NonNull AppCompatTextView textView4, @NonNull TooltipLabelTextView tooltipLabel5,
      @NonNull AppCompatTextView textView5, @NonNull TooltipLabelTextView tooltipLabel6,
      @NonNull AppCompatTextView textView6, @NonNull View footerView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.separatorView = separatorView;
    this.imageView1 = imageView1;
    this.constraintLayout1 = constraintLayout1;
    this.coordinatorLayout = coordinatorLayout;
    this.constraintLayout2 = constraintLayout2;
    this.seekBar = seekBar;
    this.tooltipLabel1 = tooltipLabel1;
    this.textView1 = textView1;
    this.tooltipLabel2 = tooltipLabel2;
    this.textView2 = textView2;
    this.tooltipLabel3 = tooltipLabel3;
    this.textView3 = textView3;
    this.tooltipLabel4 = tooltipLabel4;
    this.textView4 = textView4;
    this.tooltipLabel5 = tooltipLabel5;
    this.textView5 = textView5;
    this.tooltipLabel6 = tooltipLabel6;
    this.textView6 = textView6;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this layout; the ids are checked in the order below, and the
   * first absent one is named in the exception.
   */
  @NonNull
  public static LayJobPlaybackBottomSheetV2Binding bind(@NonNull View rootView) {
    // Holds the id under test, so after a break it identifies the missing view.
    int id;
    // A failed lookup jumps out of this block to the throw; only a full pass reaches the
    // constructor.
    missingId: {
      id = R.id.playback_control;
      // The lookup result is cast to MaterialCheckBox on assignment, so a different view class at
      // this id throws ClassCastException rather than returning null.
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.playback_v2_separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.playback_v2_image;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.playback_v2_container_1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, before
      // playback_v2_container_2 and the later ids are looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.playback_v2_container_2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.playback_seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.tooltip_label_2;
      TooltipLabelTextView tooltipLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel2 == null) {
        break missingId;
      }

      id = R.id.value_text_2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tooltip_label_3;
      TooltipLabelTextView tooltipLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel3 == null) {
        break missingId;
      }

      id = R.id.value_text_3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tooltip_label_4;
      TooltipLabelTextView tooltipLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel4 == null) {
        break missingId;
      }

      id = R.id.value_text_4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tooltip_label_5;
      TooltipLabelTextView tooltipLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel5 == null) {
        break missingId;
      }

      id = R.id.value_text_5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tooltip_label_6;
      TooltipLabelTextView tooltipLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel6 == null) {
        break missingId;
      }

      id = R.id.value_text_6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.playback_v2_footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same object already passed the cast
      // above.
      return new LayJobPlaybackBottomSheetV2Binding((CoordinatorLayout) rootView, checkBox,
          separatorView, imageView1, constraintLayout1, coordinatorLayout, constraintLayout2,
          seekBar, tooltipLabel1, textView1, tooltipLabel2, textView2, tooltipLabel3, textView3,
          tooltipLabel4, textView4, tooltipLabel5, textView5, tooltipLabel6, textView6, footerView);
    }
    // For example, if playback_seek_bar is absent, id still holds R.id.playback_seek_bar, and
    // getResourceName yields a name ending in id/playback_seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps partly bound holders from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
