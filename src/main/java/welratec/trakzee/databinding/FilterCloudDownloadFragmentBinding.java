/*
 * Binds the filter layout R.layout.F2, whose root is a LinearLayout with an app bar, a toolbar and
 * a no-data block that carry nested bindings, a CustomRadioButton, a RadioGroup and a
 * BaseRecyclerView list. Either inflate form ends in bind, which checks each child by ID in a
 * fixed order, builds the nested bindings from the views it finds, and constructs the binding only
 * once every child is present. The container field and getRoot both return the root LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class FilterCloudDownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  /**
   * Holds the root view itself, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomRadioButton radioButton;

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
  public final ToolbarBackBinding toolbar;

  /**
   * The constructor is private and its parameter order differs from the field order. bind is the
   * only caller, and its arguments follow this order.
   */
  private FilterCloudDownloadFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame, @NonNull LinearLayout container,
      @NonNull LayNoDataBinding noData, @NonNull ToolbarBackBinding toolbar,
      @NonNull CustomRadioButton radioButton, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.container = container;
    this.radioButton = radioButton;
    this.recyclerView = recyclerView;
    this.noData = noData;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCloudDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCloudDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the new root, not the parent, comes back to be bound; attaching is
    // done by hand afterwards.
    View view = inflater.inflate(R.layout.F2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FilterCloudDownloadFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // The first missing child ends the block with id set to the ID that failed. For example, if
    // the toolbar is absent, id is R.id.Tw, and R.id.rbDownloadType and the later IDs are not
    // checked.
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

      // The root fills container directly, so this step cannot break out of the block and leaves
      // id unchanged.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so LayNoDataBinding.bind receives a
      // found view.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built from its found view in the same way.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.rbDownloadType;
      CustomRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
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

      // Runs only after all lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FilterCloudDownloadFragmentBinding((LinearLayout) rootView, appBar, frame,
          container, binding_noData, binding_toolbar, radioButton, recyclerView, radioGroup);
    }
    // Names the missing view by its resource name, obtained from the ID left in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
