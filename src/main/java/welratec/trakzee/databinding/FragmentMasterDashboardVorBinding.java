/*
 * Holds typed references into the fragment_master_dashboard_vor layout: a swipe-refresh container,
 * two plain and two custom text views, four generic views and a custom view pager under a
 * ConstraintLayout root. Code that needs these widgets gets them through inflate or bind rather
 * than searching the tree. bind resolves ten ids in a fixed order and builds the instance only
 * when every one is found. The root is not looked up by id; it is cast and stored both as the
 * private root and as contentLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.CustomViewPager;

public final class FragmentMasterDashboardVorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); it comes from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final CustomTextView customTextOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final CustomTextView customTextTwo;

  /**
   * Typed only as View, so bind accepts a view of any class under the four dashboardView ids.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded.
   */
  private FragmentMasterDashboardVorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textOne, @NonNull CustomTextView customTextOne, @NonNull TextView textTwo,
      @NonNull CustomTextView customTextTwo, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull View viewThree, @NonNull View viewFour, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.textOne = textOne;
    this.customTextOne = customTextOne;
    this.textTwo = textTwo;
    this.customTextTwo = customTextTwo;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterDashboardVorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching; parent, if given, still sets the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_master_dashboard_vor, parent, false);
    // Attaching by hand here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterDashboardVorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the first lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so after a break it names the view not found; for
      // example, if dashboardViewThree is absent, the eight views before it were found and the
      // message names dashboardViewThree.
      id = R.id.dashboardSwipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.dashboardTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.dashboardCustomTextOne;
      CustomTextView customTextOne = ViewBindings.findChildViewById(rootView, id);
      if (customTextOne == null) {
        break missingId;
      }

      id = R.id.dashboardTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.dashboardCustomTextTwo;
      CustomTextView customTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (customTextTwo == null) {
        break missingId;
      }

      id = R.id.dashboardViewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.dashboardViewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.dashboardViewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.dashboardViewFour;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.dashboardViewPager;
      // The assigned type is the custom pager class, so a plain view under this id fails the cast
      // instead of returning null.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMasterDashboardVorBinding((ConstraintLayout) rootView, contentLayout,
          swipeRefresh, textOne, customTextOne, textTwo, customTextTwo, viewOne, viewTwo,
          viewThree, viewFour, viewPager);
    }
    // Turns the failing id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
