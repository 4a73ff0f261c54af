/*
 * Holds typed references to the views of the AC detail card layout. Both inflate overloads build
 * the view tree and pass it to bind, which looks up each required child by id in a fixed order and
 * returns a binding only when every lookup succeeds. The first id not found ends the search and is
 * reported in a NullPointerException. The root must be a ConstraintLayout and is both getRoot's
 * result and constraintCard.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_ac_detail_card: one AC on/off period, with its map container that the
 * card unfolds.
 */
public final class LayAcDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final AppCompatTextView startLocation;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView endLocation;

  @NonNull
  public final AppCompatTextView offDuration;

  @NonNull
  public final AppCompatTextView onDuration;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout container;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayAcDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull AppCompatTextView startTime,
      @NonNull AppCompatTextView startLocation,
      @NonNull AppCompatTextView endTime,
      @NonNull AppCompatTextView endLocation,
      @NonNull AppCompatTextView offDuration,
      @NonNull AppCompatTextView onDuration,
      @NonNull AppCompatImageView icon,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.startTime = startTime;
    this.startLocation = startLocation;
    this.endTime = endTime;
    this.endLocation = endLocation;
    this.offDuration = offDuration;
    this.onDuration = onDuration;
    this.icon = icon;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAcDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAcDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent, while attaching is left to addView; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lay_ac_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAcDetailCardBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before any
      // lookup.
      ConstraintLayout constraintCard = (ConstraintLayout) rootView;

      id = R.id.startTime;
      // findChildViewById searches the root's descendants, not the root itself; a null result ends
      // the search at this id.
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startLocation;
      AppCompatTextView startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.endTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endLocation;
      AppCompatTextView endLocation = ViewBindings.findChildViewById(rootView, id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.offDuration;
      AppCompatTextView offDuration = ViewBindings.findChildViewById(rootView, id);
      if (offDuration == null) {
        break missingId;
      }

      id = R.id.onDuration;
      AppCompatTextView onDuration = ViewBindings.findChildViewById(rootView, id);
      if (onDuration == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new LayAcDetailCardBinding((ConstraintLayout) rootView, constraintCard, startTime, startLocation, endTime, endLocation, offDuration, onDuration, icon, container);
    }
    // getResourceName gives the id's full package:type/entry name, for example one ending in
    // id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
