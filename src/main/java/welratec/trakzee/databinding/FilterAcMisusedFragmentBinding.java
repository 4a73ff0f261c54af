/*
 * Binds the filter screen layout R.layout.E2, whose root is a LinearLayout containing an app bar,
 * a toolbar and a no-data block with their own nested bindings, a search text field and a
 * SearchView, a RadioGroup of CustomRadioButton choices, a duration field and a BaseRecyclerView
 * list. The one-argument inflate delegates to the three-argument form, which inflates detached and
 * passes the root to bind. bind finds each required child in order, builds the two nested bindings
 * as it goes, and constructs the binding only when all are present. The root LinearLayout is
 * reachable through both getRoot and the container field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class FilterAcMisusedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  /**
   * The same object as the root view. bind assigns the cast root here instead of looking up a
   * child, so getRoot() and container refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final CustomRadioButton radio1;

  @NonNull
  public final CustomRadioButton radio2;

  @NonNull
  public final CustomRadioButton radio3;

  @NonNull
  public final CustomRadioButton radio4;

  @NonNull
  public final CustomRadioButton radio5;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * A nested binding that LayNoDataBinding.bind builds from the child found under R.id.rv, not a
   * view itself.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatEditText searchText;

  /**
   * A nested binding that ToolbarBackBinding.bind builds from the child found under R.id.Tw.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;
  /**
   * Looked up with R.id.rbCustom, the same ID bind uses for radio4, so both fields come from one
   * ID.
   */
  @NonNull
  public final CustomRadioButton rbCustom;

  @NonNull
  public final AppCompatEditText edDuration;

  @NonNull
  public final LinearLayout layRecycleView;

  /**
   * The parameter order does not follow the field declaration order. Only bind calls this
   * constructor, and its argument list must match this order position by position.
   */
  private FilterAcMisusedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatEditText searchText, @NonNull FrameLayout frame,
      @NonNull LinearLayout container, @NonNull LinearLayout listLayout, @NonNull LayNoDataBinding noData,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton radio1,
      @NonNull CustomRadioButton radio2, @NonNull CustomRadioButton radio3,
      @NonNull CustomRadioButton radio4, @NonNull CustomRadioButton radio5,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView, @NonNull CustomRadioButton rbCustom, @NonNull AppCompatEditText edDuration, @NonNull LinearLayout layRecycleView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchText = searchText;
    this.frame = frame;
    this.container = container;
    this.listLayout = listLayout;
    this.noData = noData;
    this.toolbar = toolbar;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.rbCustom = rbCustom;
    this.edDuration = edDuration;
    this.layRecycleView = layRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAcMisusedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAcMisusedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the new root, which bind needs, and not the
    // parent.
    View view = inflater.inflate(R.layout.E2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must pass a
      // parent.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FilterAcMisusedFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id set to the ID just tried, and every later lookup is
    // skipped. For example, if the search text field is absent, id is R.id.O7 and the exception
    // names it, even if later views are also missing.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.O7;
      AppCompatEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // There is no lookup and no break at this step. The root itself fills container, so this
      // step cannot fail and does not change id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.Vn;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      // Typed as a plain View because only the nested binding needs its contents.
      // LayNoDataBinding.bind is called only after the null check has passed.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      // Like noData, this is found as a View and handed to ToolbarBackBinding.bind only when
      // present.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.rbLimitType;
      CustomRadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      CustomRadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.rbCustom;
      CustomRadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.tA;
      CustomRadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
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

      // Uses the same ID as radio4's lookup above, with the same root, so it finds what that
      // lookup found and gets past this check whenever that one did.
      id = R.id.rbCustom;
      CustomRadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.edDuration;
      AppCompatEditText edDuration = ViewBindings.findChildViewById(rootView, id);
      if (edDuration == null) {
        break missingId;
      }

      id = R.id.layRecycleView;
      LinearLayout layRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (layRecycleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires a LinearLayout root, and the
      // argument order must match the constructor's parameter list.
      return new FilterAcMisusedFragmentBinding((LinearLayout) rootView, appBar, searchText, frame,
          container, listLayout, binding_noData, binding_toolbar, radio1, radio2, radio3, radio4,
          radio5, recyclerView, radioGroup, searchView, rbCustom, edDuration, layRecycleView);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
