/*
 * Binds the activity_job_share_history layout: a ConstraintLayout root holding an app bar, an
 * included date-filter layout, a RecyclerView and a CustomTextView. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each child by ID in a fixed order and
 * returns one holder whose fields are final references to those views. The first view it cannot
 * find stops binding with a NullPointerException that names that view's resource.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityJobShareHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a nested binding rather than a bare View, so the filter's own child views are reached
   * through this object.
   */
  @NonNull
  public final LayBaseReportDateFilterViewBinding dateFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView infoText;

  private ActivityJobShareHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayBaseReportDateFilterViewBinding dateFilter,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextView infoText) {
    // Only stores references. bind has already checked that each one is non-null, which is what
    // lets the @NonNull fields hold.
    this.rootView = rootView;
    this.appBar = appBar;
    this.dateFilter = dateFilter;
    this.recyclerView = recyclerView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies its layout params. Attachment happens only through addView, so attachToParent set
    // to true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_job_share_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobShareHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dateFilter;
      View dateFilter = ViewBindings.findChildViewById(rootView, id);
      if (dateFilter == null) {
        break missingId;
      }
      // The nested bind runs only after the include is found. It throws in the same way if one of
      // the filter layout's own required views is absent.
      LayBaseReportDateFilterViewBinding binddateFilter = LayBaseReportDateFilterViewBinding.bind(dateFilter);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.infoText;
      CustomTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityJobShareHistoryBinding((ConstraintLayout) rootView, appBar, binddateFilter,
          recyclerView, infoText);
    }
    // getResourceName turns the numeric ID into its full name, such as package:id/recyclerView, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
