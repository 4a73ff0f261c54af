/*
 * Holds typed references to the 27 child views of one vehicle status card layout, so callers can
 * reach each view without looking it up again. inflate builds the layout's view tree unattached,
 * adds it to the parent when asked, then hands it to bind. bind looks up every child by ID in
 * field order and builds an instance through the private constructor only when all of them are
 * found. The first absent view stops the lookup and raises a NullPointerException naming that
 * view's resource. All fields are final and set once, so a binding always describes the tree it
 * was bound to.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.PortTextView;

/**
 * Implements ViewBinding, whose only contract here is getRoot; callers reach individual views
 * through the public final fields.
 */
public final class LayVehicleStatusCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  /**
   * The four Group fields are ConstraintLayout helpers that draw nothing themselves; a Group's
   * visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Group groupThird;

  @NonNull
  public final Group groupFourth;

  /**
   * A Guideline is an invisible positioning helper, but bind still requires its ID, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView addressText;

  /**
   * PortTextView is the app's own widget class; the view found under each of these six IDs must be
   * a PortTextView or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PortTextView speedText;

  @NonNull
  public final PortTextView odometerText;

  @NonNull
  public final PortTextView fuelText;

  @NonNull
  public final PortTextView ignitionText;

  @NonNull
  public final PortTextView temperatureText;

  @NonNull
  public final PortTextView batteryText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView driverText;

  @NonNull
  public final AppCompatTextView lastSeenText;

  @NonNull
  public final AppCompatTextView vehicleNameText;

  private LayVehicleStatusCardBinding(@NonNull ConstraintLayout rootView, @NonNull View separatorTop,
      @NonNull View separatorBottom, @NonNull Group groupFirst, @NonNull Group groupSecond,
      @NonNull Group groupThird, @NonNull Group groupFourth, @NonNull Guideline guideline,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView addressText, @NonNull PortTextView speedText,
      @NonNull PortTextView odometerText, @NonNull PortTextView fuelText,
      @NonNull PortTextView ignitionText, @NonNull PortTextView temperatureText,
      @NonNull PortTextView batteryText, @NonNull AppCompatTextView durationText,
      @NonNull AppCompatTextView distanceText, @NonNull AppCompatTextView locationText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView driverText,
      @NonNull AppCompatTextView lastSeenText, @NonNull AppCompatTextView vehicleNameText) {
    this.rootView = rootView;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.groupFourth = groupFourth;
    this.guideline = guideline;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.speedText = speedText;
    this.odometerText = odometerText;
    this.fuelText = fuelText;
    this.ignitionText = ignitionText;
    this.temperatureText = temperatureText;
    this.batteryText = batteryText;
    this.durationText = durationText;
    this.distanceText = distanceText;
    this.locationText = locationText;
    this.statusText = statusText;
    this.driverText = driverText;
    this.lastSeenText = lastSeenText;
    this.vehicleNameText = vehicleNameText;
  }

  /**
   * Returns the same root view that was passed to bind; after inflate with attachToParent false,
   * this is the view the caller still has to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToRoot false and then adds the view by hand, so bind receives the
   * layout's own root; inflating with true would return the parent instead. The parent is still
   * passed so the inflater can build layout params that suit it.
   */
  @NonNull
  public static LayVehicleStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Je, parent, false);
    // addView runs only when attachToParent is true, so a caller passing true must also pass a
    // non-null parent; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout holding all 27 IDs below it, and
   * returns a new binding or throws. Nothing is cached, so each call repeats every lookup.
   */
  @NonNull
  public static LayVehicleStatusCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // A failed check breaks out past the return, so reaching the code after this block always
    // means a lookup failed. The label shares its name with the String local declared later, which
    // Java allows because labels have their own namespace.
    missingId: {
      // id is set before each lookup so the error can name the right view. For example, if
      // separatorTop is found and separatorBottom is not, id still holds R.id.N6 when the break
      // runs, and the message names that resource.
      id = R.id.M6;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the ID.
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.N6;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.Pa;
      // Assigning the generic result to a Group local inserts a cast, so a view of another class
      // under this ID throws ClassCastException rather than breaking out of the block.
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.Bb;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.Sb;
      Group groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = R.id.nc;
      Group groupFourth = ViewBindings.findChildViewById(rootView, id);
      if (groupFourth == null) {
        break missingId;
      }

      id = R.id.Jc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.dk;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tX;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tY;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.O30;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.k70;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.D70;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // Same lookup pattern, now for the six PortTextView fields; each one still stops at the
      // first absent ID.
      id = R.id.ed0;
      PortTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.fd0;
      PortTextView odometerText = ViewBindings.findChildViewById(rootView, id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.hd0;
      PortTextView fuelText = ViewBindings.findChildViewById(rootView, id);
      if (fuelText == null) {
        break missingId;
      }

      id = R.id.id0;
      PortTextView ignitionText = ViewBindings.findChildViewById(rootView, id);
      if (ignitionText == null) {
        break missingId;
      }

      id = R.id.jd0;
      PortTextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.kd0;
      PortTextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.Wg0;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.Zg0;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.Ph0;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.An0;
      AppCompatTextView driverText = ViewBindings.findChildViewById(rootView, id);
      if (driverText == null) {
        break missingId;
      }

      id = R.id.Fn0;
      AppCompatTextView lastSeenText = ViewBindings.findChildViewById(rootView, id);
      if (lastSeenText == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView vehicleNameText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameText == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here, never a missing-view error.
      return new LayVehicleStatusCardBinding((ConstraintLayout) rootView, separatorTop,
          separatorBottom, groupFirst, groupSecond, groupThird, groupFourth, guideline, statusIcon,
          titleText, subtitleText, valueText, dateText, timeText, addressText, speedText,
          odometerText, fuelText, ignitionText, temperatureText, batteryText, durationText,
          distanceText, locationText, statusText, driverText, lastSeenText, vehicleNameText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. Only
    // the first absent view in lookup order is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
