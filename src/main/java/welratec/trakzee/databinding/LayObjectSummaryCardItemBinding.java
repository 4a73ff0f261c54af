/*
 * Binds the lay_object_summary_card_item layout: a card, an icon, a content layout, two dividers,
 * a plain TextView and nine AppCompatTextViews become typed final fields. inflate creates the tree
 * and forwards its root to bind. bind checks each id in sequence and builds the object only if all
 * fifteen were found; otherwise it throws with the name of the first missing id. getRoot returns
 * the ConstraintLayout root under which the children were found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayObjectSummaryCardItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the given root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final View footerDivider;

  /**
   * Typed as a plain TextView, the only text field here that is not an AppCompatTextView, so the
   * generic lookup in bind is inferred as TextView for it.
   */
  @NonNull
  public final TextView plainText;

  /**
   * Bound to tv_card_text1, as in LayObjectJobSummaryReportCardItemBinding.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * Bound to tv_card_caption, which the job summary binding maps to its text4.
   */
  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  /**
   * Bound to tv_card_value, which the job summary binding maps to text8, so the same shared id
   * lands on a different field number in each of the two classes.
   */
  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  /**
   * The parameter order differs from the lookup order: plainText comes before text1 here but is
   * looked up after text8. The call in bind must follow this list position by position.
   */
  private LayObjectSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull View divider, @NonNull View footerDivider,
      @NonNull TextView plainText, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
      @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7,
      @NonNull AppCompatTextView text8, @NonNull AppCompatTextView text9) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.divider = divider;
    this.footerDivider = footerDivider;
    this.plainText = plainText;
    this.text1 = text1;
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
   * Never attaches during inflation, so the parent only supplies layout params. With
   * attachToParent true and a null parent, the call fails at parent.addView.
   */
  @NonNull
  public static LayObjectSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_object_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectSummaryCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // On a break, id still holds the id of the failing lookup. For example, a layout without
    // view_footer_divider passes fourteen lookups, and the fifteenth reports that id.
    missingId: {
      id = R.id.card_object_summary;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_object_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.cl_card_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_object_summary_text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_card_caption;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_object_summary_text4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_object_summary_text5;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv_object_summary_text6;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tv_card_value;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.tv_object_summary_text8;
      AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.tv_object_summary_plain_text;
      // The lookup returns whatever view carries this id, cast to TextView, so an
      // AppCompatTextView in the layout would also satisfy it.
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      id = R.id.tv_object_summary_text9;
      AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new LayObjectSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
          contentLayout, iconImage, divider, footerDivider, plainText, text1, text2, text3, text4,
          text5, text6, text7, text8, text9);
    }
    // Converts the id to its resource name for the exception message; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
