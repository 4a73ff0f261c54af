/*
 * Holds typed references to a tooltip label and two text views inside a ConstraintLayout root.
 * inflate builds the layout and hands its root to bind, which looks up each child by ID in turn
 * and either returns the holder or throws. Callers may also call bind directly on a view they
 * inflated themselves.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTimelineSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TooltipLabelTextView tooltipLabel;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  private LayTimelineSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TooltipLabelTextView tooltipLabel, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.tooltipLabel = tooltipLabel;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTimelineSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attachment stays false
    // here and is done by addView below. parent must therefore be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.jc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTimelineSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.I60;
      TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel == null) {
        break missingId;
      }

      id = R.id.dn0;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.Gn0;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new LayTimelineSummaryItemBinding((ConstraintLayout) rootView, tooltipLabel,
          firstTextView, secondTextView);
    }
    // Reached only through a break: getResourceName turns the ID left in id into its
    // package:type/entry name for the message, so the exception names the first view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
