/*
 * Gives typed access to the views of a report screen: an app bar with a collapsing toolbar, a
 * coordinator layout, a shimmer container, a swipe-to-refresh container, a card view, plain views,
 * image views, text views and four included sub-layouts. inflate builds the view tree from a
 * layout resource and then hands it to bind. bind finds each child by id under the root and wraps
 * the four included sub-layouts in their own binding classes. It calls the private constructor
 * only when all twenty-two lookups succeed. Callers reach the top-level LinearLayout through
 * getRoot, and every field is final, so a binding always reflects the tree it was bound to.
 */
package welratec.trakzee.databinding;

import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Implements ViewBinding so callers can hold it as that interface and still reach the root.
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentBaseReportBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to LinearLayout, so a layout whose root
   * is any other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the binding of an included sub-layout, not the view itself. bind builds it from the
   * child found under its id, so that sub-layout's own views are reached through this object.
   */
  @NonNull
  public final LayBaseReportCardViewBinding reportCardView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LayBaseReportDateFilterViewBinding reportDateFilter;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LaySearchViewBinding searchView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LayBaseReportTableViewBinding reportTableView;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;
  @NonNull
  public final View ragScoreLine;

  @NonNull
  public final CardView cvRagScoreToolbar;

  /**
   * Only bind calls this, and only after every lookup has returned non-null; that is what makes
   * the NonNull annotations on the fields hold.
   */
  private FragmentBaseReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LayBaseReportCardViewBinding reportCardView, @NonNull LinearLayout linearLayout1,
      @NonNull LayBaseReportDateFilterViewBinding reportDateFilter,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LaySearchViewBinding searchView,
      @NonNull LinearLayout linearLayout2, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LayBaseReportTableViewBinding reportTableView, @NonNull View placeholderView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View ragScoreLine, @NonNull CardView cvRagScoreToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.collapsingToolbar = collapsingToolbar;
    this.reportCardView = reportCardView;
    this.linearLayout1 = linearLayout1;
    this.reportDateFilter = reportDateFilter;
    this.coordinatorLayout = coordinatorLayout;
    this.searchView = searchView;
    this.linearLayout2 = linearLayout2;
    this.shimmerLayout = shimmerLayout;
    this.reportTableView = reportTableView;
    this.placeholderView = placeholderView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.ragScoreLine = ragScoreLine;
    this.cvRagScoreToolbar = cvRagScoreToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it. With a null parent the inflater has no parent type to build the root's layout params from.
   */
  @NonNull
  public static FragmentBaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to the parent's type
    // without attaching. Attaching is done below, so the view returned here is the inflated root
    // and not the parent.
    View root = inflater.inflate(welratec.trakzee.R.layout.O3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing child still throws even though root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Takes any view, not only one built by inflate, so it can bind a tree that was inflated
   * elsewhere.
   */
  @NonNull
  public static FragmentBaseReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id it just tried;
    // only a full pass reaches the return inside it. For example, if the app bar is found but
    // nothing exists under R.id.q6, id is R.id.q6 at the break and that resource name appears in
    // the exception.
    missingId: {
      // The lookup order decides which id is reported when several are missing: the earliest one
      // in this sequence wins.
      id = welratec.trakzee.R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.q6;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.Bh;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.Ej;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.rk;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.Ts;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.dt;
      View reportCardView = ViewBindings.findChildViewById(rootView, id);
      if (reportCardView == null) {
        break missingId;
      }
      // The child is wrapped only after its null check. If the nested bind throws, that exception
      // leaves this method directly and the missing-id message below is never built.
      LayBaseReportCardViewBinding binding_reportCardView = LayBaseReportCardViewBinding.bind(reportCardView);

      id = welratec.trakzee.R.id.pt;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.qt;
      View reportDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (reportDateFilter == null) {
        break missingId;
      }
      LayBaseReportDateFilterViewBinding binding_reportDateFilter = LayBaseReportDateFilterViewBinding.bind(reportDateFilter);

      id = welratec.trakzee.R.id.gv;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.ew;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      LaySearchViewBinding binding_searchView = LaySearchViewBinding.bind(searchView);

      id = welratec.trakzee.R.id.ow;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.pw;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.Dw;
      View reportTableView = ViewBindings.findChildViewById(rootView, id);
      if (reportTableView == null) {
        break missingId;
      }
      LayBaseReportTableViewBinding binding_reportTableView = LayBaseReportTableViewBinding.bind(reportTableView);

      id = welratec.trakzee.R.id.Ey;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // FragmentDashboardCustomizeBinding looks up its refresh container under this same id, so
      // both layouts must declare it.
      id = welratec.trakzee.R.id.ZP;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.Wd0;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.Xd0;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.Yd0;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.ae0;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // These are the last two lookups. A layout lacking either child fails only after the twenty
      // earlier children were found, and the message names the id assigned just above.
      id = welratec.trakzee.R.id.ragScoreLine;
      View ragScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (ragScoreLine == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.cvRagScoreToolbar;
      CardView cvRagScoreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvRagScoreToolbar == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root that is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new FragmentBaseReportBinding((LinearLayout) rootView, appBarLayout, constraintLayout,
          imageView1, imageView2, imageView3, collapsingToolbar, binding_reportCardView,
          linearLayout1, binding_reportDateFilter, coordinatorLayout, binding_searchView,
          linearLayout2, shimmerLayout, binding_reportTableView, placeholderView,
          swipeRefreshLayout, textView1, textView2, textView3, textView4, ragScoreLine, cvRagScoreToolbar);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is signalled as a NullPointerException, so callers that want to catch layout
    // mismatches must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
