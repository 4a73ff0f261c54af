/*
 * Holds typed references to the views of one list row: an icon, a divider and seven text views,
 * all under a ConstraintLayout root. inflate builds the view tree from R.layout.fc and passes it
 * to bind. bind looks up each child by id and calls the private constructor only after every
 * lookup succeeds, so a binding object exists only when all views were found. Callers then read
 * the public final fields and use getRoot to place the row.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTemperatureSensorVoltageListItemBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view bound to the {@code imageIcon} field.
   */
  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * The view bound to the {@code titleText} field.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The view bound to the {@code statusText} field.
   */
  @NonNull
  public final AppCompatTextView statusText;

  /**
   * The view bound to the {@code valueText} field.
   */
  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The view bound to the {@code divider} field.
   */
  @NonNull
  public final View divider;

  /**
   * unitText, timeText and dateText, like the fields above, are never null once bind returns,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * The parameter order differs from the field order: divider comes second and statusText last.
   * bind passes the views by position, so any change here must be mirrored in the call at the end
   * of bind.
   */
  private LayTemperatureSensorVoltageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull View divider,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView unitText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTemperatureSensorVoltageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the root can take layout params from parent without being
    // added to it; adding is done explicitly below.
    View root = inflater.inflate(R.layout.fc, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTemperatureSensorVoltageListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id being
    // searched. The code after the block runs only on such a break, since the success path
    // returns.
    missingId: {
      id = R.id.Sf;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.gp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dj0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hj0;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.Jo0;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.Ko0;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.No0;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.Oo0;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new LayTemperatureSensorVoltageListItemBinding((ConstraintLayout) rootView, imageIcon,
          divider, titleText, valueText, unitText, timeText, dateText, statusText);
    }
    // The message names the first absent view in lookup order. For example, if both divider and
    // statusText are missing, only divider's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
