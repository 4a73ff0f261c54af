/*
 * Binds the lay_object_tire_pressure_detail_card_item layout: a card, a Guideline, a content
 * layout, two dividers and twelve text views become typed final fields under a ConstraintLayout
 * root. inflate creates the tree and passes its root to bind. bind looks up the ids in order,
 * stops at the first one that is absent and throws naming it, and otherwise passes everything by
 * position to the private constructor. Unlike the job summary and object summary bindings it has
 * no icon image, and all twelve text ids share the tv_tire_pressure_ prefix, numbered to match the
 * fields.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayObjectTirePressureDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Guideline is a View subclass, so the same generic lookup resolves it, and bind requires it
   * like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View divider;

  /**
   * Bound to view_tire_footer_divider, not to the view_footer_divider id that
   * LayObjectSummaryCardItemBinding uses.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text12;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  /**
   * The parameters run rootView, cardView, guideline, contentLayout, then the text views in string
   * order (text1, text10 to text12, text2 to text9), then the two dividers, which differs from the
   * field declaration order. The assignments below map by name, but the call in bind maps by
   * position, so the two lists must be kept in step.
   */
  private LayObjectTirePressureDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text10, @NonNull AppCompatTextView text11,
      @NonNull AppCompatTextView text12, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
      @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
      @NonNull AppCompatTextView text9, @NonNull View divider, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.divider = divider;
    this.footerDivider = footerDivider;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the parent only shapes the root's layout params, then attaches
   * explicitly when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayObjectTirePressureDetailCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_object_tire_pressure_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectTirePressureDetailCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id is reassigned before each of the seventeen lookups. For example, if
    // tv_tire_pressure_text5 is missing, the first seven lookups succeed, the eighth breaks out,
    // and id still refers to text5 for the message.
    missingId: {
      id = R.id.card_tire_pressure;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline_tire_pressure;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.cl_card_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text5;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text6;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text7;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text8;
      AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text9;
      AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text10;
      AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text11;
      AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.tv_tire_pressure_text12;
      AppCompatTextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      // view_divider is also used by the job summary and object summary layouts; here it is
      // resolved only among the views under this root.
      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_tire_footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned a view; the root must be a
      // ConstraintLayout, or the cast throws.
      return new LayObjectTirePressureDetailCardItemBinding((ConstraintLayout) rootView, cardView,
          guideline, contentLayout, text1, text10, text11, text12, text2, text3, text4, text5, text6,
          text7, text8, text9, divider, footerDivider);
    }
    // The resource name of the failing id goes into the NullPointerException message, and no
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
