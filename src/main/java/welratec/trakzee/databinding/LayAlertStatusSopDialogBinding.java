/*
 * Binds the lay_alert_status_sop_dialog layout: inflate expands it and passes the root to bind,
 * which resolves a button, a card, two text views and one plain view by ID and hands them with the
 * root to the private constructor. The one-argument inflate forwards with no parent, so every
 * creation path ends in bind. If any child is absent, bind throws before a binding exists.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class LayAlertStatusSopDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton sopButton;

  @NonNull
  public final CardView sopCard;

  @NonNull
  public final AppCompatTextView sopFirstText;

  @NonNull
  public final AppCompatTextView sopSecondText;

  @NonNull
  public final View alertStatusView;

  private LayAlertStatusSopDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton sopButton, @NonNull CardView sopCard,
      @NonNull AppCompatTextView sopFirstText, @NonNull AppCompatTextView sopSecondText,
      @NonNull View alertStatusView) {
    this.rootView = rootView;
    this.sopButton = sopButton;
    this.sopCard = sopCard;
    this.sopFirstText = sopFirstText;
    this.sopSecondText = sopSecondText;
    this.alertStatusView = alertStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no LayoutParams from a parent and nothing
   * is attached, so the caller must attach the root itself.
   */
  @NonNull
  public static LayAlertStatusSopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAlertStatusSopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, since true would make the inflater
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.lay_alert_status_sop_dialog, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is button, card, first text, second text, alertStatusView; e.g. if both texts are
   * absent, the message names sopFirstText.
   */
  @NonNull
  public static LayAlertStatusSopDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.sopButton;
      MaterialButton sopButton = ViewBindings.findChildViewById(rootView, id);
      if (sopButton == null) {
        break missingId;
      }

      id = R.id.sopCard;
      CardView sopCard = ViewBindings.findChildViewById(rootView, id);
      if (sopCard == null) {
        break missingId;
      }

      id = R.id.sopFirstText;
      AppCompatTextView sopFirstText = ViewBindings.findChildViewById(rootView, id);
      if (sopFirstText == null) {
        break missingId;
      }

      id = R.id.sopSecondText;
      AppCompatTextView sopSecondText = ViewBindings.findChildViewById(rootView, id);
      if (sopSecondText == null) {
        break missingId;
      }

      id = R.id.alertStatusView;
      View alertStatusView = ViewBindings.findChildViewById(rootView, id);
      if (alertStatusView == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException only when every child exists.
      return new LayAlertStatusSopDialogBinding((ConstraintLayout) rootView, sopButton, sopCard,
          sopFirstText, sopSecondText, alertStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
