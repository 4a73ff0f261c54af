/*
 * Gives typed access to the fifteen required child views of the R.layout.xf card. The inflate
 * method builds the tree and hands its root to bind. bind finds each child by ID in a fixed order,
 * returns a binding only when all are present, and otherwise throws naming the first missing ID.
 * The view at R.id.Tv is kept as a nested LayProgressWidgetBinding. Only the three-argument
 * inflate is offered, so callers always state the parent and whether to attach.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetReminderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * A nested binding built from the view at R.id.Tv, so its inner views are reached through that
   * object rather than through a raw View.
   */
  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  @NonNull
  public final DashboardLabelTextView labelFirst;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final DashboardLabelTextView labelSecond;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final DashboardLabelTextView labelThird;

  @NonNull
  public final AppCompatImageView iconFive;

  /**
   * The constructor is private, so instances come only from bind, which passes in non-null views
   * in this parameter order.
   */
  private LayWidgetReminderItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull View dividerFour,
      @NonNull LayProgressWidgetBinding progressWidget, @NonNull DashboardLabelTextView labelFirst,
      @NonNull AppCompatTextView textFirst, @NonNull DashboardLabelTextView labelSecond,
      @NonNull AppCompatTextView textSecond, @NonNull DashboardLabelTextView labelThird,
      @NonNull AppCompatImageView iconFive) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.progressWidget = progressWidget;
    this.labelFirst = labelFirst;
    this.textFirst = textFirst;
    this.labelSecond = labelSecond;
    this.textSecond = textSecond;
    this.labelThird = labelThird;
    this.iconFive = iconFive;
  }

  /**
   * The root is typed as CardView here, which matches the cast bind performs on the inflated root.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent, when given, supply layout params. The root
    // is attached by hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.xf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetReminderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the ID that failed. For
      // example, if the four icons are found but R.id.gp is missing, the exception names R.id.gp.
      id = R.id.Oe;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.Qe;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.pg;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.Wi;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.gp;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.rp;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.Ft;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.zv;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.Tv;
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, and before the remaining
      // label and text lookups.
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.rZ;
      DashboardLabelTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.sZ;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.Ub0;
      DashboardLabelTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.Vb0;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // R.id.Pj0 also appears in other layouts' bindings. Because lookup is limited to the views
      // beneath this rootView, each layout resolves its own copy.
      id = R.id.Pj0;
      DashboardLabelTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      // Several arguments share a type, so their order must match the constructor's or views land
      // in the wrong fields. The cast requires the layout root to be a CardView.
      return new LayWidgetReminderItemBinding((CardView) rootView, iconOne, iconTwo, iconThree,
          iconFour, dividerOne, dividerTwo, dividerThree, dividerFour, binding_progressWidget,
          labelFirst, textFirst, labelSecond, textSecond, labelThird, iconFive);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
