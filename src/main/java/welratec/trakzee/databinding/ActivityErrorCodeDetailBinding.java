/*
 * Holds typed references into a detail layout with a ConstraintLayout root. The layout contains an
 * app bar, two LinearLayouts, three recycler views, three AppCompatTextViews and two plain views.
 * inflate builds the tree from R.layout.V and hands it to bind, which resolves the eleven children
 * in field order. The binding is constructed only when each child is present; otherwise bind
 * throws, naming the first id not found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityErrorCodeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final LinearLayout secondLinear;

  /**
   * divider and separator are both typed View, found under R.id.zp and R.id.Yw0 respectively.
   * R.id.zp is also the divider id used by the error code list binding.
   */
  @NonNull
  public final View divider;

  /**
   * The numeric suffixes follow lookup order; each list is found under its own id: R.id.PM,
   * R.id.XM and R.id.nO.
   */
  @NonNull
  public final BaseRecyclerView recyclerView1;

  @NonNull
  public final BaseRecyclerView recyclerView2;

  @NonNull
  public final BaseRecyclerView recyclerView3;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final View separator;

  private ActivityErrorCodeDetailBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout firstLinear,
      @NonNull LinearLayout secondLinear, @NonNull View divider,
      @NonNull BaseRecyclerView recyclerView1, @NonNull BaseRecyclerView recyclerView2,
      @NonNull BaseRecyclerView recyclerView3, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull View separator) {
    this.root = root;
    this.appBar = appBar;
    this.firstLinear = firstLinear;
    this.secondLinear = secondLinear;
    this.divider = divider;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityErrorCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below only on request, so bind always gets this
    // layout's ConstraintLayout and never the parent. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.V, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorCodeDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block lets any of the eleven failed lookups jump past construction to the throw
    // with one break, without nesting eleven ifs.
    missingId: {
      // Lookups run in the order of the constructor's parameters, so when several views are
      // absent, the earliest in that order is the one reported.
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Qm;
      LinearLayout firstLinear = ViewBindings.findChildViewById(rootView, id);
      if (firstLinear == null) {
        break missingId;
      }

      id = R.id.wn;
      LinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
      if (secondLinear == null) {
        break missingId;
      }

      id = R.id.zp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.PM;
      BaseRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.XM;
      BaseRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.nO;
      BaseRecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.cV;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.S00;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.Mi0;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.Yw0;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root handed to bind is not a
      // ConstraintLayout, even after all child lookups have succeeded.
      return new ActivityErrorCodeDetailBinding((ConstraintLayout) rootView, appBar, firstLinear,
          secondLinear, divider, recyclerView1, recyclerView2, recyclerView3, textView1, textView2,
          textView3, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
