/*
 * Binds the views of the lay_object_job_summary_report_card_item layout to typed public fields, so
 * callers can reach a card, an icon, a content layout, a divider and seventeen text views without
 * looking them up. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind resolves every child id in a fixed order and then passes the results by position into
 * the private constructor. A binding exists only once every id has been found; otherwise bind
 * throws and never returns a partial object. getRoot returns the ConstraintLayout root under which
 * the children were found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayObjectJobSummaryReportCardItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to ConstraintLayout
   * before storing it here.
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

  /**
   * Bound to tv_card_text1, an id this class shares with LayObjectSummaryCardItemBinding, rather
   * than to a tv_job_summary_ id like most of its siblings.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text12;

  @NonNull
  public final AppCompatTextView text13;

  @NonNull
  public final AppCompatTextView text14;

  @NonNull
  public final AppCompatTextView text15;

  @NonNull
  public final AppCompatTextView text16;

  @NonNull
  public final AppCompatTextView text17;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  /**
   * Bound to tv_card_caption rather than to a tv_job_summary_text4 id.
   */
  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  /**
   * Bound to tv_card_value rather than to a tv_job_summary_text8 id.
   */
  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  /**
   * The parameters run text1, then text10 to text17, then text2 to text9, which is string order,
   * not numeric order. bind must pass its arguments in exactly this order. Every text argument is
   * an AppCompatTextView, so a swapped pair would still compile and would bind the wrong view.
   */
  private LayObjectJobSummaryReportCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull View divider,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text10,
      @NonNull AppCompatTextView text11, @NonNull AppCompatTextView text12,
      @NonNull AppCompatTextView text13, @NonNull AppCompatTextView text14,
      @NonNull AppCompatTextView text15, @NonNull AppCompatTextView text16,
      @NonNull AppCompatTextView text17, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
      @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
      @NonNull AppCompatTextView text9) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.divider = divider;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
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
   * Inflates with attachment forced off, so the parent only supplies layout params for the root,
   * and then adds the root itself when asked. With attachToParent true the parent must be
   * non-null, because parent.addView is called directly. Either way the returned binding wraps the
   * inflated root, not the parent.
   */
  @NonNull
  public static LayObjectJobSummaryReportCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_object_job_summary_report_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. rootView must be a ConstraintLayout; otherwise the
   * cast in the return statement throws ClassCastException after all the lookups have succeeded.
   */
  @NonNull
  public static LayObjectJobSummaryReportCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it still holds the
    // id that failed. For example, if tv_job_summary_text3 is absent, the lookups for the card,
    // icon, content layout, text1 and text2 succeed, the sixth returns null, and id names text3.
    missingId: {
      id = R.id.card_job_summary;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_object_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.cl_job_summary_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_card_caption;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text5;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text6;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text7;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.tv_card_value;
      AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text9;
      AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text10;
      AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text11;
      AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text12;
      AppCompatTextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text13;
      AppCompatTextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text14;
      AppCompatTextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text15;
      AppCompatTextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text16;
      AppCompatTextView text16 = ViewBindings.findChildViewById(rootView, id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.tv_job_summary_text17;
      AppCompatTextView text17 = ViewBindings.findChildViewById(rootView, id);
      if (text17 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // divider is looked up last, although it is the fourth view argument of the constructor.
      // Lookup order only decides which id is reported when several are missing.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view, so every field is non-null, as its
      // annotation states.
      return new LayObjectJobSummaryReportCardItemBinding((ConstraintLayout) rootView, cardView,
          contentLayout, iconImage, divider, text1, text10, text11, text12, text13, text14, text15,
          text16, text17, text2, text3, text4, text5, text6, text7, text8, text9);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a layout that lacks any of these ids fails here, at bind time, and
    // not later when a field is accessed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
