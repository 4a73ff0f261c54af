/*
 * Declares a LinearLayout root that getRoot returns for the ViewBinding interface, plus public
 * fields for a no-data layout binding, a tree recycler view, a type radio group and a vehicle
 * search view.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.overview.widget.BaseRecyclerView;

public final class FilterFragmentFuelChartBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  public LayNoDataBinding nodata;

  @NonNull
  public BaseRecyclerView treeRecyclerView;

  @NonNull
  public RadioGroup type;

  @NonNull
  public SearchView vehicleSearchview;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
