/*
 * Binds the filter_fragment_branch_driver_rating layout to typed fields for the screen that uses
 * it. Either inflate overload builds the view tree and passes it to bind; bind can also be called
 * on its own for a tree inflated elsewhere. bind looks up each required view in a fixed order and
 * hands the results to the private constructor only when all are present. The four radio button
 * fields are filled from the ids rbBranch, rbCompany, rbDriver and rbRating, in that order. lay
 * and the root always refer to the same LinearLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class FilterFragmentBranchDriverRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  /**
   * Same object as rootView, because bind casts the root and passes it for both.
   */
  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Bound to the view with id R.id.rbBranch.
   */
  @NonNull
  public final CustomRadioButton txtRadioButton1;

  /**
   * Bound to the view with id R.id.rbCompany.
   */
  @NonNull
  public final CustomRadioButton txtRadioButton2;

  /**
   * Bound to the view with id R.id.rbDriver.
   */
  @NonNull
  public final CustomRadioButton txtRadioButton3;

  /**
   * Bound to the view with id R.id.rbRating; this layout is the one shown here with a fourth radio
   * button.
   */
  @NonNull
  public final CustomRadioButton txtRadioButton4;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup txtRadioGroup;

  @NonNull
  public final SearchView txtSearch;

  /**
   * Private, so bind is the only way in, and it passes a view only after checking it is non-null.
   */
  private FilterFragmentBranchDriverRatingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame, @NonNull LinearLayout lay,
      @NonNull LayNoDataBinding noData, @NonNull ToolbarBackBinding toolbar,
      @NonNull CustomRadioButton txtRadioButton1, @NonNull CustomRadioButton txtRadioButton2,
      @NonNull CustomRadioButton txtRadioButton3, @NonNull CustomRadioButton txtRadioButton4,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup txtRadioGroup,
      @NonNull SearchView txtSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.lay = lay;
    this.noData = noData;
    this.toolbar = toolbar;
    this.txtRadioButton1 = txtRadioButton1;
    this.txtRadioButton2 = txtRadioButton2;
    this.txtRadioButton3 = txtRadioButton3;
    this.txtRadioButton4 = txtRadioButton4;
    this.recyclerView = recyclerView;
    this.txtRadioGroup = txtRadioGroup;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentBranchDriverRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBranchDriverRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachment left to the addView below;
    // passing true for attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.filter_fragment_branch_driver_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBranchDriverRatingBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so the failure path after the block can name it; only the
    // first missing view in this order is reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root view itself serves as this layout.
      LinearLayout lay = (LinearLayout) rootView;

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested binding checks the children of no_data itself, so a problem inside it surfaces
      // from that call rather than from this method's message.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // From here on, the ids differ from the field names: rbBranch to rbRating fill
      // txtRadioButton1 to txtRadioButton4.
      id = R.id.rbBranch;
      CustomRadioButton txtRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton1 == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton txtRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton2 == null) {
        break missingId;
      }

      id = R.id.rbDriver;
      CustomRadioButton txtRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton3 == null) {
        break missingId;
      }

      id = R.id.rbRating;
      CustomRadioButton txtRadioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtRadioGroup;
      RadioGroup txtRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioGroup == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; each CustomRadioButton argument must
      // stay in the same position as its parameter, since all four share a type.
      return new FilterFragmentBranchDriverRatingBinding((LinearLayout) rootView, appBar, frame, lay,
          binding_noData, binding_toolbar, txtRadioButton1, txtRadioButton2, txtRadioButton3,
          txtRadioButton4, recyclerView, txtRadioGroup, txtSearch);
    }
    // Resolves the failing int id to its full resource name, so a missing rbRating, for example,
    // produces a message with that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
