/*
 * Binds a form-like layout, with an app bar, edit text, image, scroll view, check box, twelve
 * detail text views, a list, a custom text view and one plain view, to typed final fields. The
 * inflate overloads inflate it and call bind, which checks each child in a fixed order and stops
 * at the first that is missing. The private constructor stores the results unchanged, so an
 * instance exists only after every lookup succeeds. No field is ever reassigned, and the root is
 * exposed only through getRoot, since no separate container field exists here.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityAllocateEmergencyVehicleBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found under R.id.p8.
   */
  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  /**
   * textView1 to textView9 come from ids LI, WI, XI, YI, ZI, aJ, bJ, cJ and dJ in that order, and
   * textView10 to textView12 from EL, OL and QL; the numbers follow bind's lookup order only.
   */
  @NonNull
  public final ReportDetailTextView textView1;

  @NonNull
  public final ReportDetailTextView textView2;

  @NonNull
  public final ReportDetailTextView textView3;

  @NonNull
  public final ReportDetailTextView textView4;

  @NonNull
  public final ReportDetailTextView textView5;

  @NonNull
  public final ReportDetailTextView textView6;

  @NonNull
  public final ReportDetailTextView textView7;

  @NonNull
  public final ReportDetailTextView textView8;

  @NonNull
  public final ReportDetailTextView textView9;

  @NonNull
  public final ReportDetailTextView textView10;

  @NonNull
  public final ReportDetailTextView textView11;

  @NonNull
  public final ReportDetailTextView textView12;

  /**
   * Found under R.id.fN.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final CustomTextView customTextView;

  /**
   * Plain View from R.id.fu0, with no narrower type.
   */
  @NonNull
  public final View view;

  /**
   * Takes 21 arguments in the same order bind resolves them; swapping two of one type, such as two
   * ReportDetailTextView values, would still compile but wire the wrong views to the fields.
   */
  private ActivityAllocateEmergencyVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ReportDetailEditText editText,
      @NonNull ImageView imageView, @NonNull NestedScrollView scrollView,
      @NonNull ReportDetailCheckBox checkBox, @NonNull ReportDetailTextView textView1,
      @NonNull ReportDetailTextView textView2, @NonNull ReportDetailTextView textView3,
      @NonNull ReportDetailTextView textView4, @NonNull ReportDetailTextView textView5,
      @NonNull ReportDetailTextView textView6, @NonNull ReportDetailTextView textView7,
      @NonNull ReportDetailTextView textView8, @NonNull ReportDetailTextView textView9,
      @NonNull ReportDetailTextView textView10, @NonNull ReportDetailTextView textView11,
      @NonNull ReportDetailTextView textView12, @NonNull BaseRecyclerView recyclerView,
      @NonNull CustomTextView customTextView, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editText = editText;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.checkBox = checkBox;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.recyclerView = recyclerView;
    this.customTextView = customTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllocateEmergencyVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllocateEmergencyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root and not the parent, which bind needs;
    // parent must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllocateEmergencyVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching so a break leaves the failing id in place for the
      // message below.
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.p8;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.Ke;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // R.id.hs also names the scroll view in the deactivation-detail binding; the search is
      // limited to this root's children, so the two cannot clash.
      id = R.id.hs;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.UA;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The twelve text view lookups run one at a time; if, say, R.id.LI and R.id.WI are found but
      // R.id.XI is not, the exception names R.id.XI and no later id is checked.
      id = R.id.LI;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.WI;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.XI;
      ReportDetailTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.YI;
      ReportDetailTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.ZI;
      ReportDetailTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.aJ;
      ReportDetailTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.bJ;
      ReportDetailTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.cJ;
      ReportDetailTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.dJ;
      ReportDetailTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.EL;
      ReportDetailTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.OL;
      ReportDetailTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.QL;
      ReportDetailTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.fN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Found under R.id.d00.
      id = R.id.d00;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.fu0;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached once all twenty children are non-null; the root cast throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new ActivityAllocateEmergencyVehicleBinding((ConstraintLayout) rootView, appBar,
          editText, imageView, scrollView, checkBox, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12,
          recyclerView, customTextView, view);
    }
    // The block exits only through a break, so this runs only when a lookup returned null and
    // turns that id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
