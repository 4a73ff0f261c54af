/*
 * Binds a ConstraintLayout-rooted status card layout to 34 typed, non-null child references:
 * cards, ConstraintLayout groups, a guideline, icons, labels and value fields. inflate builds the
 * tree and passes its root to bind, and bind may also be called on a tree inflated elsewhere. bind
 * resolves every child by ID in one fixed sequence and constructs the binding only when all are
 * present, so a caller holding an instance can use every field without null checks. The first
 * absent ID ends the sequence with an exception naming that ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.PortTextView;

public final class ItemObjectStatusCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract. It is
   * the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final View borderView;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility set on it is applied to every view
   * it references, so changing one of these three groups changes a set of views at once.
   */
  @NonNull
  public final Group offlineGroup;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final Group extraGroup;

  /**
   * A Guideline is an invisible positioning aid for constraints. It is still bound like the other
   * fields, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconBattery;

  @NonNull
  public final AppCompatImageView iconSignal;

  @NonNull
  public final AppCompatImageView iconStatus;

  @NonNull
  public final AppCompatTextView labelDistance;

  @NonNull
  public final CardView statusCard;

  /**
   * A second ConstraintLayout nested below the root. It is a different object from root, and
   * getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView labelStatus;

  @NonNull
  public final AppCompatTextView labelTemperature;

  @NonNull
  public final AppCompatTextView textAddress;

  @NonNull
  public final AppCompatTextView textDriver;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textFuel;

  @NonNull
  public final AppCompatTextView textGeofence;

  /**
   * The value fields use PortTextView rather than AppCompatTextView, so the layout must declare
   * that class for these IDs or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PortTextView valueDistance;

  @NonNull
  public final PortTextView valueDoor;

  @NonNull
  public final PortTextView valueEngineHours;

  @NonNull
  public final PortTextView valueFuel;

  @NonNull
  public final PortTextView valueSpeedLimit;

  @NonNull
  public final PortTextView valueTemperature;

  @NonNull
  public final AppCompatTextView textOdometer;

  @NonNull
  public final AppCompatTextView textSpeed;

  /**
   * Typed as a plain TextView, the only text field here not declared as AppCompatTextView or
   * PortTextView.
   */
  @NonNull
  public final TextView textFootnote;

  @NonNull
  public final AppCompatTextView textTime;

  @NonNull
  public final AppCompatTextView textVehicle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ItemObjectStatusCardBinding(@NonNull ConstraintLayout root,
      @NonNull View overlayView, @NonNull View backgroundView, @NonNull CardView infoCard,
      @NonNull View borderView, @NonNull Group offlineGroup, @NonNull Group detailGroup,
      @NonNull Group extraGroup, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconBattery, @NonNull AppCompatImageView iconSignal,
      @NonNull AppCompatImageView iconStatus, @NonNull AppCompatTextView labelDistance,
      @NonNull CardView statusCard, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView labelStatus, @NonNull AppCompatTextView labelTemperature,
      @NonNull AppCompatTextView textAddress, @NonNull AppCompatTextView textDriver,
      @NonNull AppCompatTextView textDuration, @NonNull AppCompatTextView textFuel,
      @NonNull AppCompatTextView textGeofence, @NonNull PortTextView valueDistance,
      @NonNull PortTextView valueDoor, @NonNull PortTextView valueEngineHours,
      @NonNull PortTextView valueFuel, @NonNull PortTextView valueSpeedLimit,
      @NonNull PortTextView valueTemperature, @NonNull AppCompatTextView textOdometer,
      @NonNull AppCompatTextView textSpeed, @NonNull TextView textFootnote,
      @NonNull AppCompatTextView textTime, @NonNull AppCompatTextView textVehicle,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.root = root;
    this.overlayView = overlayView;
    this.backgroundView = backgroundView;
    this.infoCard = infoCard;
    this.borderView = borderView;
    this.offlineGroup = offlineGroup;
    this.detailGroup = detailGroup;
    this.extraGroup = extraGroup;
    this.guideline = guideline;
    this.iconBattery = iconBattery;
    this.iconSignal = iconSignal;
    this.iconStatus = iconStatus;
    this.labelDistance = labelDistance;
    this.statusCard = statusCard;
    this.contentLayout = contentLayout;
    this.labelStatus = labelStatus;
    this.labelTemperature = labelTemperature;
    this.textAddress = textAddress;
    this.textDriver = textDriver;
    this.textDuration = textDuration;
    this.textFuel = textFuel;
    this.textGeofence = textGeofence;
    this.valueDistance = valueDistance;
    this.valueDoor = valueDoor;
    this.valueEngineHours = valueEngineHours;
    this.valueFuel = valueFuel;
    this.valueSpeedLimit = valueSpeedLimit;
    this.valueTemperature = valueTemperature;
    this.textOdometer = textOdometer;
    this.textSpeed = textSpeed;
    this.textFootnote = textFootnote;
    this.textTime = textTime;
    this.textVehicle = textVehicle;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemObjectStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the new root as the value bind receives,
    // while still letting the parent supply layout params. With attach set to true the inflater
    // would return the parent instead. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.g5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectStatusCardBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed. Falling off the end of the block is impossible, because its last
    // statement returns.
    missingId: {
      id = R.id.a1;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.c1;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // findChildViewById searches every descendant of rootView but not rootView itself. Views
      // nested inside the cards or contentLayout are therefore found by the same call as direct
      // children.
      id = R.id.j6;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.M6;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      // Groups and the guideline are views in the tree too, so they are looked up by ID like
      // widgets. A layout that drops one fails here even though it draws nothing.
      id = R.id.Ua;
      Group offlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (offlineGroup == null) {
        break missingId;
      }

      id = R.id.Bb;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.nc;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.qh;
      AppCompatImageView iconBattery = ViewBindings.findChildViewById(rootView, id);
      if (iconBattery == null) {
        break missingId;
      }

      id = R.id.Qk;
      AppCompatImageView iconSignal = ViewBindings.findChildViewById(rootView, id);
      if (iconSignal == null) {
        break missingId;
      }

      id = R.id.Il;
      AppCompatImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.dp;
      AppCompatTextView labelDistance = ViewBindings.findChildViewById(rootView, id);
      if (labelDistance == null) {
        break missingId;
      }

      // Lookups run strictly in this order. For example, a layout lacking only the view with ID
      // R.id.fy passes the first twelve checks, then jumps out here, and the exception names that
      // ID alone even if later IDs are also absent.
      id = R.id.fy;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.nP;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.jX;
      AppCompatTextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.P30;
      AppCompatTextView labelTemperature = ViewBindings.findChildViewById(rootView, id);
      if (labelTemperature == null) {
        break missingId;
      }

      id = R.id.Q30;
      AppCompatTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.R30;
      AppCompatTextView textDriver = ViewBindings.findChildViewById(rootView, id);
      if (textDriver == null) {
        break missingId;
      }

      id = R.id.z60;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.F60;
      AppCompatTextView textFuel = ViewBindings.findChildViewById(rootView, id);
      if (textFuel == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView textGeofence = ViewBindings.findChildViewById(rootView, id);
      if (textGeofence == null) {
        break missingId;
      }

      // The result is assigned to a PortTextView, so the cast inserted by the generic return
      // rejects any other view class under this ID with ClassCastException.
      id = R.id.ed0;
      PortTextView valueDistance = ViewBindings.findChildViewById(rootView, id);
      if (valueDistance == null) {
        break missingId;
      }

      id = R.id.fd0;
      PortTextView valueDoor = ViewBindings.findChildViewById(rootView, id);
      if (valueDoor == null) {
        break missingId;
      }

      id = R.id.hd0;
      PortTextView valueEngineHours = ViewBindings.findChildViewById(rootView, id);
      if (valueEngineHours == null) {
        break missingId;
      }

      id = R.id.id0;
      PortTextView valueFuel = ViewBindings.findChildViewById(rootView, id);
      if (valueFuel == null) {
        break missingId;
      }

      id = R.id.jd0;
      PortTextView valueSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (valueSpeedLimit == null) {
        break missingId;
      }

      id = R.id.kd0;
      PortTextView valueTemperature = ViewBindings.findChildViewById(rootView, id);
      if (valueTemperature == null) {
        break missingId;
      }

      id = R.id.Wg0;
      AppCompatTextView textOdometer = ViewBindings.findChildViewById(rootView, id);
      if (textOdometer == null) {
        break missingId;
      }

      id = R.id.Zg0;
      AppCompatTextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      // Assigning to TextView accepts any TextView subclass under this ID. The AppCompatTextView
      // lookups, by contrast, reject a view that is not an AppCompatTextView.
      id = R.id.Ph0;
      TextView textFootnote = ViewBindings.findChildViewById(rootView, id);
      if (textFootnote == null) {
        break missingId;
      }

      id = R.id.An0;
      AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView textVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textVehicle == null) {
        break missingId;
      }

      id = R.id.Dr0;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // This is the last of the 34 lookups, so reaching the constructor below means every
      // reference was found.
      id = R.id.Er0;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Many arguments share a type, such as the long AppCompatTextView run, so swapping two here
      // still compiles but binds the wrong views. The order must follow the constructor's
      // parameter list. The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemObjectStatusCardBinding((ConstraintLayout) rootView, overlayView,
          backgroundView, infoCard, borderView, offlineGroup, detailGroup, extraGroup, guideline,
          iconBattery, iconSignal, iconStatus, labelDistance, statusCard, contentLayout,
          labelStatus, labelTemperature, textAddress, textDriver, textDuration, textFuel,
          textGeofence, valueDistance, valueDoor, valueEngineHours, valueFuel, valueSpeedLimit,
          valueTemperature, textOdometer, textSpeed, textFootnote, textTime, textVehicle,
          dividerTop, dividerBottom);
    }
    // Reached only through a break. getResourceName renders id in package:type/entry form, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
