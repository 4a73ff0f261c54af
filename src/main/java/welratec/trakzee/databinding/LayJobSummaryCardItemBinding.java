/*
 * Wraps one inflated lay_job_summary_card_item layout and exposes its six text views, from the job
 * name to the incident count, as typed fields. The inflate methods build the layout and pass its
 * root to bind; bind can also be called alone on a view already inflated. bind finds each child by
 * id in a fixed order and stops at the first miss with an exception naming that id, so any binding
 * it returns holds six non-null views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_job_summary_card_item: one job's summary card.
 */
public final class LayJobSummaryCardItemBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; bind's cast makes a LinearLayout root a requirement
   * of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView jobNameView;

  @NonNull
  public final AppCompatTextView totalJobsView;

  @NonNull
  public final AppCompatTextView completedWithoutIssueView;

  @NonNull
  public final AppCompatTextView completedWithIssueView;

  @NonNull
  public final AppCompatTextView failedView;

  @NonNull
  public final AppCompatTextView incidentCountView;

  private LayJobSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView jobNameView,
      @NonNull AppCompatTextView totalJobsView,
      @NonNull AppCompatTextView completedWithoutIssueView,
      @NonNull AppCompatTextView completedWithIssueView,
      @NonNull AppCompatTextView failedView,
      @NonNull AppCompatTextView incidentCountView) {
    this.rootView = rootView;
    this.jobNameView = jobNameView;
    this.totalJobsView = totalJobsView;
    this.completedWithoutIssueView = completedWithoutIssueView;
    this.completedWithIssueView = completedWithIssueView;
    this.failedView = failedView;
    this.incidentCountView = incidentCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayJobSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachment
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_job_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobSummaryCardItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the first view not found.
    missingId: {
      id = R.id.jobNameView;
      AppCompatTextView jobNameView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameView == null) {
        break missingId;
      }

      id = R.id.totalJobsView;
      AppCompatTextView totalJobsView = ViewBindings.findChildViewById(rootView, id);
      if (totalJobsView == null) {
        break missingId;
      }

      // Lookups run in declaration order; if failedView were the only one missing, the first four
      // would succeed, id would hold R.id.failedView at the break, and incidentCountView would
      // never be searched.
      id = R.id.completedWithoutIssueView;
      AppCompatTextView completedWithoutIssueView = ViewBindings.findChildViewById(rootView, id);
      if (completedWithoutIssueView == null) {
        break missingId;
      }

      id = R.id.completedWithIssueView;
      AppCompatTextView completedWithIssueView = ViewBindings.findChildViewById(rootView, id);
      if (completedWithIssueView == null) {
        break missingId;
      }

      id = R.id.failedView;
      AppCompatTextView failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.incidentCountView;
      AppCompatTextView incidentCountView = ViewBindings.findChildViewById(rootView, id);
      if (incidentCountView == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view; the cast fails if the root is not a
      // LinearLayout.
      return new LayJobSummaryCardItemBinding((LinearLayout) rootView, jobNameView, totalJobsView, completedWithoutIssueView, completedWithIssueView, failedView, incidentCountView);
    }
    // Converts the id kept from the failed lookup into its resource name so the exception message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
