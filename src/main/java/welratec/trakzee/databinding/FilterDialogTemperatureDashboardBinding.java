/*
 * Binds the layout R.layout.G2, a LinearLayout root holding an app bar, a toolbar and a no-data
 * block with nested bindings, four CustomRadioButton children in a RadioGroup, a SearchView, a
 * BaseRecyclerView and one more child held as a plain View. Both inflate forms inflate detached
 * and pass the root to bind, which checks every child by ID in order, builds the two nested
 * bindings as it goes, and constructs the binding only when all children are present. The
 * container field and getRoot return the same root LinearLayout.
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

public final class FilterDialogTemperatureDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  /**
   * The root view itself, assigned by casting the root in bind rather than found as a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomRadioButton radio1;

  @NonNull
  public final CustomRadioButton radio2;

  @NonNull
  public final CustomRadioButton radio3;

  @NonNull
  public final CustomRadioButton radio4;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * A nested binding that LayNoDataBinding.bind builds from the child found under R.id.rv.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * A nested binding that ToolbarBackBinding.bind builds from the child found under R.id.Tw.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Typed as a plain View, so the child under R.id.kx0 only has to exist; no particular view class
   * is required of it.
   */
  @NonNull
  public final View contentView;

  /**
   * The parameter order differs from the field order. bind, its only caller, passes arguments in
   * this parameter order.
   */
  private FilterDialogTemperatureDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame, @NonNull LinearLayout container,
      @NonNull LayNoDataBinding noData, @NonNull ToolbarBackBinding toolbar,
      @NonNull CustomRadioButton radio1, @NonNull CustomRadioButton radio2,
      @NonNull CustomRadioButton radio3, @NonNull CustomRadioButton radio4,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView, @NonNull View contentView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.container = container;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.recyclerView = recyclerView;
    this.noData = noData;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogTemperatureDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogTemperatureDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because LayoutInflater returns the parent when it attaches, and bind needs
    // the new root.
    View view = inflater.inflate(R.layout.G2, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, or this call fails.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FilterDialogTemperatureDashboardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // Each failed lookup exits the block with id set to the ID it tried. contentView is checked
    // last, so R.id.kx0 is reported only when every earlier child was found.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // No lookup happens at this step. The root fills container, so this step cannot fail and
      // does not change id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Built only after the null check, so LayNoDataBinding.bind always receives a view that was
      // found.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built the same way, from the view found under R.id.Tw.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.Ny;
      CustomRadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.Ry;
      CustomRadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.dA;
      CustomRadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.tA;
      CustomRadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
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

      id = R.id.kx0;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast requires a LinearLayout root, and
      // the arguments follow the constructor's parameter order.
      return new FilterDialogTemperatureDashboardBinding((LinearLayout) rootView, appBar, frame,
          container, binding_noData, binding_toolbar, radio1, radio2, radio3, radio4, recyclerView,
          radioGroup, searchView, contentView);
    }
    // Converts the failed ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
