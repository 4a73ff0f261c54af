/*
 * Gives typed, direct access to the child views of one layout resource (R.layout.u4) whose root is
 * a NestedScrollView, so callers need not look each view up by ID. inflate builds the view tree
 * from that resource and then calls bind, and bind can also wrap a tree that already exists. bind
 * finds each child by its R.id value in a fixed order and passes all of them to the private
 * constructor. The resulting object keeps the root private behind getRoot and exposes each child
 * as a public final field that is set once. If any expected child is absent, bind throws instead
 * of returning a partly filled object, so every field of a returned instance is non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * Final, with a private constructor that only bind calls, so instances come only from bind or from
 * inflate through bind. Implementing ViewBinding lets code written against that interface reach
 * the root through getRoot.
 */
public final class FragmentObjectProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as NestedScrollView so getRoot can return it without a cast. It
   * is the same view object that was passed to bind, cast once there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four Group fields are ConstraintLayout Group widgets. Changing a Group's visibility
   * changes the visibility of every view it references, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group layoutVehicle;

  @NonNull
  public final Group layoutMoreDetail;

  @NonNull
  public final Group layoutLicenseNumber;

  @NonNull
  public final Group layoutRemark;

  /**
   * These two are plain AppCompatImageView fields. Most other fields use the ReportDetail
   * component types, whose behaviour is defined in their own package rather than here.
   */
  @NonNull
  public final AppCompatImageView dobCalenderImageView;

  @NonNull
  public final AppCompatImageView driverLicenceCalenderImageView;

  /**
   * Each check box, radio button, edit text and text view is declared with its exact component
   * type. bind assigns each lookup result straight to a local of that type, so a view with the
   * right ID but another class fails there with a ClassCastException.
   */
  @NonNull
  public final ReportDetailCheckBox expiredCheckBox;

  @NonNull
  public final ReportDetailCheckBox activeCheckBox;

  @NonNull
  public final ReportDetailCheckBox visibleCheckBox;

  @NonNull
  public final ReportDetailCheckBox notifyForGpsProblemCheckBox;

  @NonNull
  public final ReportDetailCheckBox isActivatedCheckBox;

  /**
   * Radio buttons are bound one by one. This class does not group them, so whatever makes them
   * mutually exclusive must come from the layout or the caller.
   */
  @NonNull
  public final ReportDetailRadioButton gpsRadioButton;

  @NonNull
  public final ReportDetailRadioButton gsmRadioButton;

  @NonNull
  public final ReportDetailEditText dobEditText;

  @NonNull
  public final ReportDetailEditText imeiEditText;

  @NonNull
  public final ReportDetailEditText bodyMarkEditText;

  @NonNull
  public final ReportDetailEditText driveLicenceEditText;

  @NonNull
  public final ReportDetailEditText lmvNoEditText;

  @NonNull
  public final ReportDetailEditText addressEditText;

  @NonNull
  public final ReportDetailEditText alternativeContactNoEditText;

  @NonNull
  public final ReportDetailEditText contactNoEditText;

  @NonNull
  public final ReportDetailEditText emailEditText;

  @NonNull
  public final ReportDetailEditText rfidKeyEditText;

  @NonNull
  public final ReportDetailEditText canEditText;

  @NonNull
  public final ReportDetailEditText lmvEditText;

  @NonNull
  public final ReportDetailEditText abcIDEditText;

  @NonNull
  public final ReportDetailEditText driverIdEditText;

  /**
   * Fields whose names end in 3 have their own IDs (R.id.oE, R.id.nF, R.id.vF, R.id.xF). They are
   * separate views, not aliases of the similarly named fields without the suffix.
   */
  @NonNull
  public final ReportDetailEditText rfidKeyEditText3;

  @NonNull
  public final ReportDetailEditText driverNameEditText;

  @NonNull
  public final ReportDetailEditText lastDateAttendanceNoEditText;

  @NonNull
  public final ReportDetailEditText lastDateAttendanceNoEditText3;

  @NonNull
  public final ReportDetailEditText mobileNoEditText3;

  @NonNull
  public final ReportDetailEditText emailEditText3;

  @NonNull
  public final ReportDetailRadioButton kilometerRadioButton;

  @NonNull
  public final ReportDetailRadioButton waterRadioButton;

  @NonNull
  public final ReportDetailRadioButton dieselRadioButton;

  @NonNull
  public final ReportDetailRadioButton petrolRadioButton;

  @NonNull
  public final ReportDetailTextView cngTextView;

  @NonNull
  public final ReportDetailTextView electricTextView;

  @NonNull
  public final ReportDetailEditText expiryDateEditText;

  /**
   * chassisNoEditText and chassisNoTextView are distinct views with distinct IDs (R.id.II and
   * R.id.mJ), bound independently of each other.
   */
  @NonNull
  public final ReportDetailEditText chassisNoEditText;

  @NonNull
  public final ReportDetailTextView chassisNoTextView;

  @NonNull
  public final ReportDetailTextView engineNoTextView;

  @NonNull
  public final ReportDetailTextView remarkTextView;

  @NonNull
  public final ReportDetailTextView productionYearTextView;

  @NonNull
  public final ReportDetailTextView licenseNoTextView;

  @NonNull
  public final ReportDetailTextView sensorViewTypeTextView;

  @NonNull
  public final ReportDetailTextView notificationTextView;

  @NonNull
  public final ReportDetailTextView dobTextView;

  @NonNull
  public final ReportDetailTextView driverLicenceExpiryDateTextView;

  @NonNull
  public final ReportDetailTextView chaneRFIDTextView;

  @NonNull
  public final ReportDetailTextView carNoTextView;

  /**
   * The constructor only stores its arguments and does no validation, because bind has already
   * checked each one for null. The parameter order must match the argument list in bind exactly.
   * Many adjacent parameters share a type, so swapping two would still compile but would bind the
   * wrong view to a field.
   */
  private FragmentObjectProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull Group layoutVehicle, @NonNull Group layoutMoreDetail,
      @NonNull Group layoutLicenseNumber, @NonNull Group layoutRemark,
      @NonNull AppCompatImageView dobCalenderImageView,
      @NonNull AppCompatImageView driverLicenceCalenderImageView,
      @NonNull ReportDetailCheckBox expiredCheckBox,
      @NonNull ReportDetailCheckBox activeCheckBox,
      @NonNull ReportDetailCheckBox visibleCheckBox,
      @NonNull ReportDetailCheckBox notifyForGpsProblemCheckBox,
      @NonNull ReportDetailCheckBox isActivatedCheckBox,
      @NonNull ReportDetailRadioButton gpsRadioButton,
      @NonNull ReportDetailRadioButton gsmRadioButton, @NonNull ReportDetailEditText dobEditText,
      @NonNull ReportDetailEditText imeiEditText, @NonNull ReportDetailEditText bodyMarkEditText,
      @NonNull ReportDetailEditText driveLicenceEditText,
      @NonNull ReportDetailEditText lmvNoEditText, @NonNull ReportDetailEditText addressEditText,
      @NonNull ReportDetailEditText alternativeContactNoEditText,
      @NonNull ReportDetailEditText contactNoEditText, @NonNull ReportDetailEditText emailEditText,
      @NonNull ReportDetailEditText rfidKeyEditText, @NonNull ReportDetailEditText canEditText,
      @NonNull ReportDetailEditText lmvEditText, @NonNull ReportDetailEditText abcIDEditText,
      @NonNull ReportDetailEditText driverIdEditText,
      @NonNull ReportDetailEditText rfidKeyEditText3,
      @NonNull ReportDetailEditText driverNameEditText,
      @NonNull ReportDetailEditText lastDateAttendanceNoEditText,
      @NonNull ReportDetailEditText lastDateAttendanceNoEditText3,
      @NonNull ReportDetailEditText mobileNoEditText3,
      @NonNull ReportDetailEditText emailEditText3,
      @NonNull ReportDetailRadioButton kilometerRadioButton,
      @NonNull ReportDetailRadioButton waterRadioButton,
      @NonNull ReportDetailRadioButton dieselRadioButton,
      @NonNull ReportDetailRadioButton petrolRadioButton,
      @NonNull ReportDetailTextView cngTextView, @NonNull ReportDetailTextView electricTextView,
      @NonNull ReportDetailEditText expiryDateEditText, @NonNull ReportDetailEditText chassisNoEditText,
      @NonNull ReportDetailTextView chassisNoTextView, @NonNull ReportDetailTextView engineNoTextView,
      @NonNull ReportDetailTextView remarkTextView, @NonNull ReportDetailTextView productionYearTextView,
      @NonNull ReportDetailTextView licenseNoTextView, @NonNull ReportDetailTextView sensorViewTypeTextView,
      @NonNull ReportDetailTextView notificationTextView, @NonNull ReportDetailTextView dobTextView,
      @NonNull ReportDetailTextView driverLicenceExpiryDateTextView,
      @NonNull ReportDetailTextView chaneRFIDTextView, @NonNull ReportDetailTextView carNoTextView) {
    // Plain assignments in declaration order. After the constructor returns, none of these final
    // fields can be reassigned.
    this.rootView = rootView;
    this.layoutVehicle = layoutVehicle;
    this.layoutMoreDetail = layoutMoreDetail;
    this.layoutLicenseNumber = layoutLicenseNumber;
    this.layoutRemark = layoutRemark;
    this.dobCalenderImageView = dobCalenderImageView;
    this.driverLicenceCalenderImageView = driverLicenceCalenderImageView;
    this.expiredCheckBox = expiredCheckBox;
    this.activeCheckBox = activeCheckBox;
    this.visibleCheckBox = visibleCheckBox;
    this.notifyForGpsProblemCheckBox = notifyForGpsProblemCheckBox;
    this.isActivatedCheckBox = isActivatedCheckBox;
    this.gpsRadioButton = gpsRadioButton;
    this.gsmRadioButton = gsmRadioButton;
    this.dobEditText = dobEditText;
    this.imeiEditText = imeiEditText;
    this.bodyMarkEditText = bodyMarkEditText;
    this.driveLicenceEditText = driveLicenceEditText;
    this.lmvNoEditText = lmvNoEditText;
    this.addressEditText = addressEditText;
    this.alternativeContactNoEditText = alternativeContactNoEditText;
    this.contactNoEditText = contactNoEditText;
    this.emailEditText = emailEditText;
    this.rfidKeyEditText = rfidKeyEditText;
    this.canEditText = canEditText;
    this.lmvEditText = lmvEditText;
    this.abcIDEditText = abcIDEditText;
    this.driverIdEditText = driverIdEditText;
    this.rfidKeyEditText3 = rfidKeyEditText3;
    this.driverNameEditText = driverNameEditText;
    this.lastDateAttendanceNoEditText = lastDateAttendanceNoEditText;
    this.lastDateAttendanceNoEditText3 = lastDateAttendanceNoEditText3;
    this.mobileNoEditText3 = mobileNoEditText3;
    this.emailEditText3 = emailEditText3;
    this.kilometerRadioButton = kilometerRadioButton;
    this.waterRadioButton = waterRadioButton;
    this.dieselRadioButton = dieselRadioButton;
    this.petrolRadioButton = petrolRadioButton;
    this.cngTextView = cngTextView;
    this.electricTextView = electricTextView;
    this.expiryDateEditText = expiryDateEditText;
    this.chassisNoEditText = chassisNoEditText;
    this.chassisNoTextView = chassisNoTextView;
    this.engineNoTextView = engineNoTextView;
    this.remarkTextView = remarkTextView;
    this.productionYearTextView = productionYearTextView;
    this.licenseNoTextView = licenseNoTextView;
    this.sensorViewTypeTextView = sensorViewTypeTextView;
    this.notificationTextView = notificationTextView;
    this.dobTextView = dobTextView;
    this.driverLicenceExpiryDateTextView = driverLicenceExpiryDateTextView;
    this.chaneRFIDTextView = chaneRFIDTextView;
    this.carNoTextView = carNoTextView;
  }

  /**
   * Returns the same NestedScrollView instance given to bind, not a copy, so changes made through
   * it affect the live view tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the tree from R.layout.u4 and binds it. When attachToParent is true, parent must be
   * non-null, because parent.addView is called on it. When attachToParent is false, parent may be
   * null; it is only consulted by LayoutInflater for the root's layout parameters.
   */
  @NonNull
  public static FragmentObjectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the new root itself rather
    // than parent, and bind needs that root. When parent is non-null, it still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.u4, parent, false);
    // Attaching by hand after inflation keeps root pointing at the new view while still adding it
    // to parent when the caller asks for that.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. In the attach case, a missing child
    // therefore throws after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree as well as one just inflated. rootView must be a
   * NestedScrollView; otherwise the cast in the final constructor call throws ClassCastException,
   * and it does so only after every lookup has succeeded. Each lookup uses
   * ViewBindings.findChildViewById, which searches the views beneath rootView.
   */
  @NonNull
  public static FragmentObjectProfileBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Labeled block. Every failed lookup runs break missingId, which skips the return and falls
    // through to the throw below. At that point id still holds the ID that was not found.
    missingId: {
      // id is assigned before each lookup, not after it, so at any break it names exactly the
      // lookup that failed.
      id = R.id.g1;
      Group layoutVehicle;
      // The generic return type is inferred from the local's declared type, so the cast happens on
      // this assignment. A view found under this ID but of another class throws ClassCastException
      // instead of being treated as missing.
      layoutVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicle == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields are declared. Example: if the R.id.g1 view is
      // found but the R.id.la view is not, the block breaks here with id equal to R.id.la, and no
      // later ID is searched for.
      id = R.id.la;
      Group layoutMoreDetail;
      layoutMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreDetail == null) {
        break missingId;
      }

      id = R.id.ta;
      Group layoutLicenseNumber;
      layoutLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicenseNumber == null) {
        break missingId;
      }

      id = R.id.bb;
      Group layoutRemark;
      layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.zf;
      AppCompatImageView dobCalenderImageView;
      dobCalenderImageView = ViewBindings.findChildViewById(rootView, id);
      if (dobCalenderImageView == null) {
        break missingId;
      }

      id = R.id.Af;
      AppCompatImageView driverLicenceCalenderImageView;
      driverLicenceCalenderImageView = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenceCalenderImageView == null) {
        break missingId;
      }

      // Order decides what is reported when several views are absent. If both the R.id.QA and
      // R.id.RA views are missing, only R.id.QA appears in the exception message.
      id = R.id.QA;
      ReportDetailCheckBox expiredCheckBox;
      expiredCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (expiredCheckBox == null) {
        break missingId;
      }

      id = R.id.RA;
      ReportDetailCheckBox activeCheckBox;
      activeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (activeCheckBox == null) {
        break missingId;
      }

      id = R.id.SA;
      ReportDetailCheckBox visibleCheckBox;
      visibleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (visibleCheckBox == null) {
        break missingId;
      }

      id = R.id.XA;
      ReportDetailCheckBox notifyForGpsProblemCheckBox;
      notifyForGpsProblemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notifyForGpsProblemCheckBox == null) {
        break missingId;
      }

      id = R.id.bB;
      ReportDetailCheckBox isActivatedCheckBox;
      isActivatedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (isActivatedCheckBox == null) {
        break missingId;
      }

      id = R.id.lB;
      ReportDetailRadioButton gpsRadioButton;
      gpsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsRadioButton == null) {
        break missingId;
      }

      id = R.id.qB;
      ReportDetailRadioButton gsmRadioButton;
      gsmRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (gsmRadioButton == null) {
        break missingId;
      }

      // Every lookup repeats the same three steps: set id, search, break on null. Adding a child
      // view needs all three, plus a field, a constructor parameter and a matching argument in the
      // final constructor call, each in the same position.
      id = R.id.AB;
      ReportDetailEditText dobEditText;
      dobEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.BB;
      ReportDetailEditText imeiEditText;
      imeiEditText = ViewBindings.findChildViewById(rootView, id);
      if (imeiEditText == null) {
        break missingId;
      }

      id = R.id.CB;
      ReportDetailEditText bodyMarkEditText;
      bodyMarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (bodyMarkEditText == null) {
        break missingId;
      }

      id = R.id.pC;
      ReportDetailEditText driveLicenceEditText;
      driveLicenceEditText = ViewBindings.findChildViewById(rootView, id);
      if (driveLicenceEditText == null) {
        break missingId;
      }

      id = R.id.EC;
      ReportDetailEditText lmvNoEditText;
      lmvNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (lmvNoEditText == null) {
        break missingId;
      }

      id = R.id.kD;
      ReportDetailEditText addressEditText;
      addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.lD;
      ReportDetailEditText alternativeContactNoEditText;
      alternativeContactNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (alternativeContactNoEditText == null) {
        break missingId;
      }

      id = R.id.vD;
      ReportDetailEditText contactNoEditText;
      contactNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactNoEditText == null) {
        break missingId;
      }

      id = R.id.wD;
      ReportDetailEditText emailEditText;
      emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.yD;
      ReportDetailEditText rfidKeyEditText;
      rfidKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (rfidKeyEditText == null) {
        break missingId;
      }

      id = R.id.AD;
      ReportDetailEditText canEditText;
      canEditText = ViewBindings.findChildViewById(rootView, id);
      if (canEditText == null) {
        break missingId;
      }

      id = R.id.ID;
      ReportDetailEditText lmvEditText;
      lmvEditText = ViewBindings.findChildViewById(rootView, id);
      if (lmvEditText == null) {
        break missingId;
      }

      id = R.id.WD;
      ReportDetailEditText abcIDEditText;
      abcIDEditText = ViewBindings.findChildViewById(rootView, id);
      if (abcIDEditText == null) {
        break missingId;
      }

      id = R.id.cE;
      ReportDetailEditText driverIdEditText;
      driverIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (driverIdEditText == null) {
        break missingId;
      }

      id = R.id.oE;
      ReportDetailEditText rfidKeyEditText3;
      rfidKeyEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (rfidKeyEditText3 == null) {
        break missingId;
      }

      id = R.id.pE;
      ReportDetailEditText driverNameEditText;
      driverNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameEditText == null) {
        break missingId;
      }

      id = R.id.lF;
      ReportDetailEditText lastDateAttendanceNoEditText;
      lastDateAttendanceNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastDateAttendanceNoEditText == null) {
        break missingId;
      }

      id = R.id.nF;
      ReportDetailEditText lastDateAttendanceNoEditText3;
      lastDateAttendanceNoEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (lastDateAttendanceNoEditText3 == null) {
        break missingId;
      }

      id = R.id.vF;
      ReportDetailEditText mobileNoEditText3;
      mobileNoEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoEditText3 == null) {
        break missingId;
      }

      id = R.id.xF;
      ReportDetailEditText emailEditText3;
      emailEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText3 == null) {
        break missingId;
      }

      id = R.id.HF;
      ReportDetailRadioButton kilometerRadioButton;
      kilometerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (kilometerRadioButton == null) {
        break missingId;
      }

      id = R.id.IF;
      ReportDetailRadioButton waterRadioButton;
      waterRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (waterRadioButton == null) {
        break missingId;
      }

      id = R.id.wG;
      ReportDetailRadioButton dieselRadioButton;
      dieselRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dieselRadioButton == null) {
        break missingId;
      }

      id = R.id.AG;
      ReportDetailRadioButton petrolRadioButton;
      petrolRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (petrolRadioButton == null) {
        break missingId;
      }

      // The declared local type is what the layout must provide for each ID. For R.id.eI and
      // R.id.AI that type is ReportDetailTextView, not the radio-button type used by the lookups
      // just before.
      id = R.id.eI;
      ReportDetailTextView cngTextView;
      cngTextView = ViewBindings.findChildViewById(rootView, id);
      if (cngTextView == null) {
        break missingId;
      }

      id = R.id.AI;
      ReportDetailTextView electricTextView;
      electricTextView = ViewBindings.findChildViewById(rootView, id);
      if (electricTextView == null) {
        break missingId;
      }

      id = R.id.BI;
      ReportDetailEditText expiryDateEditText;
      expiryDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateEditText == null) {
        break missingId;
      }

      id = R.id.II;
      ReportDetailEditText chassisNoEditText;
      chassisNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (chassisNoEditText == null) {
        break missingId;
      }

      id = R.id.mJ;
      ReportDetailTextView chassisNoTextView;
      chassisNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (chassisNoTextView == null) {
        break missingId;
      }

      id = R.id.nJ;
      ReportDetailTextView engineNoTextView;
      engineNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (engineNoTextView == null) {
        break missingId;
      }

      id = R.id.oJ;
      ReportDetailTextView remarkTextView;
      remarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarkTextView == null) {
        break missingId;
      }

      id = R.id.tJ;
      ReportDetailTextView productionYearTextView;
      productionYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (productionYearTextView == null) {
        break missingId;
      }

      id = R.id.JJ;
      ReportDetailTextView licenseNoTextView;
      licenseNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (licenseNoTextView == null) {
        break missingId;
      }

      id = R.id.aK;
      ReportDetailTextView sensorViewTypeTextView;
      sensorViewTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sensorViewTypeTextView == null) {
        break missingId;
      }

      id = R.id.oK;
      ReportDetailTextView notificationTextView;
      notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      id = R.id.qK;
      ReportDetailTextView dobTextView;
      dobTextView = ViewBindings.findChildViewById(rootView, id);
      if (dobTextView == null) {
        break missingId;
      }

      id = R.id.rK;
      ReportDetailTextView driverLicenceExpiryDateTextView;
      driverLicenceExpiryDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenceExpiryDateTextView == null) {
        break missingId;
      }

      id = R.id.sK;
      ReportDetailTextView chaneRFIDTextView;
      chaneRFIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (chaneRFIDTextView == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every lookup in the block found a
      // non-null view of the declared type.
      id = R.id.zK;
      ReportDetailTextView carNoTextView;
      carNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (carNoTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The rootView cast is the one step here
      // that can still fail, with ClassCastException, if the root is not a NestedScrollView.
      return new FragmentObjectProfileBinding((NestedScrollView) rootView, layoutVehicle,
          layoutMoreDetail, layoutLicenseNumber, layoutRemark, dobCalenderImageView,
          driverLicenceCalenderImageView, expiredCheckBox, activeCheckBox, visibleCheckBox,
          notifyForGpsProblemCheckBox, isActivatedCheckBox, gpsRadioButton, gsmRadioButton,
          dobEditText, imeiEditText, bodyMarkEditText, driveLicenceEditText, lmvNoEditText,
          addressEditText, alternativeContactNoEditText, contactNoEditText, emailEditText,
          rfidKeyEditText, canEditText, lmvEditText, abcIDEditText, driverIdEditText,
          rfidKeyEditText3, driverNameEditText, lastDateAttendanceNoEditText,
          lastDateAttendanceNoEditText3, mobileNoEditText3, emailEditText3, kilometerRadioButton,
          waterRadioButton, dieselRadioButton, petrolRadioButton, cngTextView, electricTextView,
          expiryDateEditText, chassisNoEditText, chassisNoTextView, engineNoTextView,
          remarkTextView, productionYearTextView, licenseNoTextView, sensorViewTypeTextView,
          notificationTextView, dobTextView, driverLicenceExpiryDateTextView, chaneRFIDTextView,
          carNoTextView);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    // getResourceName turns that number into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means callers of bind and inflate
    // never receive a binding with null fields. They must expect this exception whenever the
    // layout lacks one of the looked-up IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
