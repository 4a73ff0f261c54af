/*
 * Binds the lay_tooltip_expense_info layout to typed fields. inflate and inflateAndAttach create
 * the view tree and hand it to bind, which looks up six children by ID and passes them with the
 * ConstraintLayout root to the private constructor. Several fields are filled from IDs with
 * different names, so code that needs these views should go through the fields.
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
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipExpenseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view whose ID is card_view.
   */
  @NonNull
  public final CardView cardView;

  /**
   * startIcon and endIcon come from the IDs expenseStartIcon and expenseEndIcon, not from IDs
   * named startIcon or endIcon.
   */
  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  /**
   * valueLabel and titleText likewise come from expenseValueLabel and expenseTitleText, while
   * amountLabel uses an ID of the same name.
   */
  @NonNull
  public final TooltipLabelTextView valueLabel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TooltipLabelTextView amountLabel;

  private LayTooltipExpenseInfoBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cardView,
      @NonNull AppCompatImageView startIcon,
      @NonNull AppCompatImageView endIcon,
      @NonNull TooltipLabelTextView valueLabel,
      @NonNull AppCompatTextView titleText,
      @NonNull TooltipLabelTextView amountLabel
  ) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.valueLabel = valueLabel;
    this.titleText = titleText;
    this.amountLabel = amountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipExpenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root is returned, then appends it itself;
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayTooltipExpenseInfoBinding inflateAndAttach(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    View view = inflater.inflate(R.layout.lay_tooltip_expense_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Checks each ID in order and throws NullPointerException with the resource name at the first
   * absent one. For example, a layout missing expenseTitleText throws on the fifth lookup.
   */
  @NonNull
  public static LayTooltipExpenseInfoBinding bind(@NonNull View view) {
    int id = R.id.card_view;
    CardView cardView = ViewBindings.findChildViewById(view, id);
    if (cardView == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.expenseStartIcon;
    AppCompatImageView startIcon = ViewBindings.findChildViewById(view, id);
    if (startIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.expenseEndIcon;
    AppCompatImageView endIcon = ViewBindings.findChildViewById(view, id);
    if (endIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.expenseValueLabel;
    TooltipLabelTextView valueLabel = ViewBindings.findChildViewById(view, id);
    if (valueLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.expenseTitleText;
    AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.amountLabel;
    TooltipLabelTextView amountLabel = ViewBindings.findChildViewById(view, id);
    if (amountLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // Casts the root to ConstraintLayout; a layout with a different root type throws
    // ClassCastException here.
    return new LayTooltipExpenseInfoBinding(
        (ConstraintLayout) view,
        cardView,
        startIcon,
        endIcon,
        valueLabel,
        titleText,
        amountLabel
    );
  }
}
