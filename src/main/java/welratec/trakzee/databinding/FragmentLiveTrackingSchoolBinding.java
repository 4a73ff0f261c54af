/*
 * Binds a CoordinatorLayout-rooted layout to seven CardViews, a FabToggle, a FrameLayout and two
 * included layouts. Each included layout is wrapped in its own nested binding,
 * LayLiveTrackingDetailSchoolFilterBinding and LayLiveTrackingDetailSchoolBinding. inflate builds
 * the tree and passes it to bind. bind first resolves the cards, then the FAB and the frame, then
 * the two includes; the binding is constructed only after every lookup and both nested binds
 * succeed. As in FragmentLiveTrackingBinding, the coordinatorLayout field is the root itself.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.FabToggle;

public final class FragmentLiveTrackingSchoolBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final CardView cardFourth;

  @NonNull
  public final CardView cardFifth;

  @NonNull
  public final CardView cardSixth;

  @NonNull
  public final CardView cardSeventh;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FabToggle fabToggle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayLiveTrackingDetailSchoolFilterBinding filterLayout;

  @NonNull
  public final LayLiveTrackingDetailSchoolBinding detailLayout;

  private FragmentLiveTrackingSchoolBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull CardView cardFourth, @NonNull CardView cardFifth, @NonNull CardView cardSixth,
      @NonNull CardView cardSeventh, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FabToggle fabToggle, @NonNull FrameLayout frameLayout,
      @NonNull LayLiveTrackingDetailSchoolFilterBinding filterLayout,
      @NonNull LayLiveTrackingDetailSchoolBinding detailLayout) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.cardFifth = cardFifth;
    this.cardSixth = cardSixth;
    this.cardSeventh = cardSeventh;
    this.coordinatorLayout = coordinatorLayout;
    this.fabToggle = fabToggle;
    this.frameLayout = frameLayout;
    this.filterLayout = filterLayout;
    this.detailLayout = detailLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTrackingSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; when attachToParent is true, a non-null parent is
    // needed for the next step.
    View root = inflater.inflate(R.layout.l4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTrackingSchoolBinding bind(@NonNull View rootView) {
    int id;
    // The card ids are A1, T1, h2, y2, z2, m3 and o3, in that order. The first one that is not
    // found stops the search and becomes the id in the exception.
    missingId: {
      id = R.id.A1;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.T1;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.h2;
      CardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.y2;
      CardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = R.id.z2;
      CardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = R.id.m3;
      CardView cardSixth = ViewBindings.findChildViewById(rootView, id);
      if (cardSixth == null) {
        break missingId;
      }

      id = R.id.o3;
      CardView cardSeventh = ViewBindings.findChildViewById(rootView, id);
      if (cardSeventh == null) {
        break missingId;
      }

      // Casting here, after the card lookups, means a root of the wrong type throws
      // ClassCastException, not the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.h9;
      FabToggle fabToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabToggle == null) {
        break missingId;
      }

      id = R.id.Zq;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.jv;
      // Only the include's root view is found here; its children are resolved by the nested bind
      // on the next step.
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // The filter's nested binding is built before the detail include is even looked up. A
      // failure inside it propagates straight to the caller and skips the missing-id message
      // below.
      LayLiveTrackingDetailSchoolFilterBinding binding_filterLayout = LayLiveTrackingDetailSchoolFilterBinding.bind(filterLayout);

      id = R.id.Mx;
      // R.id.Mx is also used by FragmentLiveTrackingV2Binding, but there it is wrapped in
      // LayLiveTrackingBottomSheetBinding; here it is wrapped in the school detail binding.
      View detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }
      LayLiveTrackingDetailSchoolBinding binding_detailLayout = LayLiveTrackingDetailSchoolBinding.bind(detailLayout);

      return new FragmentLiveTrackingSchoolBinding((CoordinatorLayout) rootView, cardFirst,
          cardSecond, cardThird, cardFourth, cardFifth, cardSixth, cardSeventh, coordinatorLayout,
          fabToggle, frameLayout, binding_filterLayout, binding_detailLayout);
    }
    // Only a break reaches this point, so id is the card, FAB, frame or include id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
