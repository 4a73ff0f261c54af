/*
 * Inflates or attaches one vehicle's row of violation counts and binds the name view and six count
 * views. Each inflate path ends in bind, which finds every view by id in a fixed order. bind stops
 * at the first missing view with a NullPointerException naming its resource. The private
 * constructor sets every field once, so a binding comes only from bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_violation_summary_card_item: one vehicle's e-lock violation counts.
 */
public final class LayViolationSummaryCardItemBinding implements ViewBinding {
  /**
   * Set in bind by casting the given view to LinearLayout; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven text views are looked up by id in the order they are declared here; that order
   * decides which missing id is reported first.
   */
  @NonNull
  public final AppCompatTextView tvVehicleName;

  @NonNull
  public final AppCompatTextView tvTamper;

  @NonNull
  public final AppCompatTextView tvUnlockAttempts;

  @NonNull
  public final AppCompatTextView tvSteelPipeCut;

  @NonNull
  public final AppCompatTextView tvOpenBackCapAttempts;

  @NonNull
  public final AppCompatTextView tvWrongPassword;

  @NonNull
  public final AppCompatTextView tvUnauthorizedPassword;

  private LayViolationSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVehicleName,
      @NonNull AppCompatTextView tvTamper,
      @NonNull AppCompatTextView tvUnlockAttempts,
      @NonNull AppCompatTextView tvSteelPipeCut,
      @NonNull AppCompatTextView tvOpenBackCapAttempts,
      @NonNull AppCompatTextView tvWrongPassword,
      @NonNull AppCompatTextView tvUnauthorizedPassword) {
    this.rootView = rootView;
    this.tvVehicleName = tvVehicleName;
    this.tvTamper = tvTamper;
    this.tvUnlockAttempts = tvUnlockAttempts;
    this.tvSteelPipeCut = tvSteelPipeCut;
    this.tvOpenBackCapAttempts = tvOpenBackCapAttempts;
    this.tvWrongPassword = tvWrongPassword;
    this.tvUnauthorizedPassword = tvUnauthorizedPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayViolationSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent and no attachment; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayViolationSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind needs; adding to the parent is done
    // afterwards, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_violation_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayViolationSummaryCardItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Every lookup writes its id before searching, so a break leaves id on the view that was not
    // found. Only the return leaves the block normally.
    missingId: {
      id = R.id.tvVehicleName;
      // findChildViewById searches the root's descendants but not the root itself; a root that is
      // not a ViewGroup makes this first lookup fail.
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tvTamper;
      AppCompatTextView tvTamper = ViewBindings.findChildViewById(rootView, id);
      if (tvTamper == null) {
        break missingId;
      }

      id = R.id.tvUnlockAttempts;
      AppCompatTextView tvUnlockAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAttempts == null) {
        break missingId;
      }

      id = R.id.tvSteelPipeCut;
      AppCompatTextView tvSteelPipeCut = ViewBindings.findChildViewById(rootView, id);
      if (tvSteelPipeCut == null) {
        break missingId;
      }

      id = R.id.tvOpenBackCapAttempts;
      AppCompatTextView tvOpenBackCapAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBackCapAttempts == null) {
        break missingId;
      }

      id = R.id.tvWrongPassword;
      AppCompatTextView tvWrongPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPassword == null) {
        break missingId;
      }

      id = R.id.tvUnauthorizedPassword;
      AppCompatTextView tvUnauthorizedPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUnauthorizedPassword == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new LayViolationSummaryCardItemBinding((LinearLayout) rootView, tvVehicleName, tvTamper, tvUnlockAttempts, tvSteelPipeCut, tvOpenBackCapAttempts, tvWrongPassword, tvUnauthorizedPassword);
    }
    // The resource name has the form package:id/name. For example, a missing tvTamper gives a
    // message ending in id/tvTamper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
