/*
 * Binds the R.layout.j3 view tree, whose root is a LinearLayout, to final typed fields: app bar,
 * text field, frame, toolbar and no-data sub-bindings, seven custom radio buttons, list, radio
 * group, search view and a plain View. The inflate overloads build the tree and pass it to bind.
 * bind resolves the children in a fixed order, wraps two of them in nested bindings, and builds
 * the object only after every view is found. The first missing id raises a NullPointerException
 * that carries that id's resource name.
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

public final class FilterFragmentObjectStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up right after the app bar and before the frame, so a missing w8 is reported ahead of
   * any later view.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout container;

  /**
   * Wraps the child with id rv in its own binding, and callers reach its inner views through that
   * object.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * The seven positional buttons map in order to ids Ny, Ry, fz, gz, dA, eA and tA.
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
  public final CustomRadioButton sixthRadioButton;

  /**
   * seventhRadioButton uses id tA, the same id the object driver binding assigns to its
   * fifthRadioButton.
   */
  @NonNull
  public final CustomRadioButton seventhRadioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Only View is required here, so any view type with id kx0 satisfies the lookup.
   */
  @NonNull
  public final View extraView;

  /**
   * Eighteen arguments in a fixed order that the call in bind must match. Seven of them share the
   * type CustomRadioButton, so the compiler cannot catch a swap between them.
   */
  private FilterFragmentObjectStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatEditText editText,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout container,
      @NonNull LayNoDataBinding noData, @NonNull ToolbarBackBinding toolbar,
      @NonNull CustomRadioButton firstRadioButton, @NonNull CustomRadioButton secondRadioButton,
      @NonNull CustomRadioButton thirdRadioButton, @NonNull CustomRadioButton fourthRadioButton,
      @NonNull CustomRadioButton fifthRadioButton, @NonNull CustomRadioButton sixthRadioButton,
      @NonNull CustomRadioButton seventhRadioButton, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup, @NonNull SearchView searchView, @NonNull View extraView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editText = editText;
    this.frameLayout = frameLayout;
    this.container = container;
    this.noData = noData;
    this.toolbar = toolbar;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
    this.fifthRadioButton = fifthRadioButton;
    this.sixthRadioButton = sixthRadioButton;
    this.seventhRadioButton = seventhRadioButton;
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
  public static FilterFragmentObjectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root: there is no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentObjectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater generate layout params without attaching. The view is
    // attached only by the addView call, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.j3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentObjectStatusBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it identifies the missing view.
    int id;
    // A break from any check skips the constructor call and goes to the exception below.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.w8;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root becomes container here and is passed again as rootView. A root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a null view.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // The seven button lookups run in field order, so the first absent one, from first to
      // seventh, is the one reported.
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

      id = R.id.fz;
      CustomRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.gz;
      CustomRadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadioButton == null) {
        break missingId;
      }

      id = R.id.dA;
      CustomRadioButton fifthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthRadioButton == null) {
        break missingId;
      }

      id = R.id.eA;
      CustomRadioButton sixthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthRadioButton == null) {
        break missingId;
      }

      // The last of the seven buttons. Its id, tA, comes after eA in the check order.
      id = R.id.tA;
      CustomRadioButton seventhRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhRadioButton == null) {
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

      // The final lookup, so a missing kx0 is reported only when every other required view was
      // found.
      id = R.id.kx0;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // Only reached when every check above has passed, so the binding never holds a null view.
      return new FilterFragmentObjectStatusBinding((LinearLayout) rootView, appBar, editText,
          frameLayout, container, binding_noData, binding_toolbar, firstRadioButton,
          secondRadioButton, thirdRadioButton, fourthRadioButton, fifthRadioButton, sixthRadioButton,
          seventhRadioButton, recyclerView, radioGroup, searchView, extraView);
    }
    // Resolves the failed id to its package:type/entry name, for example the name of R.id.w8 if
    // the text field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
