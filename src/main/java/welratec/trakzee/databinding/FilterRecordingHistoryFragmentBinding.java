/*
 * Binds a recording-history filter screen to typed fields: an app bar, a frame, a list, a radio
 * group, one custom radio button and nested no-data and toolbar bindings. The inflate methods
 * inflate the layout and call bind. bind resolves the ids in order and throws on the first that is
 * missing. It never builds a partial instance.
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

public final class FilterRecordingHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not a separate child; bind assigns the root view itself, so this equals getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * Comes from R.id.rbRecordingMode, the only radio button this screen binds.
   */
  @NonNull
  public final CustomRadioButton radioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  private FilterRecordingHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout contentLayout, @NonNull LayNoDataBinding layNoData,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull CustomRadioButton radioButton,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.layNoData = layNoData;
    this.toolbarBack = toolbarBack;
    this.radioButton = radioButton;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRecordingHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout attributes on the root element are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRecordingHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root is returned; the optional attach happens on the
    // next lines.
    View root = inflater.inflate(R.layout.filterRecordingHistoryFragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRecordingHistoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first records its id, so on a break id names the first missing view, and the
    // lookups after it are skipped.
    missingId:
    {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a LinearLayout, after appBar
      // and frameLayout were found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.layNoData;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // Wrapped right away, so an exception from the nested bind leaves before toolbarBack is
      // searched.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.rbRecordingMode;
      CustomRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked last, so a missing radio group is reported only when every other id is present.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new FilterRecordingHistoryFragmentBinding((LinearLayout) rootView, appBar, frameLayout,
          contentLayout, binding_layNoData, binding_toolbarBack, radioButton, recyclerView,
          radioGroup);
    }
    // Reached only through a break; the message ends with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
