/*
 * Binds the activity_fuel_detail_card layout: it inflates or receives the root view, finds
 * fourteen required children by ID, and holds them in final fields for the screen's code. The
 * no-data area is an included layout, so it is stored as a nested LayNoDataBinding instead of a
 * plain view. bind checks each child in a fixed order and stops at the first one not found,
 * throwing with that view's resource name. Only when every lookup succeeds is the root cast to
 * ConstraintLayout and the instance built.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.chart.BaseScatterChart;

public final class ActivityFuelDetailCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is private, so callers reach children
   * through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton imageButton;

  /**
   * Nested binding for the included no-data layout; that layout's own views are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final BaseScatterChart scatterChart;

  @NonNull
  public final CustomTextView firstText;

  @NonNull
  public final CustomTextView secondText;

  @NonNull
  public final CustomTextView thirdText;

  @NonNull
  public final CustomTextView fourthText;

  @NonNull
  public final CustomTextView fifthText;

  @NonNull
  public final CustomTextView sixthText;

  /**
   * Private so that instances come only from bind, after every argument has been found and checked
   * against null.
   */
  private ActivityFuelDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageButton imageButton,
      @NonNull LayNoDataBinding noData, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull BaseRecyclerView recyclerView, @NonNull BaseScatterChart scatterChart,
      @NonNull CustomTextView firstText, @NonNull CustomTextView secondText,
      @NonNull CustomTextView thirdText, @NonNull CustomTextView fourthText,
      @NonNull CustomTextView fifthText, @NonNull CustomTextView sixthText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageButton = imageButton;
    this.noData = noData;
    this.contentLayout = contentLayout;
    this.relativeLayout = relativeLayout;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.scatterChart = scatterChart;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params; whether to attach is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.activity_fuel_detail_card, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so callers passing
    // true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelDetailCardBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so after a break it still names the failing
    // view. For example, if appBar is found but imageButton is not, the block exits at that step
    // and the message reports imageButton's resource name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imageButton;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The found view is passed to LayNoDataBinding.bind, which builds the nested binding for the
      // included layout's children.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scatterChart;
      BaseScatterChart scatterChart = ViewBindings.findChildViewById(rootView, id);
      if (scatterChart == null) {
        break missingId;
      }

      id = R.id.firstText;
      CustomTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      CustomTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      CustomTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      CustomTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      CustomTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      CustomTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityFuelDetailCardBinding((ConstraintLayout) rootView, appBar, imageButton,
          binding_noData, contentLayout, relativeLayout, shimmerLayout, recyclerView, scatterChart,
          firstText, secondText, thirdText, fourthText, fifthText, sixthText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
