/*
 * Binds the R.layout.i3 view tree, whose root is a LinearLayout, to final fields: app bar, frame,
 * toolbar and no-data sub-bindings, one custom radio button, the list, the radio group, the search
 * view and a plain View. inflate creates the tree and hands it to bind. bind checks each child in
 * order and throws on the first one it cannot find, so a returned instance holds no null field.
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

public final class FilterFragmentObjectExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * The single radio button, found by id rbStatus.
   */
  @NonNull
  public final CustomRadioButton radioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Typed only as View, so callers must cast it to reach subclass methods; bind requires only that
   * some view with id kx0 exists.
   */
  @NonNull
  public final View extraView;

  /**
   * Callable only from bind, after every argument has been found and null-checked.
   */
  private FilterFragmentObjectExpiryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout container, @NonNull LayNoDataBinding noData,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton radioButton,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView, @NonNull View extraView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.container = container;
    this.noData = noData;
    this.toolbar = toolbar;
    this.radioButton = radioButton;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentObjectExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentObjectExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView by hand separates attaching from
    // layout-param generation; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.i3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentObjectExpiryBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that the error path can name the view that was not
    // found.
    int id;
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

      // The cast happens here, between the frame and no-data lookups, and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // Checked before the list, radio group and search view, so a missing rbStatus is reported
      // even if those are missing too.
      id = R.id.rbStatus;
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

      id = R.id.RO;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The last check: if only kx0 is absent, the exception message names kx0.
      id = R.id.kx0;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // Argument order follows the constructor signature, and container repeats the cast root
      // passed first.
      return new FilterFragmentObjectExpiryBinding((LinearLayout) rootView, appBar, frameLayout,
          container, binding_noData, binding_toolbar, radioButton, recyclerView, radioGroup,
          searchView, extraView);
    }
    // getResourceName maps the failed id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
