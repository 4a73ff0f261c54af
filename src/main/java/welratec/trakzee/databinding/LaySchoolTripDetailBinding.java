/*
 * Gives typed access to a trip detail screen rooted in a CoordinatorLayout: four WidgetCheckPoint
 * views, three cards, three info texts, a scroll view, a shimmer layout, a recycler view, a tab
 * layout, a title, a divider, and a nested ItemTripEstAndActualBinding. The static bind method is
 * the only factory. It resolves the children by ID one after another and builds the binding only
 * once all are present. The first child missing in that order is reported by resource name in a
 * NullPointerException, while the nested binding does its own lookups inside its bind call.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.school.WidgetCheckPoint;

public final class LaySchoolTripDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WidgetCheckPoint firstCheckPoint;

  @NonNull
  public final WidgetCheckPoint secondCheckPoint;

  @NonNull
  public final WidgetCheckPoint thirdCheckPoint;

  @NonNull
  public final WidgetCheckPoint fourthCheckPoint;

  @NonNull
  public final CardView firstCardView;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final CardView thirdCardView;

  @NonNull
  public final AppCompatTextView firstInfoText;

  @NonNull
  public final AppCompatTextView secondInfoText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A binding rather than a view, built by passing the child found under R.id.Pw to
   * ItemTripEstAndActualBinding.bind.
   */
  @NonNull
  public final ItemTripEstAndActualBinding tripEstAndActual;

  /**
   * Holds the same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final AppCompatTextView thirdInfoText;

  @NonNull
  public final View dividerView;

  /**
   * Many parameters share a type (four WidgetCheckPoint, three CardView, three AppCompatTextView),
   * so each view reaches its field only by position. The call at the end of bind lists them in
   * this order.
   */
  private LaySchoolTripDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WidgetCheckPoint firstCheckPoint, @NonNull WidgetCheckPoint secondCheckPoint,
      @NonNull WidgetCheckPoint thirdCheckPoint, @NonNull WidgetCheckPoint fourthCheckPoint,
      @NonNull CardView firstCardView, @NonNull CardView secondCardView,
      @NonNull CardView thirdCardView, @NonNull AppCompatTextView firstInfoText,
      @NonNull AppCompatTextView secondInfoText, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ItemTripEstAndActualBinding tripEstAndActual,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull CustomTextView titleText,
      @NonNull AppCompatTextView thirdInfoText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.firstCheckPoint = firstCheckPoint;
    this.secondCheckPoint = secondCheckPoint;
    this.thirdCheckPoint = thirdCheckPoint;
    this.fourthCheckPoint = fourthCheckPoint;
    this.firstCardView = firstCardView;
    this.secondCardView = secondCardView;
    this.thirdCardView = thirdCardView;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.tripEstAndActual = tripEstAndActual;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.thirdInfoText = thirdInfoText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of a layout the caller has already inflated.
   */
  @NonNull
  public static LaySchoolTripDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order below, and the first null breaks out with id still set to the
    // failing ID. For example, if all four check points and the first card are found but the
    // second card is not, the message names R.id.y6.
    missingId: {
      id = R.id.x4;
      WidgetCheckPoint firstCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckPoint == null) {
        break missingId;
      }

      id = R.id.B4;
      WidgetCheckPoint secondCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckPoint == null) {
        break missingId;
      }

      id = R.id.C4;
      WidgetCheckPoint thirdCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckPoint == null) {
        break missingId;
      }

      id = R.id.D4;
      WidgetCheckPoint fourthCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckPoint == null) {
        break missingId;
      }

      id = R.id.x6;
      CardView firstCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      id = R.id.y6;
      CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = R.id.F6;
      CardView thirdCardView = ViewBindings.findChildViewById(rootView, id);
      if (thirdCardView == null) {
        break missingId;
      }

      id = R.id.Go;
      AppCompatTextView firstInfoText = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoText == null) {
        break missingId;
      }

      id = R.id.ap;
      AppCompatTextView secondInfoText = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoText == null) {
        break missingId;
      }

      id = R.id.hs;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ow;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.Pw;
      // A missing container is reported through the shared error path like any other child.
      View tripEstAndActualView = ViewBindings.findChildViewById(rootView, id);
      if (tripEstAndActualView == null) {
        break missingId;
      }
      // Exceptions raised inside the nested bind propagate straight out of this method and bypass
      // the missing-ID message below.
      final ItemTripEstAndActualBinding tripEstAndActual =
          ItemTripEstAndActualBinding.bind(tripEstAndActualView);

      // Cast without a lookup because the root itself is the coordinator. A root of another type
      // fails here with ClassCastException, and only after the earlier lookups have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.UM;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.jQ;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.Ha0;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zk0;
      AppCompatTextView thirdInfoText = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoText == null) {
        break missingId;
      }

      id = R.id.ts0;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // coordinatorLayout is passed twice, once as rootView and once as the public
      // coordinatorLayout field, so getRoot and that field return the same object.
      return new LaySchoolTripDetailBinding(coordinatorLayout, firstCheckPoint, secondCheckPoint,
          thirdCheckPoint, fourthCheckPoint, firstCardView, secondCardView, thirdCardView,
          firstInfoText, secondInfoText, scrollView, shimmerLayout, tripEstAndActual,
          coordinatorLayout, recyclerView, tabLayout, titleText, thirdInfoText, dividerView);
    }
    // Runs only after a break; getResourceName turns the last assigned id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
