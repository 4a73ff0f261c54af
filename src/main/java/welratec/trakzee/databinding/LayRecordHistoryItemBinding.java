/*
 * Binds a record history list entry held in a ConstraintLayout. It holds layouts for the top,
 * middle, details, footer and extra sections, a CardView, a ConstraintLayout Group, six text views
 * including a count, and a divider. inflate reads lay_record_history_item and passes the root to
 * bind, which resolves fourteen children one after another. The private constructor runs only
 * after every lookup succeeds, and getRoot hands back the outer layout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayRecordHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CardView card;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies visibility and elevation to the
   * views it references, so toggling it affects several children at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View divider;

  /**
   * Fifteen parameters, root first, in the same order as the fields. bind must pass them in
   * exactly this order, since many share a type and a swap would still compile.
   */
  private LayRecordHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull CardView card, @NonNull Group group,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout extraLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView countText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.card = card;
    this.group = group;
    this.middleLayout = middleLayout;
    this.detailsLayout = detailsLayout;
    this.footerLayout = footerLayout;
    this.extraLayout = extraLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false gives the view parent's layout params. addView then attaches
   * it when asked, before bind runs, so a failing bind leaves it attached.
   */
  @NonNull
  public static LayRecordHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_record_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first and then searches, so when the labeled block is left, id names the
   * child that was absent. For a layout lacking only record_count_text, twelve lookups succeed and
   * the thirteenth sets id to record_count_text before the break.
   */
  @NonNull
  public static LayRecordHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.record_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The Group must be present like any other child, so a layout that drops it fails here even
      // though it has no visible content.
      id = R.id.record_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.record_middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.record_details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.record_footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // record_extra_layout is separate from record_footer_layout, giving four distinct section
      // layouts besides the top one.
      id = R.id.record_extra_layout;
      ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.record_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.record_date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.record_time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.record_value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.record_status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.record_count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.record_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all fourteen children are found. A
      // root of another type therefore fails with ClassCastException rather than with the
      // missing-view message.
      return new LayRecordHistoryItemBinding((ConstraintLayout) rootView, topLayout, card, group,
          middleLayout, detailsLayout, footerLayout, extraLayout, titleText, dateText, timeText,
          valueText, statusText, countText, divider);
    }
    // This is reached only through a break. The readable name from getResources makes the
    // exception point at the layout id that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
