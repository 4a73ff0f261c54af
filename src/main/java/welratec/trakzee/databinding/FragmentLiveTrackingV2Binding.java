/*
 * Binds a CoordinatorLayout-rooted layout to three CardViews, a FrameLayout, a RecyclerView and a
 * bottom-sheet include. The include is wrapped in a nested LayLiveTrackingBottomSheetBinding.
 * inflate creates the view tree and delegates to bind, which checks the ids T1, j2, z2, Zq, Mx and
 * iO in that order and stops at the first one that is absent. The coordinatorLayout field is the
 * root itself, so it and getRoot() return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class FragmentLiveTrackingV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayLiveTrackingBottomSheetBinding bottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLiveTrackingV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout,
      @NonNull LayLiveTrackingBottomSheetBinding bottomSheet, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.bottomSheet = bottomSheet;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTrackingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be generated, while attaching is controlled by the
    // attachToParent flag below.
    View root = inflater.inflate(R.layout.m4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTrackingV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.T1;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.j2;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.z2;
      CardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      // This cast also fixes the root type: a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the FrameLayout and later ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.Zq;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.Mx;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup. If it throws, R.id.iO is never
      // checked and the nested binding's own exception is what the caller sees.
      LayLiveTrackingBottomSheetBinding binding_bottomSheet = LayLiveTrackingBottomSheetBinding.bind(bottomSheet);

      id = R.id.iO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as coordinatorLayout, so the two fields always
      // refer to the same view.
      return new FragmentLiveTrackingV2Binding((CoordinatorLayout) rootView, cardFirst, cardSecond,
          cardThird, coordinatorLayout, frameLayout, binding_bottomSheet, recyclerView);
    }
    // For example, if everything up to the bottom sheet is found but iO is not, id is R.id.iO
    // here, and its full resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
