/*
 * Binds the activity_job_waste_detail layout, whose ConstraintLayout root holds two cards, a
 * FrameLayout, a CoordinatorLayout, a ViewPager2 and three included layouts. Each included layout
 * gets its own nested binding. inflate builds the view tree and passes its root to bind. bind
 * finds each child by ID in a fixed order, building the nested bindings as it goes, and returns
 * one holder with final references. The first view not found aborts binding with a
 * NullPointerException that names that ID; later views are not checked.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import welratec.trakzee.R;

public final class ActivityJobWasteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CardView cardBottom;

  /**
   * This is not a separate child: bind assigns the root itself here. As a result, contentLayout
   * and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This and the other two nested bindings give access to the views inside their included layouts.
   * They are built from the include's root view, not from the whole tree.
   */
  @NonNull
  public final LayJobDetailBinding jobDetail;

  @NonNull
  public final LayJobTooltipMapButtonsBinding mapButtons;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayTooltipJobInfoToolbarBinding infoToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityJobWasteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTop, @NonNull CardView cardBottom,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout,
      @NonNull LayJobDetailBinding jobDetail, @NonNull LayJobTooltipMapButtonsBinding mapButtons,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayTooltipJobInfoToolbarBinding infoToolbar,
      @NonNull ViewPager2 viewPager) {
    // Stores the references only. Every argument except contentLayout was found and null-checked
    // by bind.
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.jobDetail = jobDetail;
    this.mapButtons = mapButtons;
    this.coordinatorLayout = coordinatorLayout;
    this.infoToolbar = infoToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobWasteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobWasteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument lets the parent supply layout params without attaching. addView then
    // attaches the root only when asked, and it requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_job_waste_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobWasteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardTop;
      // findChildViewById returns the view typed as the local variable. If a view with this ID is
      // of another class, the assignment throws ClassCastException instead of reaching the null
      // check.
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      // No lookup is done here. The root is reused as contentLayout, so this view can never be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException at this
      // cast.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.jobDetail;
      View jobDetail = ViewBindings.findChildViewById(rootView, id);
      if (jobDetail == null) {
        break missingId;
      }
      // Each included layout is first found as a plain View and then passed to its own bind. A
      // required view missing inside the include throws from that nested call, before the
      // remaining outer lookups run.
      LayJobDetailBinding bindjobDetail = LayJobDetailBinding.bind(jobDetail);

      id = R.id.mapButtons;
      View mapButtons = ViewBindings.findChildViewById(rootView, id);
      if (mapButtons == null) {
        break missingId;
      }
      LayJobTooltipMapButtonsBinding bindmapButtons = LayJobTooltipMapButtonsBinding.bind(mapButtons);

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.infoToolbar;
      View infoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (infoToolbar == null) {
        break missingId;
      }
      LayTooltipJobInfoToolbarBinding bindinfoToolbar = LayTooltipJobInfoToolbarBinding.bind(infoToolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both the first argument and contentLayout are the same root object.
      return new ActivityJobWasteDetailBinding((ConstraintLayout) rootView, cardTop, cardBottom,
          contentLayout, frameLayout, bindjobDetail, bindmapButtons, coordinatorLayout,
          bindinfoToolbar, viewPager);
    }
    // id still holds the ID that was last assigned before the break, which is the missing view.
    // This name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
