/*
 * Holds typed references to the eighteen views of the schedule command detail layout, whose root
 * is a RelativeLayout. The inflate overloads build the tree from
 * R.layout.activity_schedule_command_detail and hand its root to bind. bind fetches every child by
 * ID in a fixed order, starting with the app bar and title and ending with the recycler view. The
 * first absent child ends the search with a NullPointerException that names it. Callers then read
 * the command inputs, the eleven numbered detail values and the list through the final fields.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityScheduleCommandDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from R.id.commandTitleText. The field name drops the command prefix, so searching for
   * the ID by the field's name will not find it.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from R.id.commandFrame, not from an ID named frame.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ReportDetailEditText commandEditText;

  @NonNull
  public final ReportDetailRadioButton commandRadioButton;

  /**
   * The eleven detailValue fields map one to one onto R.id.detailValue1 through
   * R.id.detailValue11, each by the same number. Reordering the constructor arguments would
   * silently swap which view each field holds, because all eleven share one type.
   */
  @NonNull
  public final ReportDetailTextView detailValue1;

  @NonNull
  public final ReportDetailTextView detailValue2;

  @NonNull
  public final ReportDetailTextView detailValue3;

  @NonNull
  public final ReportDetailTextView detailValue4;

  @NonNull
  public final ReportDetailTextView detailValue5;

  @NonNull
  public final ReportDetailTextView detailValue6;

  @NonNull
  public final ReportDetailTextView detailValue7;

  @NonNull
  public final ReportDetailTextView detailValue8;

  @NonNull
  public final ReportDetailTextView detailValue9;

  @NonNull
  public final ReportDetailTextView detailValue10;

  @NonNull
  public final ReportDetailTextView detailValue11;

  /**
   * Filled from R.id.commandRecyclerView.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivityScheduleCommandDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout frame, @NonNull ReportDetailEditText commandEditText,
      @NonNull ReportDetailRadioButton commandRadioButton,
      @NonNull ReportDetailTextView detailValue1, @NonNull ReportDetailTextView detailValue2,
      @NonNull ReportDetailTextView detailValue3, @NonNull ReportDetailTextView detailValue4,
      @NonNull ReportDetailTextView detailValue5, @NonNull ReportDetailTextView detailValue6,
      @NonNull ReportDetailTextView detailValue7, @NonNull ReportDetailTextView detailValue8,
      @NonNull ReportDetailTextView detailValue9, @NonNull ReportDetailTextView detailValue10,
      @NonNull ReportDetailTextView detailValue11, @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.frame = frame;
    this.commandEditText = commandEditText;
    this.commandRadioButton = commandRadioButton;
    this.detailValue1 = detailValue1;
    this.detailValue2 = detailValue2;
    this.detailValue3 = detailValue3;
    this.detailValue4 = detailValue4;
    this.detailValue5 = detailValue5;
    this.detailValue6 = detailValue6;
    this.detailValue7 = detailValue7;
    this.detailValue8 = detailValue8;
    this.detailValue9 = detailValue9;
    this.detailValue10 = detailValue10;
    this.detailValue11 = detailValue11;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleCommandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching: the root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleCommandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater. A true value
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_schedule_command_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleCommandDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break jumps out it still holds the ID that
    // failed. Views found before that point are discarded. Example: if detailValue7 is absent,
    // detailValue1 to detailValue6 are found first, then id is R.id.detailValue7 and the message
    // ends with a name of the form package:id/detailValue7.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.commandTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.commandFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.commandEditText;
      ReportDetailEditText commandEditText = ViewBindings.findChildViewById(rootView, id);
      if (commandEditText == null) {
        break missingId;
      }

      id = R.id.commandRadioButton;
      ReportDetailRadioButton commandRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (commandRadioButton == null) {
        break missingId;
      }

      // The numbered lookups run in ascending order. A layout that provides only detailValue1 to
      // detailValue10 fails on detailValue11, after all earlier views have passed.
      id = R.id.detailValue1;
      ReportDetailTextView detailValue1 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue1 == null) {
        break missingId;
      }

      id = R.id.detailValue2;
      ReportDetailTextView detailValue2 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue2 == null) {
        break missingId;
      }

      id = R.id.detailValue3;
      ReportDetailTextView detailValue3 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue3 == null) {
        break missingId;
      }

      id = R.id.detailValue4;
      ReportDetailTextView detailValue4 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue4 == null) {
        break missingId;
      }

      id = R.id.detailValue5;
      ReportDetailTextView detailValue5 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue5 == null) {
        break missingId;
      }

      id = R.id.detailValue6;
      ReportDetailTextView detailValue6 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue6 == null) {
        break missingId;
      }

      id = R.id.detailValue7;
      ReportDetailTextView detailValue7 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue7 == null) {
        break missingId;
      }

      id = R.id.detailValue8;
      ReportDetailTextView detailValue8 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue8 == null) {
        break missingId;
      }

      id = R.id.detailValue9;
      ReportDetailTextView detailValue9 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue9 == null) {
        break missingId;
      }

      id = R.id.detailValue10;
      ReportDetailTextView detailValue10 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue10 == null) {
        break missingId;
      }

      id = R.id.detailValue11;
      ReportDetailTextView detailValue11 = ViewBindings.findChildViewById(rootView, id);
      if (detailValue11 == null) {
        break missingId;
      }

      id = R.id.commandRecyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The cast requires the root to be a
      // RelativeLayout, or ClassCastException is thrown.
      return new ActivityScheduleCommandDetailBinding((RelativeLayout) rootView, appBar, titleText,
          frame, commandEditText, commandRadioButton, detailValue1, detailValue2, detailValue3,
          detailValue4, detailValue5, detailValue6, detailValue7, detailValue8, detailValue9,
          detailValue10, detailValue11, recyclerView);
    }
    // Turns the integer ID back into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
