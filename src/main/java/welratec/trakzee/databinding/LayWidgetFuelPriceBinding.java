/*
 * Binds a card-rooted layout to typed fields: a title and subtitle, a content ConstraintLayout, a
 * line chart, two constraint Groups, a horizontal scroller, a progress sub-layout, label and value
 * texts, a divider, a status icon and a ViewPager2. Both inflate overloads build the tree from
 * R.layout.if_ and pass its root to bind, the only caller of the private constructor. bind
 * resolves fifteen children by ID in a fixed order and casts the root to CardView last. It throws
 * with the resource name of the first ID it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetFuelPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textSubTitle;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LineChart priceChart;

  /**
   * A ConstraintLayout Group, found by ID like any other child. Setting its visibility acts on the
   * views it references rather than drawing anything itself.
   */
  @NonNull
  public final Group groupDll;

  @NonNull
  public final Group groupPetrol;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * A nested binding wrapped around the child with R.id.nx; each of the three bindings uses its
   * own ID for this sub-layout.
   */
  @NonNull
  public final LayProgressWidgetBinding layProgressWidget;

  @NonNull
  public final DashboardLabelTextView textLabelPetrolSmall;

  @NonNull
  public final DashboardLabelTextView textLabelDieselSmall;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final DashboardLabelTextView dashboardLabelVehicleAvg;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageStatusIcon;

  /**
   * Looked up last, so if only the pager is missing, every other lookup, including the nested
   * progress bind, has already run.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; reached only from bind, after all fifteen lookups have returned non-null views.
   */
  private LayWidgetFuelPriceBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textSubTitle,
      @NonNull ConstraintLayout layoutContent, @NonNull LineChart priceChart,
      @NonNull Group groupDll, @NonNull Group groupPetrol,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LayProgressWidgetBinding layProgressWidget,
      @NonNull DashboardLabelTextView textLabelPetrolSmall,
      @NonNull DashboardLabelTextView textLabelDieselSmall, @NonNull AppCompatTextView textPrice,
      @NonNull DashboardLabelTextView dashboardLabelVehicleAvg, @NonNull View divider,
      @NonNull AppCompatImageView imageStatusIcon, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textSubTitle = textSubTitle;
    this.layoutContent = layoutContent;
    this.priceChart = priceChart;
    this.groupDll = groupDll;
    this.groupPetrol = groupPetrol;
    this.horizontalScrollView = horizontalScrollView;
    this.layProgressWidget = layProgressWidget;
    this.textLabelPetrolSmall = textLabelPetrolSmall;
    this.textLabelDieselSmall = textLabelDieselSmall;
    this.textPrice = textPrice;
    this.dashboardLabelVehicleAvg = dashboardLabelVehicleAvg;
    this.divider = divider;
    this.imageStatusIcon = imageStatusIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetFuelPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetFuelPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false: LayoutInflater takes LayoutParams from the parent
    // but returns the root, which bind requires.
    View root = inflater.inflate(R.layout.if_, parent, false);
    // The root is appended as the parent's last child; a true flag here requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetFuelPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Every break exits here with id naming the failed lookup and falls through to the throw below
    // the block.
    missingId: {
      id = R.id.U1;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.n5;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.p9;
      // Typed as the charting library's LineChart. The generic lookup casts to it, so a different
      // class under R.id.p9 gives a ClassCastException.
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.ba;
      // Groups are found like any other child, and a missing Group aborts binding just as a
      // missing visible view does.
      Group groupDll = ViewBindings.findChildViewById(rootView, id);
      if (groupDll == null) {
        break missingId;
      }

      id = R.id.uc;
      Group groupPetrol = ViewBindings.findChildViewById(rootView, id);
      if (groupPetrol == null) {
        break missingId;
      }

      id = R.id.kd;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.nx;
      View _layProgressWidget = ViewBindings.findChildViewById(rootView, id);
      if (_layProgressWidget == null) {
        break missingId;
      }
      // Built immediately, so the nested binding's work is already done if a later lookup here
      // fails.
      LayProgressWidgetBinding layProgressWidget = LayProgressWidgetBinding.bind(_layProgressWidget);

      id = R.id.W30;
      DashboardLabelTextView textLabelPetrolSmall = ViewBindings.findChildViewById(rootView, id);
      if (textLabelPetrolSmall == null) {
        break missingId;
      }

      id = R.id.X30;
      DashboardLabelTextView textLabelDieselSmall = ViewBindings.findChildViewById(rootView, id);
      if (textLabelDieselSmall == null) {
        break missingId;
      }

      id = R.id.Ha0;
      AppCompatTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // R.id.Pj0 is bound in the idle layout as well, under the same field name.
      id = R.id.Pj0;
      DashboardLabelTextView dashboardLabelVehicleAvg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelVehicleAvg == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView imageStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusIcon == null) {
        break missingId;
      }

      id = R.id.qx0;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed; a non-CardView root fails with
      // ClassCastException instead of the missing-view exception.
      return new LayWidgetFuelPriceBinding((CardView) rootView, textTitle, textSubTitle,
          layoutContent, priceChart, groupDll, groupPetrol, horizontalScrollView,
          layProgressWidget, textLabelPetrolSmall, textLabelDieselSmall, textPrice,
          dashboardLabelVehicleAvg, divider, imageStatusIcon, viewPager);
    }
    // Example: if textTitle and textSubTitle resolve but R.id.n5 does not, id is R.id.n5 and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
