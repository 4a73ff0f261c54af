/*
 * Builds a typed handle for the activity_add_schedule layout, whose root is a LinearLayout. bind
 * looks up each view by ID in a fixed order and wraps the two included option layouts in their own
 * bindings. On the first missing ID it breaks out of a labeled block and throws a
 * NullPointerException carrying that ID's resource name. A binding is created only when every
 * lookup succeeds, so all its fields are non-null. The inflate methods feed a freshly inflated
 * tree into the same bind step.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityAddScheduleBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot. bind fills it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Binding of the included email-action layout, created from the view with ID optionEmail. Its
   * inner views are reached through this field.
   */
  @NonNull
  public final LayScheduleActionEmailBinding optionEmail;

  /**
   * Same pattern for the FTP-action layout, found under the ID optionFtp.
   */
  @NonNull
  public final LayScheduleActionFtpBinding optionFtp;

  @NonNull
  public final ReportDetailEditText scheduleName;

  @NonNull
  public final ReportDetailRadioButton scheduleOptionEmail;

  @NonNull
  public final ReportDetailRadioButton scheduleOptionFtp;

  @NonNull
  public final ReportDetailRadioButton scheduleOptionSchedule;

  @NonNull
  public final ReportDetailTextView txtFormat;

  /**
   * Filled from the view whose ID is poiShape rather than an ID matching this field's name.
   */
  @NonNull
  public final ReportDetailTextView txtFormatFtp;

  @NonNull
  public final ReportDetailTextView txtFormatEmail;

  @NonNull
  public final ReportDetailTextView txtObjectFtp;

  @NonNull
  public final ReportDetailTextView txtObject;

  @NonNull
  public final ReportDetailTextView txtReportFtp;

  @NonNull
  public final ReportDetailTextView txtScheduleReport;

  @NonNull
  public final ReportDetailTextView txtReportEmail;

  /**
   * Called only from bind once all lookups succeed; it stores each argument unchanged.
   */
  private ActivityAddScheduleBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView nestedScroll, @NonNull LayScheduleActionEmailBinding optionEmail,
      @NonNull LayScheduleActionFtpBinding optionFtp, @NonNull ReportDetailEditText scheduleName,
      @NonNull ReportDetailRadioButton scheduleOptionEmail,
      @NonNull ReportDetailRadioButton scheduleOptionFtp,
      @NonNull ReportDetailRadioButton scheduleOptionSchedule,
      @NonNull ReportDetailTextView txtFormat, @NonNull ReportDetailTextView txtFormatFtp,
      @NonNull ReportDetailTextView txtFormatEmail, @NonNull ReportDetailTextView txtObjectFtp,
      @NonNull ReportDetailTextView txtObject, @NonNull ReportDetailTextView txtReportFtp,
      @NonNull ReportDetailTextView txtScheduleReport,
      @NonNull ReportDetailTextView txtReportEmail) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.nestedScroll = nestedScroll;
    this.optionEmail = optionEmail;
    this.optionFtp = optionFtp;
    this.scheduleName = scheduleName;
    this.scheduleOptionEmail = scheduleOptionEmail;
    this.scheduleOptionFtp = scheduleOptionFtp;
    this.scheduleOptionSchedule = scheduleOptionSchedule;
    this.txtFormat = txtFormat;
    this.txtFormatFtp = txtFormatFtp;
    this.txtFormatEmail = txtFormatEmail;
    this.txtObjectFtp = txtObjectFtp;
    this.txtObject = txtObject;
    this.txtReportFtp = txtReportFtp;
    this.txtScheduleReport = txtScheduleReport;
    this.txtReportEmail = txtReportEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done next, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing-view exception leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere from this layout. The root must be a LinearLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static ActivityAddScheduleBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the first required view that is missing.
    int id;
    missingId: {
      // The appBar field comes from the ID appBarLayout, so a missing view is reported under that
      // name.
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.optionEmail;
      View optionEmail = ViewBindings.findChildViewById(rootView, id);
      if (optionEmail == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so
      // LayScheduleActionEmailBinding.bind never receives null.
      LayScheduleActionEmailBinding binding_optionEmail = LayScheduleActionEmailBinding.bind(optionEmail);

      id = R.id.optionFtp;
      View optionFtp = ViewBindings.findChildViewById(rootView, id);
      if (optionFtp == null) {
        break missingId;
      }
      // The same ordering applies to the FTP option layout: LayScheduleActionFtpBinding.bind runs
      // only after its view is found.
      LayScheduleActionFtpBinding binding_optionFtp = LayScheduleActionFtpBinding.bind(optionFtp);

      id = R.id.scheduleName;
      ReportDetailEditText scheduleName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleName == null) {
        break missingId;
      }

      id = R.id.scheduleOptionEmail;
      ReportDetailRadioButton scheduleOptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOptionEmail == null) {
        break missingId;
      }

      id = R.id.scheduleOptionFtp;
      ReportDetailRadioButton scheduleOptionFtp = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOptionFtp == null) {
        break missingId;
      }

      id = R.id.scheduleOptionSchedule;
      ReportDetailRadioButton scheduleOptionSchedule = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOptionSchedule == null) {
        break missingId;
      }

      id = R.id.txtFormat;
      ReportDetailTextView txtFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtFormat == null) {
        break missingId;
      }

      // id is set to R.id.poiShape, so if no such view exists the message names poiShape even
      // though the field is txtFormatFtp.
      id = R.id.poiShape;
      ReportDetailTextView txtFormatFtp = ViewBindings.findChildViewById(rootView, id);
      if (txtFormatFtp == null) {
        break missingId;
      }

      id = R.id.txtFormatEmail;
      ReportDetailTextView txtFormatEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtFormatEmail == null) {
        break missingId;
      }

      id = R.id.txtObjectFtp;
      ReportDetailTextView txtObjectFtp = ViewBindings.findChildViewById(rootView, id);
      if (txtObjectFtp == null) {
        break missingId;
      }

      id = R.id.txtObject;
      ReportDetailTextView txtObject = ViewBindings.findChildViewById(rootView, id);
      if (txtObject == null) {
        break missingId;
      }

      id = R.id.txtReportFtp;
      ReportDetailTextView txtReportFtp = ViewBindings.findChildViewById(rootView, id);
      if (txtReportFtp == null) {
        break missingId;
      }

      id = R.id.txtScheduleReport;
      ReportDetailTextView txtScheduleReport = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleReport == null) {
        break missingId;
      }

      id = R.id.txtReportEmail;
      ReportDetailTextView txtReportEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtReportEmail == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast throws ClassCastException if the root is
      // some other view type.
      return new ActivityAddScheduleBinding((LinearLayout) rootView, appBar, nestedScroll,
          binding_optionEmail, binding_optionFtp, scheduleName, scheduleOptionEmail, scheduleOptionFtp,
          scheduleOptionSchedule, txtFormat, txtFormatFtp, txtFormatEmail, txtObjectFtp, txtObject,
          txtReportFtp, txtScheduleReport, txtReportEmail);
    }
    // Only the first missing ID is reported, because each break skips the remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
