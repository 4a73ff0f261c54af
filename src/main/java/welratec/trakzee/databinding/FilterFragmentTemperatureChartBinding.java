/*
 * Holds typed references to the view tree of layout u3: an app bar, two edit texts, a frame, an
 * inner content LinearLayout, a search box, a recycler list, a radio group with six radio buttons,
 * and the included no-data and toolbar layouts. The two inflate methods only inflate and then
 * delegate to bind. bind resolves each child by id in a fixed order and gives the results to the
 * private constructor; callers holding an inflated root may call bind directly. A missing child
 * stops binding with a NullPointerException naming its resource. bind casts the root to
 * LinearLayout without a check.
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

public final class FilterFragmentTemperatureChartBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view the owner attaches.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * firstEditText and secondEditText come from ids Q7 and R7, looked up in that order.
   */
  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Same object as rootView, obtained by casting the root. It is not the same as contentLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A separate LinearLayout child found under R.id.Vn; code that wants the inner container should
   * use this field, not linearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Binding of the layout included under R.id.rv, bound before this object is built.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * radioButton1 to radioButton6 hold, in order, the buttons with ids rbBranch, rbCompany,
   * rbDataInterval, rbMinLimit, rbMaxLimit and rbVehicle.
   */
  @NonNull
  public final CustomRadioButton radioButton1;

  @NonNull
  public final CustomRadioButton radioButton2;

  @NonNull
  public final CustomRadioButton radioButton3;

  @NonNull
  public final CustomRadioButton radioButton4;

  @NonNull
  public final CustomRadioButton radioButton5;

  @NonNull
  public final CustomRadioButton radioButton6;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private FilterFragmentTemperatureChartBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatEditText firstEditText,
      @NonNull AppCompatEditText secondEditText, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout contentLayout,
      @NonNull LayNoDataBinding noData, @NonNull ToolbarBackBinding toolbar,
      @NonNull CustomRadioButton radioButton1, @NonNull CustomRadioButton radioButton2,
      @NonNull CustomRadioButton radioButton3, @NonNull CustomRadioButton radioButton4,
      @NonNull CustomRadioButton radioButton5, @NonNull CustomRadioButton radioButton6,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
    this.noData = noData;
    this.toolbar = toolbar;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentTemperatureChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentTemperatureChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return this layout's own root instead of parent. The
    // root is then added by hand if requested, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.u3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentTemperatureChartBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the target id is written to id, so a break on null leaves id pointing at
    // the first missing view and skips the rest.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Q7;
      AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.R7;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout, after the first four
      // lookups have already run.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Unlike linearLayout above, this is a real child lookup and can fail.
      id = R.id.Vn;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included view is found as a plain View and then handed to its binding class, which
      // looks up that layout's own children.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.rbBranch;
      CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rbDataInterval;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rbMinLimit;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rbMaxLimit;
      CustomRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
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

      // Reached only once all sixteen lookups have found their views.
      return new FilterFragmentTemperatureChartBinding((LinearLayout) rootView, appBar,
          firstEditText, secondEditText, frameLayout, linearLayout, contentLayout, binding_noData,
          binding_toolbar, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
          radioButton6, recyclerView, radioGroup, searchView);
    }
    // Maps the int id of the missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
