/*
 * Holds typed references to the child views of one inflated layout, so that callers can read them
 * without repeated lookups. inflate turns the layout resource into a view tree and hands its root
 * to bind. bind finds each required child by ID in a fixed order, wraps each included sub-layout
 * in its own nested binding, and only then calls the private constructor. All references are final
 * and set once in that constructor, so an instance always describes the single tree it was built
 * from. If any child is absent, bind throws a NullPointerException naming the first missing ID
 * instead of returning a partly filled object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * Implements ViewBinding, whose contract here is getRoot alone. Instances come only from the
 * static bind, reached directly or through either inflate, because the constructor is private and
 * bind is its sole caller.
 */
public final class ActivityAddAlertBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and exposed only through getRoot. It is typed LinearLayout
   * because bind casts the view it receives to that class before constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view that bind resolves, so a tree without it fails before any nested binding is created
   * and before any other view is searched for.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Declared as NestedScrollView. bind's generic lookup casts to this class, so a view with this
   * ID but a different class throws ClassCastException instead of reaching the missing-ID report.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding, not a view. bind finds the included sub-layout's root view and passes it to
   * LayAbnormalHaltBinding.bind, so children of that sub-layout are reached through this object
   * and not through fields here.
   */
  @NonNull
  public final LayAbnormalHaltBinding abnormalHalt;

  /**
   * Resolved between abnormalHalt and airCondition, matching its place in the constructor's
   * parameter list. The binding only stores it and never changes which child it shows.
   */
  @NonNull
  public final ViewFlipper flipper;

  /**
   * Like every Lay…Binding field, this holds whatever that class's bind returned for the included
   * root found by ID. The field's type decides which class reads the sub-layout.
   */
  @NonNull
  public final LayAirConditionBinding airCondition;

  @NonNull
  public final LayBatteryThresholdBinding batteryThreshold;

  @NonNull
  public final LayBleBatteryBinding bleBattery;

  @NonNull
  public final LayBreakPressureBinding breakPressure;

  @NonNull
  public final LayChargerBinding charger;

  @NonNull
  public final LayCheckpointEarlyDelayBinding checkpointEarlyDelay;

  @NonNull
  public final LayDeportFromPoiBinding deportFromPoi;

  @NonNull
  public final LayDoorBinding door;

  @NonNull
  public final LayDriverSwipeMissingBinding driverSwipeMissing;

  @NonNull
  public final LayDvirBinding dvir;

  @NonNull
  public final LayElockStateBinding elockState;

  @NonNull
  public final LayUnauthorizedElockAccessBinding unauthorizedElockAccess;

  @NonNull
  public final LayEmergencyLightsBinding emergencyLights;

  @NonNull
  public final LayEngineBinding engine;

  @NonNull
  public final LayEngineTemperatureBinding engineTemperature;

  @NonNull
  public final LayEnterInGeofenceBinding enterInGeofence;

  @NonNull
  public final LayExternalLowBatteryBinding externalLowBattery;

  @NonNull
  public final LayAddAlertEyeSensorBinding addAlertEyeSensor;

  @NonNull
  public final LayFenceOverStayBinding fenceOverStay;

  @NonNull
  public final LayFreeWheelingBinding freeWheeling;

  @NonNull
  public final LayFuelBinding fuel;

  @NonNull
  public final LayFuelDataInterruptionBinding fuelDataInterruption;

  @NonNull
  public final LayFuelRefillBinding fuelRefill;

  @NonNull
  public final LayFuelAbnormalBinding fuelAbnormal;

  @NonNull
  public final LayGpsJammingAlertBinding gpsJammingAlert;

  @NonNull
  public final LayGsensorBinding gSensor;

  @NonNull
  public final LayGeofenceOvercrowdingBinding geofenceOvercrowding;

  @NonNull
  public final LayGpsBlindSpotBinding gpsBlindSpot;

  @NonNull
  public final LayHarshBreckingBinding harshBraking;

  @NonNull
  public final LayIdleBinding idle;

  @NonNull
  public final LayIncorrectIgnitionBinding incorrectIgnition;

  @NonNull
  public final LayJobAlertBinding jobAlert;

  @NonNull
  public final LayJobRouteDeviationBinding jobRouteDeviation;

  @NonNull
  public final LayJobStatusBinding jobStatus;

  @NonNull
  public final LayLteJammingAlertBinding lteJammingAlert;

  @NonNull
  public final LayLateStartBinding lateStart;

  @NonNull
  public final LayLocationBinding location;

  @NonNull
  public final LayLowBatteryBinding lowBattery;

  @NonNull
  public final LayMovingBinding moving;

  @NonNull
  public final LayNightDrivingBinding nightDriving;

  @NonNull
  public final LayNonStopDriveBinding nonStopDrive;

  @NonNull
  public final LayOverspeedBinding overspeed;

  @NonNull
  public final LayOverStayBinding overStay;

  @NonNull
  public final LayOvertimeDriveBinding overtimeDrive;

  @NonNull
  public final LayPassengerSeatBinding passengerSeat;

  @NonNull
  public final LayPoiOverstayBinding poiOverstay;

  @NonNull
  public final LayPowerBinding power;

  @NonNull
  public final LayPowerOffBinding powerOff;

  @NonNull
  public final LayProximityViolationBinding proximityViolation;

  @NonNull
  public final LayRfidBinding rfid;

  @NonNull
  public final LayRoadFenceDeviationBinding roadFenceDeviation;

  @NonNull
  public final LayRpmBinding rpm;

  @NonNull
  public final LaySeatBeltBinding seatBelt;

  @NonNull
  public final LaySecurityBinding security;

  @NonNull
  public final LayServiceBinding service;

  @NonNull
  public final LayShipEngine3Binding shipEngine3;

  @NonNull
  public final LayAddAlertStateBorderCrossingBinding addAlertStateBorderCrossing;

  @NonNull
  public final LayTamperBinding tamper;

  @NonNull
  public final LayTankLidBinding tankLid;

  @NonNull
  public final LayTaxiMeterBinding taxiMeter;

  @NonNull
  public final LayTempratureBinding temperature;

  @NonNull
  public final LayTemperatureViolationBinding temperatureViolation;

  @NonNull
  public final LayTirePanelBinding tirePanel;

  @NonNull
  public final LayTireSensorDisconnectionBinding tireSensorDisconnection;

  @NonNull
  public final LayTowBinding tow;

  @NonNull
  public final LayTravelDistanceBinding travelDistance;

  @NonNull
  public final LayBaseUnauthorizedMovementBinding baseUnauthorizedMovement;

  @NonNull
  public final LayBaseUnauthorizedOverstayBinding baseUnauthorizedOverstay;

  @NonNull
  public final LayUnauthorisedHaltBinding unauthorisedHalt;

  @NonNull
  public final LayLoadUnderweightOverweightBinding loadUnderweightOverweight;

  @NonNull
  public final LayZoneOverspeedingBinding zoneOverspeeding;

  /**
   * Last nested binding field. The fields after it are direct widget references that bind looks up
   * after every sub-layout has been bound.
   */
  @NonNull
  public final LayZoneOvertimeBinding zoneOvertime;

  /**
   * Starts the run of ReportDetail widgets. They are kept as their own classes, not wrapped in a
   * binding, so callers work with each widget object directly.
   */
  @NonNull
  public final ReportDetailRadioButton radioButtonPrimary;

  /**
   * Only field of type ReportDetailCheckBox. Like every other field it is required, so a tree
   * without it makes bind throw.
   */
  @NonNull
  public final ReportDetailCheckBox checkBox;

  /**
   * Within each widget type the ordinal suffixes rise in bind's lookup order. editTextPrimary is
   * the third widget resolved, editTextQuaternary the eighth, and editTextQuinary the fourteenth.
   */
  @NonNull
  public final ReportDetailEditText editTextPrimary;

  @NonNull
  public final ReportDetailEditText editTextSecondary;

  @NonNull
  public final ReportDetailEditText editTextTertiary;

  /**
   * Radio buttons are stored one by one, not as a group. This class never reads or sets their
   * checked state and adds no listeners, so any behaviour between them is left to the layout or
   * the caller.
   */
  @NonNull
  public final ReportDetailRadioButton radioButtonSecondary;

  @NonNull
  public final ReportDetailRadioButton radioButtonTertiary;

  @NonNull
  public final ReportDetailEditText editTextQuaternary;

  /**
   * Ninth widget resolved and the first ReportDetailTextView. The text views continue down to
   * textViewSeptendenary, which is looked up last of all.
   */
  @NonNull
  public final ReportDetailTextView textViewPrimary;

  @NonNull
  public final ReportDetailRadioButton radioButtonQuaternary;

  @NonNull
  public final ReportDetailTextView textViewSecondary;

  @NonNull
  public final ReportDetailRadioButton radioButtonQuinary;

  @NonNull
  public final ReportDetailRadioButton radioButtonSenary;

  @NonNull
  public final ReportDetailEditText editTextQuinary;

  @NonNull
  public final ReportDetailRadioButton radioButtonSeptenary;

  @NonNull
  public final ReportDetailTextView textViewTertiary;

  @NonNull
  public final ReportDetailTextView textViewQuaternary;

  @NonNull
  public final ReportDetailTextView textViewQuinary;

  @NonNull
  public final ReportDetailTextView textViewSenary;

  @NonNull
  public final ReportDetailTextView textViewSeptenary;

  @NonNull
  public final ReportDetailTextView textViewOctonary;

  @NonNull
  public final ReportDetailTextView textViewNonary;

  @NonNull
  public final ReportDetailTextView textViewDenary;

  @NonNull
  public final ReportDetailTextView textViewUndenary;

  @NonNull
  public final ReportDetailTextView textViewDuodenary;

  @NonNull
  public final ReportDetailTextView textViewTredenary;

  @NonNull
  public final ReportDetailTextView textViewQuattuordenary;

  @NonNull
  public final ReportDetailTextView textViewQuindenary;

  @NonNull
  public final ReportDetailTextView textViewSedenary;

  /**
   * Found by the final lookup in bind, so a tree missing only this view is searched in full before
   * the failure is reported.
   */
  @NonNull
  public final ReportDetailTextView textViewSeptendenary;

  private ActivityAddAlertBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView scrollView, @NonNull LayAbnormalHaltBinding abnormalHalt,
      @NonNull ViewFlipper flipper, @NonNull LayAirConditionBinding airCondition,
      @NonNull LayBatteryThresholdBinding batteryThreshold, @NonNull LayBleBatteryBinding bleBattery,
      @NonNull LayBreakPressureBinding breakPressure, @NonNull LayChargerBinding charger,
      @NonNull LayCheckpointEarlyDelayBinding checkpointEarlyDelay,
      @NonNull LayDeportFromPoiBinding deportFromPoi, @NonNull LayDoorBinding door,
      @NonNull LayDriverSwipeMissingBinding driverSwipeMissing, @NonNull LayDvirBinding dvir,
      @NonNull LayElockStateBinding elockState,
      @NonNull LayUnauthorizedElockAccessBinding unauthorizedElockAccess,
      @NonNull LayEmergencyLightsBinding emergencyLights, @NonNull LayEngineBinding engine,
      @NonNull LayEngineTemperatureBinding engineTemperature,
      @NonNull LayEnterInGeofenceBinding enterInGeofence,
      @NonNull LayExternalLowBatteryBinding externalLowBattery,
      @NonNull LayAddAlertEyeSensorBinding addAlertEyeSensor,
      @NonNull LayFenceOverStayBinding fenceOverStay, @NonNull LayFreeWheelingBinding freeWheeling,
      @NonNull LayFuelBinding fuel, @NonNull LayFuelDataInterruptionBinding fuelDataInterruption,
      @NonNull LayFuelRefillBinding fuelRefill, @NonNull LayFuelAbnormalBinding fuelAbnormal,
      @NonNull LayGpsJammingAlertBinding gpsJammingAlert, @NonNull LayGsensorBinding gSensor,
      @NonNull LayGeofenceOvercrowdingBinding geofenceOvercrowding,
      @NonNull LayGpsBlindSpotBinding gpsBlindSpot, @NonNull LayHarshBreckingBinding harshBraking,
      @NonNull LayIdleBinding idle, @NonNull LayIncorrectIgnitionBinding incorrectIgnition,
      @NonNull LayJobAlertBinding jobAlert, @NonNull LayJobRouteDeviationBinding jobRouteDeviation,
      @NonNull LayJobStatusBinding jobStatus, @NonNull LayLteJammingAlertBinding lteJammingAlert,
      @NonNull LayLateStartBinding lateStart, @NonNull LayLocationBinding location,
      @NonNull LayLowBatteryBinding lowBattery, @NonNull LayMovingBinding moving,
      @NonNull LayNightDrivingBinding nightDriving, @NonNull LayNonStopDriveBinding nonStopDrive,
      @NonNull LayOverspeedBinding overspeed, @NonNull LayOverStayBinding overStay,
      @NonNull LayOvertimeDriveBinding overtimeDrive, @NonNull LayPassengerSeatBinding passengerSeat,
      @NonNull LayPoiOverstayBinding poiOverstay, @NonNull LayPowerBinding power,
      @NonNull LayPowerOffBinding powerOff,
      @NonNull LayProximityViolationBinding proximityViolation, @NonNull LayRfidBinding rfid,
      @NonNull LayRoadFenceDeviationBinding roadFenceDeviation, @NonNull LayRpmBinding rpm,
      @NonNull LaySeatBeltBinding seatBelt, @NonNull LaySecurityBinding security,
      @NonNull LayServiceBinding service, @NonNull LayShipEngine3Binding shipEngine3,
      @NonNull LayAddAlertStateBorderCrossingBinding addAlertStateBorderCrossing,
      @NonNull LayTamperBinding tamper, @NonNull LayTankLidBinding tankLid,
      @NonNull LayTaxiMeterBinding taxiMeter, @NonNull LayTempratureBinding temperature,
      @NonNull LayTemperatureViolationBinding temperatureViolation,
      @NonNull LayTirePanelBinding tirePanel,
      @NonNull LayTireSensorDisconnectionBinding tireSensorDisconnection,
      @NonNull LayTowBinding tow, @NonNull LayTravelDistanceBinding travelDistance,
      @NonNull LayBaseUnauthorizedMovementBinding baseUnauthorizedMovement,
      @NonNull LayBaseUnauthorizedOverstayBinding baseUnauthorizedOverstay,
      @NonNull LayUnauthorisedHaltBinding unauthorisedHalt,
      @NonNull LayLoadUnderweightOverweightBinding loadUnderweightOverweight,
      @NonNull LayZoneOverspeedingBinding zoneOverspeeding,
      @NonNull LayZoneOvertimeBinding zoneOvertime,
      @NonNull ReportDetailRadioButton radioButtonPrimary, @NonNull ReportDetailCheckBox checkBox,
      @NonNull ReportDetailEditText editTextPrimary,
      @NonNull ReportDetailEditText editTextSecondary,
      @NonNull ReportDetailEditText editTextTertiary,
      @NonNull ReportDetailRadioButton radioButtonSecondary,
      @NonNull ReportDetailRadioButton radioButtonTertiary,
      @NonNull ReportDetailEditText editTextQuaternary,
      @NonNull ReportDetailTextView textViewPrimary,
      @NonNull ReportDetailRadioButton radioButtonQuaternary,
      @NonNull ReportDetailTextView textViewSecondary,
      @NonNull ReportDetailRadioButton radioButtonQuinary,
      @NonNull ReportDetailRadioButton radioButtonSenary,
      @NonNull ReportDetailEditText editTextQuinary,
      @NonNull ReportDetailRadioButton radioButtonSeptenary,
      @NonNull ReportDetailTextView textViewTertiary,
      @NonNull ReportDetailTextView textViewQuaternary,
      @NonNull ReportDetailTextView textViewQuinary, @NonNull ReportDetailTextView textViewSenary,
      @NonNull ReportDetailTextView textViewSeptenary,
      @NonNull ReportDetailTextView textViewOctonary,
      @NonNull ReportDetailTextView textViewNonary, @NonNull ReportDetailTextView textViewDenary,
      @NonNull ReportDetailTextView textViewUndenary,
      @NonNull ReportDetailTextView textViewDuodenary,
      @NonNull ReportDetailTextView textViewTredenary,
      @NonNull ReportDetailTextView textViewQuattuordenary,
      @NonNull ReportDetailTextView textViewQuindenary,
      @NonNull ReportDetailTextView textViewSedenary,
      @NonNull ReportDetailTextView textViewSeptendenary) {
    // The assignments only copy references in parameter order. No view is touched or configured
    // here, so building the binding has no effect on the tree itself.
    this.rootView = rootView;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.abnormalHalt = abnormalHalt;
    this.flipper = flipper;
    this.airCondition = airCondition;
    this.batteryThreshold = batteryThreshold;
    this.bleBattery = bleBattery;
    this.breakPressure = breakPressure;
    this.charger = charger;
    this.checkpointEarlyDelay = checkpointEarlyDelay;
    this.deportFromPoi = deportFromPoi;
    this.door = door;
    this.driverSwipeMissing = driverSwipeMissing;
    this.dvir = dvir;
    this.elockState = elockState;
    this.unauthorizedElockAccess = unauthorizedElockAccess;
    this.emergencyLights = emergencyLights;
    this.engine = engine;
    this.engineTemperature = engineTemperature;
    this.enterInGeofence = enterInGeofence;
    this.externalLowBattery = externalLowBattery;
    this.addAlertEyeSensor = addAlertEyeSensor;
    this.fenceOverStay = fenceOverStay;
    this.freeWheeling = freeWheeling;
    this.fuel = fuel;
    this.fuelDataInterruption = fuelDataInterruption;
    this.fuelRefill = fuelRefill;
    this.fuelAbnormal = fuelAbnormal;
    this.gpsJammingAlert = gpsJammingAlert;
    this.gSensor = gSensor;
    this.geofenceOvercrowding = geofenceOvercrowding;
    this.gpsBlindSpot = gpsBlindSpot;
    this.harshBraking = harshBraking;
    this.idle = idle;
    this.incorrectIgnition = incorrectIgnition;
    this.jobAlert = jobAlert;
    this.jobRouteDeviation = jobRouteDeviation;
    this.jobStatus = jobStatus;
    this.lteJammingAlert = lteJammingAlert;
    this.lateStart = lateStart;
    this.location = location;
    this.lowBattery = lowBattery;
    this.moving = moving;
    this.nightDriving = nightDriving;
    this.nonStopDrive = nonStopDrive;
    this.overspeed = overspeed;
    this.overStay = overStay;
    this.overtimeDrive = overtimeDrive;
    this.passengerSeat = passengerSeat;
    this.poiOverstay = poiOverstay;
    this.power = power;
    this.powerOff = powerOff;
    this.proximityViolation = proximityViolation;
    this.rfid = rfid;
    this.roadFenceDeviation = roadFenceDeviation;
    this.rpm = rpm;
    this.seatBelt = seatBelt;
    this.security = security;
    this.service = service;
    this.shipEngine3 = shipEngine3;
    this.addAlertStateBorderCrossing = addAlertStateBorderCrossing;
    this.tamper = tamper;
    this.tankLid = tankLid;
    this.taxiMeter = taxiMeter;
    this.temperature = temperature;
    this.temperatureViolation = temperatureViolation;
    this.tirePanel = tirePanel;
    this.tireSensorDisconnection = tireSensorDisconnection;
    this.tow = tow;
    this.travelDistance = travelDistance;
    this.baseUnauthorizedMovement = baseUnauthorizedMovement;
    this.baseUnauthorizedOverstay = baseUnauthorizedOverstay;
    this.unauthorisedHalt = unauthorisedHalt;
    this.loadUnderweightOverweight = loadUnderweightOverweight;
    this.zoneOverspeeding = zoneOverspeeding;
    this.zoneOvertime = zoneOvertime;
    // From here on the arguments are plain widgets instead of nested bindings, mirroring the
    // second phase of lookups in bind.
    this.radioButtonPrimary = radioButtonPrimary;
    this.checkBox = checkBox;
    this.editTextPrimary = editTextPrimary;
    this.editTextSecondary = editTextSecondary;
    this.editTextTertiary = editTextTertiary;
    this.radioButtonSecondary = radioButtonSecondary;
    this.radioButtonTertiary = radioButtonTertiary;
    this.editTextQuaternary = editTextQuaternary;
    this.textViewPrimary = textViewPrimary;
    this.radioButtonQuaternary = radioButtonQuaternary;
    this.textViewSecondary = textViewSecondary;
    this.radioButtonQuinary = radioButtonQuinary;
    this.radioButtonSenary = radioButtonSenary;
    this.editTextQuinary = editTextQuinary;
    this.radioButtonSeptenary = radioButtonSeptenary;
    this.textViewTertiary = textViewTertiary;
    this.textViewQuaternary = textViewQuaternary;
    this.textViewQuinary = textViewQuinary;
    this.textViewSenary = textViewSenary;
    this.textViewSeptenary = textViewSeptenary;
    this.textViewOctonary = textViewOctonary;
    this.textViewNonary = textViewNonary;
    this.textViewDenary = textViewDenary;
    this.textViewUndenary = textViewUndenary;
    this.textViewDuodenary = textViewDuodenary;
    this.textViewTredenary = textViewTredenary;
    this.textViewQuattuordenary = textViewQuattuordenary;
    this.textViewQuindenary = textViewQuindenary;
    this.textViewSedenary = textViewSedenary;
    this.textViewSeptendenary = textViewSeptendenary;
  }

  /**
   * Returns the very object bind received, after the cast. The root is therefore the view inflate
   * produced, or the one a caller passed to bind; it is never a wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. Root-level layout parameters then get no container to build
   * them, and nothing is attached. The caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. Any exception
   * from bind leaves the view tree as it was at that moment.
   */
  @NonNull
  public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With true, inflater.inflate would return parent
    // instead of the layout's own root, and bind would then search the wrong tree. A non-null
    // parent still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.d, parent, false);
    // Example: with a non-null container and true, root gets layout parameters from container, is
    // added as container's last child, and is then bound. With false, root is sized for container
    // but left detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If bind throws while attachToParent is true, root
    // has already been added to parent at that point.
    return bind(root);
  }

  /**
   * Accepts any tree of this layout, including one inflated somewhere else. rootView must be a
   * LinearLayout, because the constructor call casts it. ViewBindings.findChildViewById looks
   * through rootView's children and their descendants, not at rootView itself.
   */
  @NonNull
  public static ActivityAddAlertBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one ends the lookup and its ID is reported.
    int id;
    // The labeled block gives failure a single exit. Each break skips the return and lands on the
    // name lookup after the block, with id still holding the ID that was not found. id is declared
    // outside the block because it is the only value that must survive the jump.
    missingId: {
      // Each step assigns id before its lookup. Reordering or dropping an assignment would make a
      // later failure report the wrong name. Example: if the app bar is present but the scroll
      // view is absent, id already holds R.id.ns when the break runs, so that name is reported.
      id = R.id.h0;
      // The target type comes from the generic return type of findChildViewById, so the cast to
      // AppBarLayout is implicit. A view with this ID but another class throws ClassCastException
      // here, not the missing-view exception.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.us;
      // Sub-layouts are fetched as plain View, because only the nested binding's bind uses them.
      // That bind receives the included root and resolves the sub-layout's own children.
      View abnormalHalt = ViewBindings.findChildViewById(rootView, id);
      if (abnormalHalt == null) {
        break missingId;
      }
      // The nested binding is created right away, before the next lookup. If the nested bind
      // throws, none of the later views are searched for, even if they exist.
      LayAbnormalHaltBinding binding_abnormalHalt = LayAbnormalHaltBinding.bind(abnormalHalt);

      id = R.id.Hx;
      // A typed lookup placed between two nested bindings. The sequence follows constructor
      // parameter order rather than grouping views by kind, and that sequence decides which ID is
      // reported when several views are missing.
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.xs;
      View airCondition = ViewBindings.findChildViewById(rootView, id);
      if (airCondition == null) {
        break missingId;
      }
      LayAirConditionBinding binding_airCondition = LayAirConditionBinding.bind(airCondition);

      id = R.id.Ks;
      View batteryThreshold = ViewBindings.findChildViewById(rootView, id);
      if (batteryThreshold == null) {
        break missingId;
      }
      // The found view and its nested binding are kept under separate names, the binding under a
      // binding_ prefix, because the plain name already holds the raw lookup result passed on to
      // the constructor's counterpart.
      LayBatteryThresholdBinding binding_batteryThreshold = LayBatteryThresholdBinding.bind(batteryThreshold);

      id = R.id.Ms;
      View bleBattery = ViewBindings.findChildViewById(rootView, id);
      if (bleBattery == null) {
        break missingId;
      }
      LayBleBatteryBinding binding_bleBattery = LayBleBatteryBinding.bind(bleBattery);

      id = R.id.Us;
      View breakPressure = ViewBindings.findChildViewById(rootView, id);
      if (breakPressure == null) {
        break missingId;
      }
      LayBreakPressureBinding binding_breakPressure = LayBreakPressureBinding.bind(breakPressure);

      id = R.id.gt;
      View charger = ViewBindings.findChildViewById(rootView, id);
      if (charger == null) {
        break missingId;
      }
      LayChargerBinding binding_charger = LayChargerBinding.bind(charger);

      id = R.id.lt;
      View checkpointEarlyDelay = ViewBindings.findChildViewById(rootView, id);
      if (checkpointEarlyDelay == null) {
        break missingId;
      }
      LayCheckpointEarlyDelayBinding binding_checkpointEarlyDelay = LayCheckpointEarlyDelayBinding.bind(checkpointEarlyDelay);

      id = R.id.st;
      View deportFromPoi = ViewBindings.findChildViewById(rootView, id);
      if (deportFromPoi == null) {
        break missingId;
      }
      LayDeportFromPoiBinding binding_deportFromPoi = LayDeportFromPoiBinding.bind(deportFromPoi);

      id = R.id.At;
      View door = ViewBindings.findChildViewById(rootView, id);
      if (door == null) {
        break missingId;
      }
      LayDoorBinding binding_door = LayDoorBinding.bind(door);

      id = R.id.Et;
      View driverSwipeMissing = ViewBindings.findChildViewById(rootView, id);
      if (driverSwipeMissing == null) {
        break missingId;
      }
      LayDriverSwipeMissingBinding binding_driverSwipeMissing = LayDriverSwipeMissingBinding.bind(driverSwipeMissing);

      id = R.id.Gt;
      View dvir = ViewBindings.findChildViewById(rootView, id);
      if (dvir == null) {
        break missingId;
      }
      LayDvirBinding binding_dvir = LayDvirBinding.bind(dvir);

      id = R.id.Lt;
      View elockState = ViewBindings.findChildViewById(rootView, id);
      if (elockState == null) {
        break missingId;
      }
      LayElockStateBinding binding_elockState = LayElockStateBinding.bind(elockState);

      id = R.id.Mt;
      View unauthorizedElockAccess = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedElockAccess == null) {
        break missingId;
      }
      // Each nested binding gets its own lookup with its own ID constant, so every included
      // sub-layout needs a distinct ID in the layout for its binding to be built.
      LayUnauthorizedElockAccessBinding binding_unauthorizedElockAccess = LayUnauthorizedElockAccessBinding.bind(unauthorizedElockAccess);

      id = R.id.Ot;
      View emergencyLights = ViewBindings.findChildViewById(rootView, id);
      if (emergencyLights == null) {
        break missingId;
      }
      LayEmergencyLightsBinding binding_emergencyLights = LayEmergencyLightsBinding.bind(emergencyLights);

      id = R.id.Qt;
      View engine = ViewBindings.findChildViewById(rootView, id);
      if (engine == null) {
        break missingId;
      }
      LayEngineBinding binding_engine = LayEngineBinding.bind(engine);

      id = R.id.Rt;
      View engineTemperature = ViewBindings.findChildViewById(rootView, id);
      if (engineTemperature == null) {
        break missingId;
      }
      LayEngineTemperatureBinding binding_engineTemperature = LayEngineTemperatureBinding.bind(engineTemperature);

      id = R.id.St;
      View enterInGeofence = ViewBindings.findChildViewById(rootView, id);
      if (enterInGeofence == null) {
        break missingId;
      }
      LayEnterInGeofenceBinding binding_enterInGeofence = LayEnterInGeofenceBinding.bind(enterInGeofence);

      id = R.id.Ut;
      View externalLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (externalLowBattery == null) {
        break missingId;
      }
      LayExternalLowBatteryBinding binding_externalLowBattery = LayExternalLowBatteryBinding.bind(externalLowBattery);

      id = R.id.Vt;
      View addAlertEyeSensor = ViewBindings.findChildViewById(rootView, id);
      if (addAlertEyeSensor == null) {
        break missingId;
      }
      LayAddAlertEyeSensorBinding binding_addAlertEyeSensor = LayAddAlertEyeSensorBinding.bind(addAlertEyeSensor);

      id = R.id.Wt;
      View fenceOverStay = ViewBindings.findChildViewById(rootView, id);
      if (fenceOverStay == null) {
        break missingId;
      }
      LayFenceOverStayBinding binding_fenceOverStay = LayFenceOverStayBinding.bind(fenceOverStay);

      id = R.id.ju;
      View freeWheeling = ViewBindings.findChildViewById(rootView, id);
      if (freeWheeling == null) {
        break missingId;
      }
      LayFreeWheelingBinding binding_freeWheeling = LayFreeWheelingBinding.bind(freeWheeling);

      id = R.id.lu;
      View fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }
      LayFuelBinding binding_fuel = LayFuelBinding.bind(fuel);

      id = R.id.mu;
      View fuelDataInterruption = ViewBindings.findChildViewById(rootView, id);
      if (fuelDataInterruption == null) {
        break missingId;
      }
      LayFuelDataInterruptionBinding binding_fuelDataInterruption = LayFuelDataInterruptionBinding.bind(fuelDataInterruption);

      id = R.id.qu;
      View fuelRefill = ViewBindings.findChildViewById(rootView, id);
      if (fuelRefill == null) {
        break missingId;
      }
      LayFuelRefillBinding binding_fuelRefill = LayFuelRefillBinding.bind(fuelRefill);

      id = R.id.ru;
      View fuelAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (fuelAbnormal == null) {
        break missingId;
      }
      LayFuelAbnormalBinding binding_fuelAbnormal = LayFuelAbnormalBinding.bind(fuelAbnormal);

      id = R.id.wu;
      View gpsJammingAlert = ViewBindings.findChildViewById(rootView, id);
      if (gpsJammingAlert == null) {
        break missingId;
      }
      LayGpsJammingAlertBinding binding_gpsJammingAlert = LayGpsJammingAlertBinding.bind(gpsJammingAlert);

      // Example of the failure order: if the views for batteryThreshold and gSensor are both
      // absent, id still holds R.id.Ks when the block is left, so only that name appears in the
      // message.
      id = R.id.xu;
      View gSensor = ViewBindings.findChildViewById(rootView, id);
      if (gSensor == null) {
        break missingId;
      }
      LayGsensorBinding binding_gSensor = LayGsensorBinding.bind(gSensor);

      id = R.id.zu;
      View geofenceOvercrowding = ViewBindings.findChildViewById(rootView, id);
      if (geofenceOvercrowding == null) {
        break missingId;
      }
      LayGeofenceOvercrowdingBinding binding_geofenceOvercrowding = LayGeofenceOvercrowdingBinding.bind(geofenceOvercrowding);

      id = R.id.Bu;
      View gpsBlindSpot = ViewBindings.findChildViewById(rootView, id);
      if (gpsBlindSpot == null) {
        break missingId;
      }
      LayGpsBlindSpotBinding binding_gpsBlindSpot = LayGpsBlindSpotBinding.bind(gpsBlindSpot);

      id = R.id.Cu;
      View harshBraking = ViewBindings.findChildViewById(rootView, id);
      if (harshBraking == null) {
        break missingId;
      }
      LayHarshBreckingBinding binding_harshBraking = LayHarshBreckingBinding.bind(harshBraking);

      id = R.id.Iu;
      View idle = ViewBindings.findChildViewById(rootView, id);
      if (idle == null) {
        break missingId;
      }
      LayIdleBinding binding_idle = LayIdleBinding.bind(idle);

      id = R.id.Ou;
      View incorrectIgnition = ViewBindings.findChildViewById(rootView, id);
      if (incorrectIgnition == null) {
        break missingId;
      }
      LayIncorrectIgnitionBinding binding_incorrectIgnition = LayIncorrectIgnitionBinding.bind(incorrectIgnition);

      id = R.id.Su;
      View jobAlert = ViewBindings.findChildViewById(rootView, id);
      if (jobAlert == null) {
        break missingId;
      }
      LayJobAlertBinding binding_jobAlert = LayJobAlertBinding.bind(jobAlert);

      id = R.id.Vu;
      View jobRouteDeviation = ViewBindings.findChildViewById(rootView, id);
      if (jobRouteDeviation == null) {
        break missingId;
      }
      LayJobRouteDeviationBinding binding_jobRouteDeviation = LayJobRouteDeviationBinding.bind(jobRouteDeviation);

      id = R.id.Wu;
      View jobStatus = ViewBindings.findChildViewById(rootView, id);
      if (jobStatus == null) {
        break missingId;
      }
      LayJobStatusBinding binding_jobStatus = LayJobStatusBinding.bind(jobStatus);

      id = R.id.Yu;
      View lteJammingAlert = ViewBindings.findChildViewById(rootView, id);
      if (lteJammingAlert == null) {
        break missingId;
      }
      LayLteJammingAlertBinding binding_lteJammingAlert = LayLteJammingAlertBinding.bind(lteJammingAlert);

      id = R.id.bv;
      View lateStart = ViewBindings.findChildViewById(rootView, id);
      if (lateStart == null) {
        break missingId;
      }
      LayLateStartBinding binding_lateStart = LayLateStartBinding.bind(lateStart);

      id = R.id.dv;
      View location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }
      LayLocationBinding binding_location = LayLocationBinding.bind(location);

      id = R.id.fv;
      View lowBattery = ViewBindings.findChildViewById(rootView, id);
      if (lowBattery == null) {
        break missingId;
      }
      LayLowBatteryBinding binding_lowBattery = LayLowBatteryBinding.bind(lowBattery);

      id = R.id.pv;
      View moving = ViewBindings.findChildViewById(rootView, id);
      if (moving == null) {
        break missingId;
      }
      LayMovingBinding binding_moving = LayMovingBinding.bind(moving);

      id = R.id.qv;
      View nightDriving = ViewBindings.findChildViewById(rootView, id);
      if (nightDriving == null) {
        break missingId;
      }
      LayNightDrivingBinding binding_nightDriving = LayNightDrivingBinding.bind(nightDriving);

      id = R.id.sv;
      View nonStopDrive = ViewBindings.findChildViewById(rootView, id);
      if (nonStopDrive == null) {
        break missingId;
      }
      LayNonStopDriveBinding binding_nonStopDrive = LayNonStopDriveBinding.bind(nonStopDrive);

      id = R.id.Av;
      View overspeed = ViewBindings.findChildViewById(rootView, id);
      if (overspeed == null) {
        break missingId;
      }
      LayOverspeedBinding binding_overspeed = LayOverspeedBinding.bind(overspeed);

      id = R.id.Bv;
      View overStay = ViewBindings.findChildViewById(rootView, id);
      if (overStay == null) {
        break missingId;
      }
      LayOverStayBinding binding_overStay = LayOverStayBinding.bind(overStay);

      id = R.id.Cv;
      View overtimeDrive = ViewBindings.findChildViewById(rootView, id);
      if (overtimeDrive == null) {
        break missingId;
      }
      LayOvertimeDriveBinding binding_overtimeDrive = LayOvertimeDriveBinding.bind(overtimeDrive);

      id = R.id.Dv;
      View passengerSeat = ViewBindings.findChildViewById(rootView, id);
      if (passengerSeat == null) {
        break missingId;
      }
      LayPassengerSeatBinding binding_passengerSeat = LayPassengerSeatBinding.bind(passengerSeat);

      id = R.id.Nv;
      View poiOverstay = ViewBindings.findChildViewById(rootView, id);
      if (poiOverstay == null) {
        break missingId;
      }
      LayPoiOverstayBinding binding_poiOverstay = LayPoiOverstayBinding.bind(poiOverstay);

      id = R.id.Pv;
      View power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }
      LayPowerBinding binding_power = LayPowerBinding.bind(power);

      id = R.id.Qv;
      View powerOff = ViewBindings.findChildViewById(rootView, id);
      if (powerOff == null) {
        break missingId;
      }
      LayPowerOffBinding binding_powerOff = LayPowerOffBinding.bind(powerOff);

      id = R.id.Uv;
      View proximityViolation = ViewBindings.findChildViewById(rootView, id);
      if (proximityViolation == null) {
        break missingId;
      }
      LayProximityViolationBinding binding_proximityViolation = LayProximityViolationBinding.bind(proximityViolation);

      id = R.id.Wv;
      View rfid = ViewBindings.findChildViewById(rootView, id);
      if (rfid == null) {
        break missingId;
      }
      LayRfidBinding binding_rfid = LayRfidBinding.bind(rfid);

      id = R.id.bw;
      View roadFenceDeviation = ViewBindings.findChildViewById(rootView, id);
      if (roadFenceDeviation == null) {
        break missingId;
      }
      LayRoadFenceDeviationBinding binding_roadFenceDeviation = LayRoadFenceDeviationBinding.bind(roadFenceDeviation);

      id = R.id.cw;
      View rpm = ViewBindings.findChildViewById(rootView, id);
      if (rpm == null) {
        break missingId;
      }
      LayRpmBinding binding_rpm = LayRpmBinding.bind(rpm);

      id = R.id.fw;
      View seatBelt = ViewBindings.findChildViewById(rootView, id);
      if (seatBelt == null) {
        break missingId;
      }
      LaySeatBeltBinding binding_seatBelt = LaySeatBeltBinding.bind(seatBelt);

      id = R.id.jw;
      View security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }
      LaySecurityBinding binding_security = LaySecurityBinding.bind(security);

      id = R.id.mw;
      View service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }
      LayServiceBinding binding_service = LayServiceBinding.bind(service);

      id = R.id.qw;
      View shipEngine3 = ViewBindings.findChildViewById(rootView, id);
      if (shipEngine3 == null) {
        break missingId;
      }
      LayShipEngine3Binding binding_shipEngine3 = LayShipEngine3Binding.bind(shipEngine3);

      id = R.id.ww;
      View addAlertStateBorderCrossing = ViewBindings.findChildViewById(rootView, id);
      if (addAlertStateBorderCrossing == null) {
        break missingId;
      }
      LayAddAlertStateBorderCrossingBinding binding_addAlertStateBorderCrossing = LayAddAlertStateBorderCrossingBinding.bind(addAlertStateBorderCrossing);

      id = R.id.Ew;
      View tamper = ViewBindings.findChildViewById(rootView, id);
      if (tamper == null) {
        break missingId;
      }
      LayTamperBinding binding_tamper = LayTamperBinding.bind(tamper);

      id = R.id.Fw;
      View tankLid = ViewBindings.findChildViewById(rootView, id);
      if (tankLid == null) {
        break missingId;
      }
      LayTankLidBinding binding_tankLid = LayTankLidBinding.bind(tankLid);

      id = R.id.Iw;
      View taxiMeter = ViewBindings.findChildViewById(rootView, id);
      if (taxiMeter == null) {
        break missingId;
      }
      LayTaxiMeterBinding binding_taxiMeter = LayTaxiMeterBinding.bind(taxiMeter);

      id = R.id.Jw;
      View temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }
      LayTempratureBinding binding_temperature = LayTempratureBinding.bind(temperature);

      id = R.id.Kw;
      View temperatureViolation = ViewBindings.findChildViewById(rootView, id);
      if (temperatureViolation == null) {
        break missingId;
      }
      LayTemperatureViolationBinding binding_temperatureViolation = LayTemperatureViolationBinding.bind(temperatureViolation);

      id = R.id.Qw;
      View tirePanel = ViewBindings.findChildViewById(rootView, id);
      if (tirePanel == null) {
        break missingId;
      }
      LayTirePanelBinding binding_tirePanel = LayTirePanelBinding.bind(tirePanel);

      id = R.id.Rw;
      View tireSensorDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (tireSensorDisconnection == null) {
        break missingId;
      }
      LayTireSensorDisconnectionBinding binding_tireSensorDisconnection = LayTireSensorDisconnectionBinding.bind(tireSensorDisconnection);

      id = R.id.ax;
      View tow = ViewBindings.findChildViewById(rootView, id);
      if (tow == null) {
        break missingId;
      }
      LayTowBinding binding_tow = LayTowBinding.bind(tow);

      id = R.id.cx;
      View travelDistance = ViewBindings.findChildViewById(rootView, id);
      if (travelDistance == null) {
        break missingId;
      }
      LayTravelDistanceBinding binding_travelDistance = LayTravelDistanceBinding.bind(travelDistance);

      id = R.id.hx;
      View baseUnauthorizedMovement = ViewBindings.findChildViewById(rootView, id);
      if (baseUnauthorizedMovement == null) {
        break missingId;
      }
      LayBaseUnauthorizedMovementBinding binding_baseUnauthorizedMovement = LayBaseUnauthorizedMovementBinding.bind(baseUnauthorizedMovement);

      id = R.id.ix;
      View baseUnauthorizedOverstay = ViewBindings.findChildViewById(rootView, id);
      if (baseUnauthorizedOverstay == null) {
        break missingId;
      }
      LayBaseUnauthorizedOverstayBinding binding_baseUnauthorizedOverstay = LayBaseUnauthorizedOverstayBinding.bind(baseUnauthorizedOverstay);

      id = R.id.jx;
      View unauthorisedHalt = ViewBindings.findChildViewById(rootView, id);
      if (unauthorisedHalt == null) {
        break missingId;
      }
      LayUnauthorisedHaltBinding binding_unauthorisedHalt = LayUnauthorisedHaltBinding.bind(unauthorisedHalt);

      id = R.id.lx;
      View loadUnderweightOverweight = ViewBindings.findChildViewById(rootView, id);
      if (loadUnderweightOverweight == null) {
        break missingId;
      }
      LayLoadUnderweightOverweightBinding binding_loadUnderweightOverweight = LayLoadUnderweightOverweightBinding.bind(loadUnderweightOverweight);

      id = R.id.Dx;
      View zoneOverspeeding = ViewBindings.findChildViewById(rootView, id);
      if (zoneOverspeeding == null) {
        break missingId;
      }
      LayZoneOverspeedingBinding binding_zoneOverspeeding = LayZoneOverspeedingBinding.bind(zoneOverspeeding);

      id = R.id.Ex;
      View zoneOvertime = ViewBindings.findChildViewById(rootView, id);
      if (zoneOvertime == null) {
        break missingId;
      }
      // After this step every sub-layout is bound. Only ReportDetail widgets remain, and from here
      // each lookup result is used as is.
      LayZoneOvertimeBinding binding_zoneOvertime = LayZoneOvertimeBinding.bind(zoneOvertime);

      id = R.id.CA;
      // Widget lookups are typed, like the earlier ones for appBar and flipper, so a view of the
      // wrong class with this ID throws ClassCastException instead of taking the missing-ID path.
      ReportDetailRadioButton radioButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPrimary == null) {
        break missingId;
      }

      id = R.id.hB;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.pB;
      // An edit text found here is only referenced. Its text, hint and input type are whatever the
      // layout set, since bind configures nothing.
      ReportDetailEditText editTextPrimary = ViewBindings.findChildViewById(rootView, id);
      if (editTextPrimary == null) {
        break missingId;
      }

      id = R.id.xB;
      ReportDetailEditText editTextSecondary = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondary == null) {
        break missingId;
      }

      id = R.id.fF;
      ReportDetailEditText editTextTertiary = ViewBindings.findChildViewById(rootView, id);
      if (editTextTertiary == null) {
        break missingId;
      }

      id = R.id.QF;
      ReportDetailRadioButton radioButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecondary == null) {
        break missingId;
      }

      id = R.id.RF;
      ReportDetailRadioButton radioButtonTertiary = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTertiary == null) {
        break missingId;
      }

      id = R.id.SF;
      ReportDetailEditText editTextQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuaternary == null) {
        break missingId;
      }

      id = R.id.UF;
      ReportDetailTextView textViewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimary == null) {
        break missingId;
      }

      id = R.id.WF;
      ReportDetailRadioButton radioButtonQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuaternary == null) {
        break missingId;
      }

      id = R.id.ZF;
      ReportDetailTextView textViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondary == null) {
        break missingId;
      }

      id = R.id.gG;
      ReportDetailRadioButton radioButtonQuinary = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuinary == null) {
        break missingId;
      }

      id = R.id.GG;
      ReportDetailRadioButton radioButtonSenary = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSenary == null) {
        break missingId;
      }

      id = R.id.sH;
      ReportDetailEditText editTextQuinary = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuinary == null) {
        break missingId;
      }

      id = R.id.tH;
      ReportDetailRadioButton radioButtonSeptenary = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSeptenary == null) {
        break missingId;
      }

      id = R.id.OH;
      ReportDetailTextView textViewTertiary = ViewBindings.findChildViewById(rootView, id);
      if (textViewTertiary == null) {
        break missingId;
      }

      id = R.id.WH;
      ReportDetailTextView textViewQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuaternary == null) {
        break missingId;
      }

      id = R.id.hI;
      ReportDetailTextView textViewQuinary = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuinary == null) {
        break missingId;
      }

      id = R.id.KI;
      ReportDetailTextView textViewSenary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSenary == null) {
        break missingId;
      }

      id = R.id.iJ;
      ReportDetailTextView textViewSeptenary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeptenary == null) {
        break missingId;
      }

      id = R.id.NJ;
      ReportDetailTextView textViewOctonary = ViewBindings.findChildViewById(rootView, id);
      if (textViewOctonary == null) {
        break missingId;
      }

      id = R.id.mK;
      ReportDetailTextView textViewNonary = ViewBindings.findChildViewById(rootView, id);
      if (textViewNonary == null) {
        break missingId;
      }

      id = R.id.nK;
      ReportDetailTextView textViewDenary = ViewBindings.findChildViewById(rootView, id);
      if (textViewDenary == null) {
        break missingId;
      }

      id = R.id.ZK;
      ReportDetailTextView textViewUndenary = ViewBindings.findChildViewById(rootView, id);
      if (textViewUndenary == null) {
        break missingId;
      }

      id = R.id.dL;
      ReportDetailTextView textViewDuodenary = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuodenary == null) {
        break missingId;
      }

      id = R.id.ML;
      ReportDetailTextView textViewTredenary = ViewBindings.findChildViewById(rootView, id);
      if (textViewTredenary == null) {
        break missingId;
      }

      id = R.id.NL;
      ReportDetailTextView textViewQuattuordenary = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuattuordenary == null) {
        break missingId;
      }

      id = R.id.PL;
      ReportDetailTextView textViewQuindenary = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuindenary == null) {
        break missingId;
      }

      id = R.id.sM;
      ReportDetailTextView textViewSedenary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSedenary == null) {
        break missingId;
      }

      id = R.id.tM;
      ReportDetailTextView textViewSeptendenary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeptendenary == null) {
        // Getting past this check means every lookup in the block succeeded. The return below is
        // therefore reached only with every reference non-null.
        break missingId;
      }

      // Casts rootView to LinearLayout, the type getRoot promises. A root of another class throws
      // ClassCastException here, after all children have been found. The arguments must stay in
      // constructor parameter order.
      return new ActivityAddAlertBinding((LinearLayout) rootView, appBar, scrollView,
          binding_abnormalHalt, flipper, binding_airCondition, binding_batteryThreshold,
          binding_bleBattery, binding_breakPressure, binding_charger, binding_checkpointEarlyDelay,
          binding_deportFromPoi, binding_door, binding_driverSwipeMissing, binding_dvir,
          binding_elockState, binding_unauthorizedElockAccess, binding_emergencyLights,
          binding_engine, binding_engineTemperature, binding_enterInGeofence,
          binding_externalLowBattery, binding_addAlertEyeSensor, binding_fenceOverStay,
          binding_freeWheeling, binding_fuel, binding_fuelDataInterruption, binding_fuelRefill,
          binding_fuelAbnormal, binding_gpsJammingAlert, binding_gSensor,
          binding_geofenceOvercrowding, binding_gpsBlindSpot, binding_harshBraking, binding_idle,
          binding_incorrectIgnition, binding_jobAlert, binding_jobRouteDeviation, binding_jobStatus,
          binding_lteJammingAlert, binding_lateStart, binding_location, binding_lowBattery,
          binding_moving, binding_nightDriving, binding_nonStopDrive, binding_overspeed,
          binding_overStay, binding_overtimeDrive, binding_passengerSeat, binding_poiOverstay,
          binding_power, binding_powerOff, binding_proximityViolation, binding_rfid,
          binding_roadFenceDeviation, binding_rpm, binding_seatBelt, binding_security,
          binding_service, binding_shipEngine3, binding_addAlertStateBorderCrossing, binding_tamper,
          binding_tankLid, binding_taxiMeter, binding_temperature, binding_temperatureViolation,
          binding_tirePanel, binding_tireSensorDisconnection, binding_tow, binding_travelDistance,
          binding_baseUnauthorizedMovement, binding_baseUnauthorizedOverstay, binding_unauthorisedHalt,
          binding_loadUnderweightOverweight, binding_zoneOverspeeding, binding_zoneOvertime,
          radioButtonPrimary, checkBox, editTextPrimary, editTextSecondary, editTextTertiary,
          radioButtonSecondary, radioButtonTertiary, editTextQuaternary, textViewPrimary,
          radioButtonQuaternary, textViewSecondary, radioButtonQuinary, radioButtonSenary,
          editTextQuinary, radioButtonSeptenary, textViewTertiary, textViewQuaternary,
          textViewQuinary, textViewSenary, textViewSeptenary, textViewOctonary, textViewNonary,
          textViewDenary, textViewUndenary, textViewDuodenary, textViewTredenary,
          textViewQuattuordenary, textViewQuindenary, textViewSedenary, textViewSeptendenary);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view and not a bare number. The local missingId may
    // share the label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of either inflate are not forced
    // to catch it. The message is the fixed prefix followed by the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
