/*
 * Holds typed references to the views of the layout R.layout.E0, whose root must be a
 * ConstraintLayout. inflate builds the view tree and passes it to bind, and bind can also wrap a
 * tree that already exists. bind looks up each required child in a fixed order and creates the
 * holder only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityMasterReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LayBaseReportTableViewBinding reportTable;

  @NonNull
  public final CustomTextView reportText;

  private ActivityMasterReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageButton imageButton,
      @NonNull ConstraintLayout contentLayout, @NonNull LayBaseReportTableViewBinding reportTable,
      @NonNull CustomTextView reportText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageButton = imageButton;
    this.contentLayout = contentLayout;
    this.reportTable = reportTable;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters while this method
    // handles attaching. With true, the inflater would return parent rather than the layout root.
    View root = inflater.inflate(R.layout.E0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterReportDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.f0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.U1;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast rather than looked up, so a root of any other type
      // throws ClassCastException here before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.Dw;
      View reportTable = ViewBindings.findChildViewById(rootView, id);
      if (reportTable == null) {
        break missingId;
      }
      LayBaseReportTableViewBinding binding_reportTable = LayBaseReportTableViewBinding.bind(reportTable);

      id = R.id.qX;
      CustomTextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      return new ActivityMasterReportDetailBinding((ConstraintLayout) rootView, appBar,
          imageButton, contentLayout, binding_reportTable, reportText);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
