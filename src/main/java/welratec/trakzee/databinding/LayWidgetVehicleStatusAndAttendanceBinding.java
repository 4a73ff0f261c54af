/*
 * Binds the views of a card layout to typed, final fields so callers can fill in labels, values
 * and icons without searching the tree themselves. Both inflate overloads build the hierarchy from
 * R.layout.Of and pass its root to bind. bind resolves each child ID under that root, wraps the
 * included progress view in a nested LayProgressWidgetBinding and hands everything to the private
 * constructor. Because bind is the only path to an instance, a binding exists only when every
 * listed view was found with the expected type.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetVehicleStatusAndAttendanceBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to CardView only after all child lookups succeed,
   * so a root of another type fails with ClassCastException at that last step.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final DashboardLabelTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView iconSecond;

  /**
   * Holds the nested binding built from the view found under R.id.nx, not that view itself; the
   * views inside the included layout are reached through its fields.
   */
  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  @NonNull
  public final DashboardLabelTextView secondLabel;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final DashboardLabelTextView thirdLabel;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final DashboardLabelTextView fourthLabel;

  /**
   * Parameters come in bind's lookup order, not field order, and nothing is checked here since
   * bind has already rejected every null.
   */
  private LayWidgetVehicleStatusAndAttendanceBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView statusLabel, @NonNull CardView cardView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull LayProgressWidgetBinding progressWidget,
      @NonNull LinearLayout container, @NonNull DashboardLabelTextView firstLabel,
      @NonNull DashboardLabelTextView secondLabel, @NonNull AppCompatTextView valueText,
      @NonNull DashboardLabelTextView thirdLabel, @NonNull DashboardLabelTextView fourthLabel,
      @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView secondValue,
      @NonNull AppCompatTextView thirdValue, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull AppCompatImageView iconImage,
      @NonNull View divider5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.guideline = guideline;
    this.iconFirst = iconFirst;
    this.iconImage = iconImage;
    this.iconSecond = iconSecond;
    this.progressWidget = progressWidget;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.statusLabel = statusLabel;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.valueText = valueText;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static LayWidgetVehicleStatusAndAttendanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent's layout params apply, then appends the
   * root with addView when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static LayWidgetVehicleStatusAndAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Of, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetVehicleStatusAndAttendanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just searched,
    // skipping the return and landing on the throw below.
    missingId: {
      id = R.id.U1;
      // findChildViewById searches below the root, not the root itself, and its generic result is
      // cast on assignment, so a view of another class with this ID throws ClassCastException
      // rather than reaching the missing-ID message.
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.M5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.bd;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ui;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.ql;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.nx;
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      // The include is bound at once, before the later IDs are checked, so an exception from that
      // nested bind surfaces ahead of any missing ID further down.
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.sy;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.P60;
      DashboardLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.T60;
      DashboardLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.Ha0;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.gl0;
      DashboardLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.Kl0;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.Kn0;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.Pn0;
      AppCompatTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.Kr0;
      // Each divider lookup asks only for View, so any widget class carrying these IDs is
      // accepted.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.Lu0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.Nu0;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.rv0;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Gw0;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the label, value and divider
      // views share types, so two of them swapped here would compile and bind the wrong views
      // silently.
      return new LayWidgetVehicleStatusAndAttendanceBinding((CardView) rootView, statusLabel,
          cardView, guideline, iconFirst, iconSecond, binding_progressWidget, container,
          firstLabel, secondLabel, valueText, thirdLabel, fourthLabel, firstValue, secondValue,
          thirdValue, divider1, divider2, divider3, divider4, iconImage, divider5);
    }
    // getResourceName renders the ID in package:type/entry form for the message; it throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
