/*
 * Holds typed references to the views of the layout R.layout.F0, whose root may be any View.
 * inflate creates the tree and hands it to bind. bind checks the required children in a fixed
 * order and throws a NullPointerException naming the first one absent. A Guideline and a
 * NestedScrollView are also looked up but may be missing, so callers must check guideline and
 * scrollView for null before use.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.CustomViewPager;

public final class ActivityMasterReportObdDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Null when the inflated layout has no view with R.id.Ic.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final NestedScrollView scrollView;

  @NonNull
  public final View contentView;

  @NonNull
  public final LayBaseReportTableViewBinding reportTable;

  @NonNull
  public final CustomTextView summaryText;

  @NonNull
  public final CustomViewPager pager;

  private ActivityMasterReportObdDetailBinding(@NonNull View rootView,
      @NonNull AppBarLayout appBar, @Nullable Guideline guideline,
      @Nullable NestedScrollView scrollView, @NonNull View contentView,
      @NonNull LayBaseReportTableViewBinding reportTable, @NonNull CustomTextView summaryText,
      @NonNull CustomViewPager pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.guideline = guideline;
    this.scrollView = scrollView;
    this.contentView = contentView;
    this.reportTable = reportTable;
    this.summaryText = summaryText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterReportObdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterReportObdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.F0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterReportObdDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.f0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Optional views: bound without a null check
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.Ic);

      // Like the guideline above, a missing scroll view leaves the field null instead of throwing.
      // id is not updated for either lookup, so neither could be named in an error.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.ps);

      id = R.id.Dw;
      View reportTable = ViewBindings.findChildViewById(rootView, id);
      if (reportTable == null) {
        break missingId;
      }
      // The nested table layout gets its own binding object, which callers reach through
      // reportTable.
      LayBaseReportTableViewBinding binding_reportTable = LayBaseReportTableViewBinding.bind(reportTable);

      id = R.id.Ha0;
      CustomTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.uv0;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView is passed twice, so contentView and getRoot() return the same View.
      return new ActivityMasterReportObdDetailBinding(rootView, appBar, guideline, scrollView,
          rootView, binding_reportTable, summaryText, pager);
    }
    // id still holds the last ID assigned before the break, which is the required view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
