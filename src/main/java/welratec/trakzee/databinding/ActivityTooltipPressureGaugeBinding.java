/*
 * Maps the tree inflated from R.layout.I1 onto final, typed references: the root ConstraintLayout
 * plus nine required descendants. Both inflate overloads end in bind, which can also be called on
 * a tree that was inflated elsewhere. bind resolves each ID in a fixed order and builds the object
 * only after every lookup succeeds. Callers therefore get either a binding whose fields are all
 * non-null or a NullPointerException naming the first ID that was not found.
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

public final class ActivityTooltipPressureGaugeBinding implements ViewBinding {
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

  /**
   * Private so that bind is the only way to create an instance, which guarantees each argument was
   * null-checked first.
   */
  private ActivityTooltipPressureGaugeBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityTooltipPressureGaugeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's top-level layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipPressureGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only supplies matching LayoutParams, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.I1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipPressureGaugeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // A failed lookup breaks out with id still holding the ID just tried, so the code after this
    // block runs only on failure.
    missingId: {
      id = R.id.s5;
      // findChildViewById returns null rather than throwing. Its generic result is cast to the
      // declared type, so a view of another class under this ID raises ClassCastException.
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

      // Reached only when all nine lookups returned views; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityTooltipPressureGaugeBinding((ConstraintLayout) rootView, contentLayout,
          icon1, icon2, icon3, scrollView, recyclerView, label1, valueText, label2);
    }
    // Turns the numeric ID into its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
