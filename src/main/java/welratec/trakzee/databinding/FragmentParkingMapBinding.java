/*
 * Looks up the children of an inflated layout by resource id and keeps them as public final
 * fields, so callers reach views without their own findViewById calls. inflate builds the view
 * tree from R.layout.x4 and hands it to bind, which also works on a tree inflated elsewhere. The
 * views under R.id.f0 and R.id.tn are optional and become null when absent. Every other lookup is
 * required, and one missing view stops bind with a NullPointerException naming it. The root must
 * be a ConstraintLayout and is held twice, as rootView and contentLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class FragmentParkingMapBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Optional; may be absent from the inflated layout.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final View secondView;

  /**
   * Optional; null when the map buttons include is absent.
   */
  @Nullable
  public final LayMapButtonsBinding mapButtons;

  /**
   * The root layout itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private FragmentParkingMapBinding(@NonNull ConstraintLayout rootView,
      @Nullable AppBarLayout appBarLayout, @NonNull View firstView, @NonNull FrameLayout firstFrame,
      @NonNull View secondView, @Nullable LayMapButtonsBinding mapButtons,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout secondFrame,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstView = firstView;
    this.firstFrame = firstFrame;
    this.secondView = secondView;
    this.mapButtons = mapButtons;
    this.contentLayout = contentLayout;
    this.secondFrame = secondFrame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new root rather than the
    // parent, and the root is then added by hand when asked. This means attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingMapBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its id before searching, so a break out of this block leaves id
    // naming the view that was not found. Only the path where every lookup succeeds returns from
    // inside the block.
    missingId: {
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.f0);

      id = R.id.e1;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.f1;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.Ic;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The include gets its own nested binding only when its root view exists; otherwise
      // mapButtons stays null.
      View mapButtons = ViewBindings.findChildViewById(rootView, R.id.tn);
      LayMapButtonsBinding binding_mapButtons;
      if (mapButtons != null) {
        binding_mapButtons = LayMapButtonsBinding.bind(mapButtons);
      } else {
        binding_mapButtons = null;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.Wq;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.HN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentParkingMapBinding((ConstraintLayout) rootView, appBarLayout, firstView,
          firstFrame, secondView, binding_mapButtons, contentLayout, secondFrame, recyclerView);
    }
    // For example, if the R.id.f1 lookup fails, id still holds that value and the message reports
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
