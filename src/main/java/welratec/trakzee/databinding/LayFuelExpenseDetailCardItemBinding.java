/*
 * Binds the views of the lay_fuel_expense_detail_card_item layout to typed fields for a fuel
 * expense detail card. inflate builds the view tree and passes it to bind. bind finds each
 * required child by id in a fixed order and calls the private constructor only once all are
 * present; the first miss throws NullPointerException naming that id. Several fields take views
 * whose ids differ from the field name, so bind, not the field name, shows which id each field
 * reads.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Only bind creates instances, so every field points into the root passed to it and is set once.
 */
public final class LayFuelExpenseDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id top_layout, while rowLayout below takes header_layout; check bind
   * for the id behind each field.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout Guideline, a layout helper that positions other views and draws nothing
   * itself.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * iconLeft reads card_icon and iconRight reads expense_icon, not ids named after the fields.
   */
  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  /**
   * The only LinearLayout-typed field; bind throws ClassCastException if items_layout holds a view
   * of another class.
   */
  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * From here on the text views come in label and value pairs, each xText followed by its
   * xValueText, down to labelText and labelValueText.
   */
  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView dateValueText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView timeValueText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView amountValueText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView quantityValueText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView priceValueText;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final AppCompatTextView typeValueText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView noteValueText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView statusValueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView labelValueText;

  /**
   * Typed as plain View, so any view class under divider_top and expense_divider_bottom is
   * accepted.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Called only from bind after all lookups succeed; the argument order follows the lookup order
   * in bind.
   */
  private LayFuelExpenseDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull CardView cardView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull ConstraintLayout rowLayout, @NonNull ConstraintLayout detailLayout,
      @NonNull LinearLayout itemsLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView dateValueText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView timeValueText, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView amountValueText, @NonNull AppCompatTextView quantityText,
      @NonNull AppCompatTextView quantityValueText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView priceValueText, @NonNull AppCompatTextView typeText,
      @NonNull AppCompatTextView typeValueText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView noteValueText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView statusValueText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView labelValueText, @NonNull View dividerTop,
      @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.cardView = cardView;
    this.guideline = guideline;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.rowLayout = rowLayout;
    this.detailLayout = detailLayout;
    this.itemsLayout = itemsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.dateValueText = dateValueText;
    this.timeText = timeText;
    this.timeValueText = timeValueText;
    this.amountText = amountText;
    this.amountValueText = amountValueText;
    this.quantityText = quantityText;
    this.quantityValueText = quantityValueText;
    this.priceText = priceText;
    this.priceValueText = priceValueText;
    this.typeText = typeText;
    this.typeValueText = typeValueText;
    this.noteText = noteText;
    this.noteValueText = noteValueText;
    this.statusText = statusText;
    this.statusValueText = statusValueText;
    this.labelText = labelText;
    this.labelValueText = labelValueText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Returns the ConstraintLayout given to bind, the top of the inflated card.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static LayFuelExpenseDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it; if
    // attaching was requested, it happens next by hand.
    View root = inflater.inflate(R.layout.lay_fuel_expense_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayFuelExpenseDetailCardItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    // The labeled block routes every failed check to the single throw after it; only a full set of
    // views reaches the constructor call.
    missingId: {
      // Assigning id before each lookup keeps it naming the view being sought, so a miss on
      // top_layout reports top_layout, not the field name headerLayout.
      id = R.id.top_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.expense_card_view;
      // findChildViewById searches rootView's descendants and its result is cast on assignment, so
      // a non-CardView under expense_card_view throws ClassCastException instead of reaching the
      // miss path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.card_icon;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.expense_icon;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.expense_detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.expense_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.expense_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_value_text;
      AppCompatTextView dateValueText = ViewBindings.findChildViewById(rootView, id);
      if (dateValueText == null) {
        break missingId;
      }

      id = R.id.expense_time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      AppCompatTextView timeValueText = ViewBindings.findChildViewById(rootView, id);
      if (timeValueText == null) {
        break missingId;
      }

      id = R.id.distance_value_text;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amount_value_text;
      AppCompatTextView amountValueText = ViewBindings.findChildViewById(rootView, id);
      if (amountValueText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.quantity_value_text;
      AppCompatTextView quantityValueText = ViewBindings.findChildViewById(rootView, id);
      if (quantityValueText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_value_text;
      AppCompatTextView priceValueText = ViewBindings.findChildViewById(rootView, id);
      if (priceValueText == null) {
        break missingId;
      }

      id = R.id.type_text;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.type_value_text;
      AppCompatTextView typeValueText = ViewBindings.findChildViewById(rootView, id);
      if (typeValueText == null) {
        break missingId;
      }

      id = R.id.note_text;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.note_value_text;
      AppCompatTextView noteValueText = ViewBindings.findChildViewById(rootView, id);
      if (noteValueText == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_value_text;
      AppCompatTextView statusValueText = ViewBindings.findChildViewById(rootView, id);
      if (statusValueText == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.label_value_text;
      AppCompatTextView labelValueText = ViewBindings.findChildViewById(rootView, id);
      if (labelValueText == null) {
        break missingId;
      }

      // divider_top is also an id the summary card binds; lookups search only inside this
      // rootView, so sharing the id across layouts does not clash.
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.expense_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is of another
      // class; it runs only after every child was found.
      return new LayFuelExpenseDetailCardItemBinding((ConstraintLayout) rootView, headerLayout,
          cardView, guideline, iconLeft, iconRight, rowLayout, detailLayout, itemsLayout, titleText,
          subtitleText, dateText, dateValueText, timeText, timeValueText, amountText,
          amountValueText, quantityText, quantityValueText, priceText, priceValueText, typeText,
          typeValueText, noteText, noteValueText, statusText, statusValueText, labelText,
          labelValueText, dividerTop, dividerBottom);
    }
    // Turns the failing id into its full resource name, e.g. welratec.trakzee:id/expense_card_view
    // when the card view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and inflate declare nothing; the message carries the id's resource name,
    // not the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
