/*
 * Wraps the activity_add_temporary_tracking_detail layout, giving callers typed access to its
 * input components, its two constraint Groups and an included toolbar. inflate builds the tree and
 * hands it to bind, or a caller passes an existing tree to bind directly. bind checks each
 * required view in a fixed order and stops with an exception at the first absent one. The toolbar
 * include is bound through its own binding class. The result is an immutable set of references
 * tied to one view tree.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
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
 * Instances come only from bind, since the constructor is private, and hold nothing but view
 * references.
 */
public final class ActivityAddTemporaryTrackingDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root bind received, the same object as constraintLayoutMain.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not looked up by id: bind stores the root itself here.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, so one
   * call shows or hides that whole block.
   */
  @NonNull
  public final Group groupTemporaryDateTime;

  /**
   * Works like groupTemporaryDateTime, for its own set of referenced views.
   */
  @NonNull
  public final Group groupTemporaryVehicleTracking;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ReportDetailEditText rppcTextViewAccountId;

  /**
   * Declared as a ReportDetailCheckBox despite its name, and the lookup in bind expects that type
   * under R.id.rppcTextViewCommand.
   */
  @NonNull
  public final ReportDetailCheckBox rppcTextViewCommand;

  @NonNull
  public final ReportDetailEditText rppcTextViewDevice;

  @NonNull
  public final ReportDetailRadioButton rppcTextViewFMB;

  @NonNull
  public final ReportDetailRadioButton rppcTextViewJT808;

  @NonNull
  public final ReportDetailTextView rppcTextViewLogId;

  @NonNull
  public final ReportDetailTextView rppcTextViewLogIdText;

  @NonNull
  public final ReportDetailTextView rppcTextViewLogName;

  @NonNull
  public final ReportDetailTextView rppcTextViewLogNameText;

  @NonNull
  public final ReportDetailTextView rppcTextViewProtocol;

  @NonNull
  public final ReportDetailTextView rppcTextViewProtocolText;

  @NonNull
  public final ReportDetailTextView rppcTextViewTcp;

  @NonNull
  public final ReportDetailTextView rppcTextViewTemporaryToDate;

  @NonNull
  public final ReportDetailTextView rppcTextViewTemporaryToDateTimeFrom;

  @NonNull
  public final ReportDetailTextView rppcTextViewTemporaryToDateTimeTo;

  @NonNull
  public final ReportDetailTextView rppcTextViewUdp;

  @NonNull
  public final ReportDetailTextView viewReportDetailTextView;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object.
   */
  @NonNull
  public final ToolbarBackBinding viewToolbar;

  /**
   * Many parameters in a row share the type ReportDetailTextView, so the argument list in bind
   * must keep this exact order; a swap compiles and binds the wrong views without any error.
   */
  private ActivityAddTemporaryTrackingDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View divider, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout constraintLayoutMain, @NonNull Group groupTemporaryDateTime,
      @NonNull Group groupTemporaryVehicleTracking, @NonNull NestedScrollView nestedScrollView,
      @NonNull ReportDetailEditText rppcTextViewAccountId,
      @NonNull ReportDetailCheckBox rppcTextViewCommand,
      @NonNull ReportDetailEditText rppcTextViewDevice,
      @NonNull ReportDetailRadioButton rppcTextViewFMB,
      @NonNull ReportDetailRadioButton rppcTextViewJT808,
      @NonNull ReportDetailTextView rppcTextViewLogId,
      @NonNull ReportDetailTextView rppcTextViewLogIdText,
      @NonNull ReportDetailTextView rppcTextViewLogName,
      @NonNull ReportDetailTextView rppcTextViewLogNameText,
      @NonNull ReportDetailTextView rppcTextViewProtocol,
      @NonNull ReportDetailTextView rppcTextViewProtocolText,
      @NonNull ReportDetailTextView rppcTextViewTcp,
      @NonNull ReportDetailTextView rppcTextViewTemporaryToDate,
      @NonNull ReportDetailTextView rppcTextViewTemporaryToDateTimeFrom,
      @NonNull ReportDetailTextView rppcTextViewTemporaryToDateTimeTo,
      @NonNull ReportDetailTextView rppcTextViewUdp,
      @NonNull ReportDetailTextView viewReportDetailTextView,
      @NonNull ToolbarBackBinding viewToolbar) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.appBarLayout = appBarLayout;
    this.constraintLayoutMain = constraintLayoutMain;
    this.groupTemporaryDateTime = groupTemporaryDateTime;
    this.groupTemporaryVehicleTracking = groupTemporaryVehicleTracking;
    this.nestedScrollView = nestedScrollView;
    this.rppcTextViewAccountId = rppcTextViewAccountId;
    this.rppcTextViewCommand = rppcTextViewCommand;
    this.rppcTextViewDevice = rppcTextViewDevice;
    this.rppcTextViewFMB = rppcTextViewFMB;
    this.rppcTextViewJT808 = rppcTextViewJT808;
    this.rppcTextViewLogId = rppcTextViewLogId;
    this.rppcTextViewLogIdText = rppcTextViewLogIdText;
    this.rppcTextViewLogName = rppcTextViewLogName;
    this.rppcTextViewLogNameText = rppcTextViewLogNameText;
    this.rppcTextViewProtocol = rppcTextViewProtocol;
    this.rppcTextViewProtocolText = rppcTextViewProtocolText;
    this.rppcTextViewTcp = rppcTextViewTcp;
    this.rppcTextViewTemporaryToDate = rppcTextViewTemporaryToDate;
    this.rppcTextViewTemporaryToDateTimeFrom = rppcTextViewTemporaryToDateTimeFrom;
    this.rppcTextViewTemporaryToDateTimeTo = rppcTextViewTemporaryToDateTimeTo;
    this.rppcTextViewUdp = rppcTextViewUdp;
    this.viewReportDetailTextView = viewReportDetailTextView;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Returns the ConstraintLayout that bind received, the view the caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * No parent and no attachment, so the root gets no layout params from any container.
   */
  @NonNull
  public static ActivityAddTemporaryTrackingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityAddTemporaryTrackingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can create layout params from the parent's
    // type without attaching; attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_add_temporary_tracking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a view is missing, the root is already in
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Expects a tree rooted in a ConstraintLayout that holds every id below among the views under
   * it; a view under a listed id but of a different type fails with ClassCastException at its
   * assignment rather than the missing-view report.
   */
  @NonNull
  public static ActivityAddTemporaryTrackingDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The first absent view ends the block; for example, if divider and rppcTextViewUdp are both
    // absent, id stays at R.id.divider because divider is checked first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a ConstraintLayout; it only
      // runs after divider and appBarLayout were found.
      ConstraintLayout constraintLayoutMain = (ConstraintLayout) rootView;

      id = R.id.groupTemporaryDateTime;
      // A Group is itself a View, so it is found by id like the others, and a missing Group is
      // reported in the same way.
      Group groupTemporaryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTemporaryDateTime == null) {
        break missingId;
      }

      id = R.id.groupTemporaryVehicleTracking;
      Group groupTemporaryVehicleTracking = ViewBindings.findChildViewById(rootView, id);
      if (groupTemporaryVehicleTracking == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rppcTextViewAccountId;
      ReportDetailEditText rppcTextViewAccountId = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewAccountId == null) {
        break missingId;
      }

      id = R.id.rppcTextViewCommand;
      // If the view under this id is not a ReportDetailCheckBox, the implicit cast on assignment
      // throws ClassCastException instead of breaking to the missing-id report.
      ReportDetailCheckBox rppcTextViewCommand = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewCommand == null) {
        break missingId;
      }

      id = R.id.rppcTextViewDevice;
      ReportDetailEditText rppcTextViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewDevice == null) {
        break missingId;
      }

      id = R.id.rppcTextViewFMB;
      // Both radio buttons are bound independently here; nothing in this class links their checked
      // states.
      ReportDetailRadioButton rppcTextViewFMB = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewFMB == null) {
        break missingId;
      }

      id = R.id.rppcTextViewJT808;
      ReportDetailRadioButton rppcTextViewJT808 = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewJT808 == null) {
        break missingId;
      }

      id = R.id.rppcTextViewLogId;
      ReportDetailTextView rppcTextViewLogId = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewLogId == null) {
        break missingId;
      }

      id = R.id.rppcTextViewLogIdText;
      ReportDetailTextView rppcTextViewLogIdText = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewLogIdText == null) {
        break missingId;
      }

      id = R.id.rppcTextViewLogName;
      ReportDetailTextView rppcTextViewLogName = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewLogName == null) {
        break missingId;
      }

      id = R.id.rppcTextViewLogNameText;
      ReportDetailTextView rppcTextViewLogNameText = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewLogNameText == null) {
        break missingId;
      }

      id = R.id.rppcTextViewProtocol;
      ReportDetailTextView rppcTextViewProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewProtocol == null) {
        break missingId;
      }

      id = R.id.rppcTextViewProtocolText;
      ReportDetailTextView rppcTextViewProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewProtocolText == null) {
        break missingId;
      }

      id = R.id.rppcTextViewTcp;
      ReportDetailTextView rppcTextViewTcp = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewTcp == null) {
        break missingId;
      }

      id = R.id.rppcTextViewTemporaryToDate;
      ReportDetailTextView rppcTextViewTemporaryToDate = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewTemporaryToDate == null) {
        break missingId;
      }

      id = R.id.rppcTextViewTemporaryToDateTimeFrom;
      ReportDetailTextView rppcTextViewTemporaryToDateTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewTemporaryToDateTimeFrom == null) {
        break missingId;
      }

      id = R.id.rppcTextViewTemporaryToDateTimeTo;
      ReportDetailTextView rppcTextViewTemporaryToDateTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewTemporaryToDateTimeTo == null) {
        break missingId;
      }

      id = R.id.rppcTextViewUdp;
      ReportDetailTextView rppcTextViewUdp = ViewBindings.findChildViewById(rootView, id);
      if (rppcTextViewUdp == null) {
        break missingId;
      }

      id = R.id.viewReportDetailTextView;
      ReportDetailTextView viewReportDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewReportDetailTextView == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // The include's own bind validates its inner views and throws its own exception, naming the
      // first one it lacks.
      ToolbarBackBinding binding_viewToolbar = ToolbarBackBinding.bind(viewToolbar);

      // Reached only when every lookup succeeded; the arguments must follow the constructor's
      // parameter order.
      return new ActivityAddTemporaryTrackingDetailBinding((ConstraintLayout) rootView, divider,
          appBarLayout, constraintLayoutMain, groupTemporaryDateTime,
          groupTemporaryVehicleTracking, nestedScrollView, rppcTextViewAccountId,
          rppcTextViewCommand, rppcTextViewDevice, rppcTextViewFMB, rppcTextViewJT808,
          rppcTextViewLogId, rppcTextViewLogIdText, rppcTextViewLogName, rppcTextViewLogNameText,
          rppcTextViewProtocol, rppcTextViewProtocolText, rppcTextViewTcp,
          rppcTextViewTemporaryToDate, rppcTextViewTemporaryToDateTimeFrom,
          rppcTextViewTemporaryToDateTimeTo, rppcTextViewUdp, viewReportDetailTextView,
          binding_viewToolbar);
    }
    // Reports the last id attempted as a full resource name, for example
    // "welratec.trakzee:id/rppcTextViewUdp", so the failing view is named exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
