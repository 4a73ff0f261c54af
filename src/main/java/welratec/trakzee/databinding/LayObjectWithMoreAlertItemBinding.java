/*
 * Binds the alert item layout: a ConstraintLayout root holding a guideline, a progress bar, a text
 * view and a DashboardLabelTextView. inflate creates the hierarchy and passes its root to bind.
 * bind resolves the four children in a fixed order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first absent ID. The public
 * fields are set once in the constructor.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayObjectWithMoreAlertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final DashboardLabelTextView labelView;

  private LayObjectWithMoreAlertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textView, @NonNull DashboardLabelTextView labelView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.textView = textView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectWithMoreAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. Attaching, if requested,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_object_with_more_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectWithMoreAlertItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // R.id.guideline is unprefixed. If more than one view under the root carries it, the lookup
      // returns the first match it finds.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.alert_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.alert_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.alert_label_view;
      // The generic lookup result is cast at this assignment. A view with alert_label_view that is
      // not a DashboardLabelTextView therefore fails with ClassCastException, not the missing-view
      // error.
      DashboardLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a wrong root type shows up as
      // ClassCastException, not as the missing-ID error.
      return new LayObjectWithMoreAlertItemBinding((ConstraintLayout) rootView, guideline,
          progressBar, textView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
