/*
 * Binds a record history detail entry laid out in a ConstraintLayout. It holds a top layout, a
 * CardView, three more constraint layouts, five text views for title, date, time, value and
 * status, and a divider. inflate reads lay_record_history_details_item and then hands the root to
 * bind. bind resolves all eleven children in sequence and builds the binding through the private
 * constructor only once every lookup succeeds. Any miss throws with the name of that id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayRecordHistoryDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout middleLayout;

  /**
   * Filled from record_details_layout, not from an id that matches this field's name.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Filled from record_footer_layout. This binding has no lookup for record_extra_layout.
   */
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

  /**
   * Typed as a plain View, so any view class carrying record_divider satisfies bind.
   */
  @NonNull
  public final View divider;

  private LayRecordHistoryDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull CardView card,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout extraLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView statusText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.card = card;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.extraLayout = extraLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent lends layout params during inflation without attaching the view. The explicit addView,
   * when attachToParent is true, runs before bind, so a bind failure still leaves the view in
   * parent.
   */
  @NonNull
  public static LayRecordHistoryDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_record_history_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in the order top, card, middle, details, footer, title, date, time, value,
   * status, divider. If record_time_text were the only missing one, seven lookups would pass and
   * id would hold record_time_text when the block is left, which the message then reports.
   */
  @NonNull
  public static LayRecordHistoryDetailsItemBinding bind(@NonNull View rootView) {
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

      id = R.id.record_middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      // The view with record_details_layout becomes bottomLayout, so renaming either side means
      // checking the other.
      id = R.id.record_details_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.record_footer_layout;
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

      id = R.id.record_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The twelve references include the cast
      // root, and the cast to ConstraintLayout comes only after all eleven children are found.
      return new LayRecordHistoryDetailsItemBinding((ConstraintLayout) rootView, topLayout, card,
          middleLayout, bottomLayout, extraLayout, titleText, dateText, timeText, valueText,
          statusText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
