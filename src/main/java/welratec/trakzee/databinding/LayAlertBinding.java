/*
 * Gives typed access to the views of the lay_alert layout. inflate expands the layout and hands
 * its root to bind, which looks up each required child by ID and passes them all to the private
 * constructor, so callers reach views through final fields instead of repeated lookups. An
 * instance exists only when every required child was found; otherwise bind throws before any
 * object is built. Apart from the view references themselves the binding holds no state and
 * changes nothing on the views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayAlertBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in alertLayout
   * too, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group alertGroup;

  @NonNull
  public final View alertFirstView;

  @NonNull
  public final View alertSecondView;

  @NonNull
  public final View alertThirdView;

  /**
   * Filled with the root itself rather than a looked-up child, so changes made through it act on
   * the whole layout.
   */
  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final View alertFourthView;

  @NonNull
  public final CustomSwitchCompat alertFirstSwitch;

  @NonNull
  public final CustomSwitchCompat alertSecondSwitch;

  @NonNull
  public final CustomSwitchCompat alertThirdSwitch;

  @NonNull
  public final CustomSwitchCompat alertFourthSwitch;

  @NonNull
  public final CustomTextView alertFirstText;

  @NonNull
  public final CustomTextView alertSecondText;

  @NonNull
  public final View alertFifthView;

  @NonNull
  public final View alertSixthView;

  @NonNull
  public final View alertSeventhView;

  @NonNull
  public final View alertEighthView;

  @NonNull
  public final View alertNinthView;

  /**
   * Called only from bind, after every lookup has succeeded, which is why every field can be final
   * and non-null.
   */
  private LayAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Group alertGroup,
      @NonNull View alertFirstView, @NonNull View alertSecondView, @NonNull View alertThirdView,
      @NonNull ConstraintLayout alertLayout, @NonNull View alertFourthView,
      @NonNull CustomSwitchCompat alertFirstSwitch, @NonNull CustomSwitchCompat alertSecondSwitch,
      @NonNull CustomSwitchCompat alertThirdSwitch, @NonNull CustomSwitchCompat alertFourthSwitch,
      @NonNull CustomTextView alertFirstText, @NonNull CustomTextView alertSecondText,
      @NonNull View alertFifthView, @NonNull View alertSixthView, @NonNull View alertSeventhView,
      @NonNull View alertEighthView, @NonNull View alertNinthView) {
    this.rootView = rootView;
    this.alertGroup = alertGroup;
    this.alertFirstView = alertFirstView;
    this.alertSecondView = alertSecondView;
    this.alertThirdView = alertThirdView;
    this.alertLayout = alertLayout;
    this.alertFourthView = alertFourthView;
    this.alertFirstSwitch = alertFirstSwitch;
    this.alertSecondSwitch = alertSecondSwitch;
    this.alertThirdSwitch = alertThirdSwitch;
    this.alertFourthSwitch = alertFourthSwitch;
    this.alertFirstText = alertFirstText;
    this.alertSecondText = alertSecondText;
    this.alertFifthView = alertFifthView;
    this.alertSixthView = alertSixthView;
    this.alertSeventhView = alertSeventhView;
    this.alertEighthView = alertEighthView;
    this.alertNinthView = alertNinthView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Either way the result is a binding over the layout's own root; the parent, when given,
   * supplies LayoutParams for the root's layout_ attributes.
   */
  @NonNull
  public static LayAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // would then search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.lay_alert, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The int id below always holds the ID of the lookup in progress, so the error path can name it.
   * Lookups run in field order; if alertThirdView and alertNinthView are both absent, only
   * alertThirdView is reported and the later lookups never run.
   */
  @NonNull
  public static LayAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // Besides the return, breaking out of this labelled block is the only way out: any failed
    // check jumps straight to the exception code below.
    missingId: {
      id = R.id.alertGroup;
      // findChildViewById is generic, so a view that has this ID but another class fails with
      // ClassCastException here rather than with the missing-view error.
      Group alertGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertGroup == null) {
        break missingId;
      }

      id = R.id.alertFirstView;
      View alertFirstView = ViewBindings.findChildViewById(rootView, id);
      if (alertFirstView == null) {
        break missingId;
      }

      id = R.id.alertSecondView;
      View alertSecondView = ViewBindings.findChildViewById(rootView, id);
      if (alertSecondView == null) {
        break missingId;
      }

      id = R.id.alertThirdView;
      View alertThirdView = ViewBindings.findChildViewById(rootView, id);
      if (alertThirdView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout; since this
      // comes after four lookups, an absent alertGroup is still reported first as a missing view.
      ConstraintLayout alertLayout = (ConstraintLayout) rootView;

      id = R.id.alertFourthView;
      View alertFourthView = ViewBindings.findChildViewById(rootView, id);
      if (alertFourthView == null) {
        break missingId;
      }

      id = R.id.alertFirstSwitch;
      CustomSwitchCompat alertFirstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertFirstSwitch == null) {
        break missingId;
      }

      id = R.id.alertSecondSwitch;
      CustomSwitchCompat alertSecondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertSecondSwitch == null) {
        break missingId;
      }

      id = R.id.alertThirdSwitch;
      CustomSwitchCompat alertThirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertThirdSwitch == null) {
        break missingId;
      }

      id = R.id.alertFourthSwitch;
      CustomSwitchCompat alertFourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertFourthSwitch == null) {
        break missingId;
      }

      id = R.id.alertFirstText;
      CustomTextView alertFirstText = ViewBindings.findChildViewById(rootView, id);
      if (alertFirstText == null) {
        break missingId;
      }

      id = R.id.alertSecondText;
      CustomTextView alertSecondText = ViewBindings.findChildViewById(rootView, id);
      if (alertSecondText == null) {
        break missingId;
      }

      id = R.id.alertFifthView;
      View alertFifthView = ViewBindings.findChildViewById(rootView, id);
      if (alertFifthView == null) {
        break missingId;
      }

      id = R.id.alertSixthView;
      View alertSixthView = ViewBindings.findChildViewById(rootView, id);
      if (alertSixthView == null) {
        break missingId;
      }

      id = R.id.alertSeventhView;
      View alertSeventhView = ViewBindings.findChildViewById(rootView, id);
      if (alertSeventhView == null) {
        break missingId;
      }

      id = R.id.alertEighthView;
      View alertEighthView = ViewBindings.findChildViewById(rootView, id);
      if (alertEighthView == null) {
        break missingId;
      }

      id = R.id.alertNinthView;
      View alertNinthView = ViewBindings.findChildViewById(rootView, id);
      if (alertNinthView == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the one above has passed.
      return new LayAlertBinding((ConstraintLayout) rootView, alertGroup, alertFirstView,
          alertSecondView, alertThirdView, alertLayout, alertFourthView, alertFirstSwitch,
          alertSecondSwitch, alertThirdSwitch, alertFourthSwitch, alertFirstText, alertSecondText,
          alertFifthView, alertSixthView, alertSeventhView, alertEighthView, alertNinthView);
    }
    // getResourceName returns the full package:type/entry form, e.g.
    // welratec.trakzee:id/alertFifthView when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
