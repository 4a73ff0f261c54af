/*
 * Gives typed access to the tree inflated from R.layout.J1: a root ConstraintLayout and nine
 * required descendants, with the same IDs and view types that the pressure gauge binding looks up.
 * inflate creates the tree and hands it to bind, and bind can also wrap an existing tree. A
 * binding exists only when every lookup succeeded; otherwise the first absent ID is reported
 * through a NullPointerException.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Fields are final and set once, so a binding keeps pointing at the views of the tree it was
 * created from.
 */
public final class ActivityTooltipVehicleTripDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TooltipLabelTextView label1;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final TooltipLabelTextView label2;

  private ActivityTooltipVehicleTripDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
      @NonNull NestedScrollView scrollView, @NonNull BaseRecyclerView recyclerView,
      @NonNull TooltipLabelTextView label1, @NonNull CustomTextView valueText,
      @NonNull TooltipLabelTextView label2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.label1 = label1;
    this.valueText = valueText;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, so code holding only the binding can still reach the tree's
    // top element.
    return rootView;
  }

  @NonNull
  public static ActivityTooltipVehicleTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the caller attaches the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipVehicleTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachment is requested makes inflate return the layout's own top
    // view instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.J1, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipVehicleTripDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Each check below overwrites id before its lookup, so when a break leaves this block, id
    // names exactly the view that was not found.
    missingId: {
      id = R.id.s5;
      // Lookups run in declaration order; when several views are absent, only the earliest one is
      // reported.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.md;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.oe;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.Lj;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.is;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.aO;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.QX;
      TooltipLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.gq0;
      CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; label1 and label2 share a type, so
      // swapping them would still compile.
      return new ActivityTooltipVehicleTripDetailBinding((ConstraintLayout) rootView, contentLayout,
          icon1, icon2, icon3, scrollView, recyclerView, label1, valueText, label2);
    }
    // getResourceName resolves the ID through the root's Resources to its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
