/*
 * Holds typed references to a filter panel whose root is a ConstraintLayout containing three
 * RecyclerViews, a TabLayout, a CardView and a title text. bind looks these up by id in order and
 * throws a NullPointerException naming the first id not found; otherwise it builds the binding
 * through the private constructor. LayLiveTrackingDetailSchoolBinding.bind calls it on its
 * included lay_filter view.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import welratec.trakzee.R;

public final class LayLiveTrackingDetailSchoolFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFilterType;

  @NonNull
  public final RecyclerView rvFilterOptions;

  @NonNull
  public final RecyclerView rvFilterValues;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView filterTitle;

  private LayLiveTrackingDetailSchoolFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFilterType, @NonNull RecyclerView rvFilterOptions,
      @NonNull RecyclerView rvFilterValues,
      @NonNull TabLayout tabLayout, @NonNull CardView cardView,
      @NonNull AppCompatTextView filterTitle) {
    this.rootView = rootView;
    this.rvFilterType = rvFilterType;
    this.rvFilterOptions = rvFilterOptions;
    this.rvFilterValues = rvFilterValues;
    this.tabLayout = tabLayout;
    this.cardView = cardView;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLiveTrackingDetailSchoolFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to that lookup. rv_filter_type is
    // tried first, so it is reported ahead of any other absent view.
    missingId: {
      id = R.id.rv_filter_type;
      RecyclerView rvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterType == null) {
        break missingId;
      }

      id = R.id.rv_filter_options;
      RecyclerView rvFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterOptions == null) {
        break missingId;
      }

      id = R.id.rv_filter_values;
      RecyclerView rvFilterValues = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterValues == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.filter_title;
      AppCompatTextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException even when all six views were found.
      return new LayLiveTrackingDetailSchoolFilterBinding((ConstraintLayout) rootView, rvFilterType,
          rvFilterOptions, rvFilterValues, tabLayout, cardView, filterTitle);
    }
    // The message carries the resource name, for example package:id/tab_layout when the tab row is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
