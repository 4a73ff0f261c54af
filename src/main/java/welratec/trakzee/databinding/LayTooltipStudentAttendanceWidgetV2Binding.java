/*
 * Binds the second student-attendance tooltip layout, exposing its root ConstraintLayout and
 * thirteen children, three plain dividers, one image and a set of label and value text views, as
 * final fields. inflate builds R.layout.Dd, optionally adds it to a parent, and passes it to bind;
 * bind can also wrap a view inflated by other means. bind resolves the children by ID in field
 * order, then calls the private constructor, and on the first absent child throws a
 * NullPointerException naming it.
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
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipStudentAttendanceWidgetV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The three dividers are typed as View, so their IDs bind whatever view class the layout uses
   * for them.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final TooltipLabelTextView fourthLabel;

  @NonNull
  public final TooltipLabelTextView fifthLabel;

  @NonNull
  public final AppCompatTextView fourthValue;

  /**
   * Fourteen views come in, root included; only bind calls this, with all of them already checked
   * for null.
   */
  private LayTooltipStudentAttendanceWidgetV2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull AppCompatImageView icon, @NonNull TooltipLabelTextView firstLabel,
      @NonNull AppCompatTextView firstValue, @NonNull TooltipLabelTextView secondLabel,
      @NonNull AppCompatTextView secondValue, @NonNull TooltipLabelTextView thirdLabel,
      @NonNull AppCompatTextView thirdValue, @NonNull TooltipLabelTextView fourthLabel,
      @NonNull TooltipLabelTextView fifthLabel, @NonNull AppCompatTextView fourthValue) {
    this.rootLayout = rootLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.icon = icon;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.fourthValue = fourthValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayTooltipStudentAttendanceWidgetV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller is left to add the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipStudentAttendanceWidgetV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root parent-derived layout
    // parameters while the return value stays the layout's own root, which is what bind expects; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.Dd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipStudentAttendanceWidgetV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in field order and id is updated before each, so a break reports the first
      // view in this sequence that is missing; with N6 and O6 both absent, N6 is named.
      id = R.id.N6;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.O6;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.P6;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // Ke is also the ID LayTooltipSpeedWidgetBinding binds as firstImage; because the search is
      // confined to rootView, the two layouts do not see each other's views.
      id = R.id.Ke;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.BQ;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.CQ;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.C40;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.D40;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.td0;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.ud0;
      AppCompatTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      // fourthLabel and fifthLabel are looked up back to back with no value between them, so a
      // missing ul0 is reported only if Pj0 was found.
      id = R.id.Pj0;
      TooltipLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.ul0;
      TooltipLabelTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.vl0;
      AppCompatTextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      // Reached once all thirteen children are found; the root cast to ConstraintLayout is not
      // covered by the lookups and throws a ClassCastException for any other root class.
      return new LayTooltipStudentAttendanceWidgetV2Binding((ConstraintLayout) rootView,
          firstDivider, secondDivider, thirdDivider, icon, firstLabel, firstValue, secondLabel,
          secondValue, thirdLabel, thirdValue, fourthLabel, fifthLabel, fourthValue);
    }
    // Only reached through a break; the name from getResourceName, in package:type/entry form, is
    // appended to the fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
