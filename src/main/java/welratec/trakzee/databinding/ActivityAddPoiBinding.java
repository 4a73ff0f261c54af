/*
 * Builds a typed handle for the activity_add_poi layout, in which some views are optional. bind
 * looks each view up by ID and fails with a NullPointerException naming the first missing required
 * view. Any missing optional view is left as a null field. The required views are listenButton,
 * mapFragment, poiName, poiRadius, poiShape and poiSpeedUnit; the others, including the toolbar's
 * nested binding, may be null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityAddPoiBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts a root of any view type for this layout.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final AppBarLayout appBar;

  @Nullable
  public final Guideline guideline;

  @NonNull
  public final FloatingActionButton listenButton;

  @NonNull
  public final FrameLayout mapFragment;

  /**
   * Filled from the ID nestedScrollView, which differs from the field name.
   */
  @Nullable
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ReportDetailEditText poiName;

  @NonNull
  public final ReportDetailEditText poiRadius;

  @Nullable
  public final ReportDetailEditText poiSpeedLimit;

  @NonNull
  public final ReportDetailTextView poiShape;

  @NonNull
  public final ReportDetailTextView poiSpeedUnit;

  @Nullable
  public final ReportDetailTextView poiType;

  /**
   * Null when no toolbar view is found, because ToolbarBinding.bind is then skipped.
   */
  @Nullable
  public final ToolbarBinding toolbar;

  private ActivityAddPoiBinding(@NonNull View rootView, @Nullable AppBarLayout appBar,
      @Nullable Guideline guideline, @NonNull FloatingActionButton listenButton,
      @NonNull FrameLayout mapFragment, @Nullable NestedScrollView nestedScroll,
      @NonNull ReportDetailEditText poiName, @NonNull ReportDetailEditText poiRadius,
      @Nullable ReportDetailEditText poiSpeedLimit, @NonNull ReportDetailTextView poiShape,
      @NonNull ReportDetailTextView poiSpeedUnit, @Nullable ReportDetailTextView poiType,
      @Nullable ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.guideline = guideline;
    this.listenButton = listenButton;
    this.mapFragment = mapFragment;
    this.nestedScroll = nestedScroll;
    this.poiName = poiName;
    this.poiRadius = poiRadius;
    this.poiSpeedLimit = poiSpeedLimit;
    this.poiShape = poiShape;
    this.poiSpeedUnit = poiSpeedUnit;
    this.poiType = poiType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done explicitly next, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPoiBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the first required view that is missing;
    // optional views may be absent and stay null.
    int id;
    missingId: {
      // Optional lookups pass the ID directly and never update id, so id only ever holds the ID of
      // a required view.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      id = R.id.listenButton;
      FloatingActionButton listenButton = ViewBindings.findChildViewById(rootView, id);
      if (listenButton == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);

      id = R.id.poiName;
      ReportDetailEditText poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.poiRadius;
      ReportDetailEditText poiRadius = ViewBindings.findChildViewById(rootView, id);
      if (poiRadius == null) {
        break missingId;
      }

      ReportDetailEditText poiSpeedLimit = ViewBindings.findChildViewById(rootView, R.id.poiSpeedLimit);

      id = R.id.poiShape;
      ReportDetailTextView poiShape = ViewBindings.findChildViewById(rootView, id);
      if (poiShape == null) {
        break missingId;
      }

      id = R.id.poiSpeedUnit;
      ReportDetailTextView poiSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (poiSpeedUnit == null) {
        break missingId;
      }

      ReportDetailTextView poiType = ViewBindings.findChildViewById(rootView, R.id.poiType);

      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      // The conditional keeps null out of ToolbarBinding.bind; when the view is absent, the field
      // stays null.
      ToolbarBinding binding_toolbar = toolbar != null ? ToolbarBinding.bind(toolbar) : null;

      // Reached when all required views were found. Optional ones may still be null at this point.
      return new ActivityAddPoiBinding(rootView, appBar, guideline, listenButton,
          mapFragment, nestedScroll, poiName, poiRadius, poiSpeedLimit, poiShape, poiSpeedUnit,
          poiType, binding_toolbar);
    }
    // Converts the failing required ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
