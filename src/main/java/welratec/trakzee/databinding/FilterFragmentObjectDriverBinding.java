/*
 * Binds the view tree of R.layout.h3, whose root is a LinearLayout, to final typed fields for the
 * app bar, frame, toolbar and no-data sub-bindings, search view, radio group, list and ten custom
 * radio buttons. The inflate overloads create the tree and delegate to bind. bind looks up each
 * child by id in a fixed sequence, and each lookup must succeed before the next one runs. On the
 * first miss it throws a NullPointerException that names that id, and only a complete set of views
 * reaches the private constructor.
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

public final class FilterFragmentObjectDriverBinding implements ViewBinding {
  /**
   * Shared with container: bind casts the same root view once for each of the two fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout container;

  /**
   * A nested binding wrapping the child with id rv, not the view itself.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * The positional buttons firstRadioButton through fifthRadioButton come from ids Ny, Ry, ez, lz
   * and tA, in that order.
   */
  @NonNull
  public final CustomRadioButton firstRadioButton;

  @NonNull
  public final CustomRadioButton secondRadioButton;

  @NonNull
  public final CustomRadioButton thirdRadioButton;

  @NonNull
  public final CustomRadioButton fourthRadioButton;

  @NonNull
  public final CustomRadioButton fifthRadioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;
  /**
   * The five rb fields are resolved by their own ids, and only after the search view has been
   * found. The class therefore exposes ten separate CustomRadioButton references.
   */
  @NonNull
  public final CustomRadioButton rbFilterType;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbVehicle;

  @NonNull
  public final CustomRadioButton rbDriver;

  /**
   * The argument order must match the call at the end of bind. All ten buttons share one type, so
   * swapping two of them would still compile but store the wrong view in each field.
   */
  private FilterFragmentObjectDriverBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout container, @NonNull LayNoDataBinding noData,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton firstRadioButton,
      @NonNull CustomRadioButton secondRadioButton, @NonNull CustomRadioButton thirdRadioButton,
      @NonNull CustomRadioButton fourthRadioButton, @NonNull CustomRadioButton fifthRadioButton,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView, @NonNull CustomRadioButton rbFilterType, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbVehicle, @NonNull CustomRadioButton rbDriver) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.container = container;
    this.noData = noData;
    this.toolbar = toolbar;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
    this.fifthRadioButton = fifthRadioButton;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.rbFilterType = rbFilterType;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbVehicle = rbVehicle;
    this.rbDriver = rbDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentObjectDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentObjectDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below instead of being passed to the inflater, and a
    // non-null parent is still used for layout params; passing true with a null parent makes the
    // addView call fail.
    View root = inflater.inflate(R.layout.h3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentObjectDriverBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, which is the one reported when a lookup
    // fails.
    int id;
    // A break from any check jumps past the return to the error path, so this block finishes
    // normally only by returning a complete binding.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-view message, if the root of h3 is
      // not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The sub-view is wrapped right after its null check, so the nested bind receives only a
      // non-null view.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is handled the same way: found by id Tw, then wrapped in its own
      // binding.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.Ny;
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.Ry;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.ez;
      CustomRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.lz;
      CustomRadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadioButton == null) {
        break missingId;
      }

      // fifthRadioButton is the only button that this class adds beyond the four positional ones
      // in the load sensor chart binding.
      id = R.id.tA;
      CustomRadioButton fifthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthRadioButton == null) {
        break missingId;
      }

      id = R.id.uM;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.AM;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.RO;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Lookups continue after the search view, so a missing rb button is reported only if every
      // earlier view was found.
      id = R.id.rbFilterType;
      CustomRadioButton rbFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterType == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      CustomRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
        break missingId;
      }

      // rbDriver is the last required view. If it is the only one absent, the exception names
      // rbDriver.
      id = R.id.rbDriver;
      CustomRadioButton rbDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups and both nested binds have returned, so none of
      // the arguments here can be null.
      return new FilterFragmentObjectDriverBinding((LinearLayout) rootView, appBar, frameLayout,
          container, binding_noData, binding_toolbar, firstRadioButton, secondRadioButton,
          thirdRadioButton, fourthRadioButton, fifthRadioButton, recyclerView, radioGroup,
          searchView, rbFilterType, rbCompany, rbBranch, rbVehicle, rbDriver);
    }
    // Converts the failed numeric id into its resource name, so the message reads as a layout id
    // and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on the first miss only; later missing views are not checked or reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
