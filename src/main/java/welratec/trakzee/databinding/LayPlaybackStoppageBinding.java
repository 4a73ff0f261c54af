package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_playback_stoppage: the stoppage panel of the playback screens, with the
 * vehicle header, the previous and next arrows and the alert and data point lists.
 */
public final class LayPlaybackStoppageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayPlaybackVehicleInfoToolbarStoppageBinding panelVehicleHeader;

  @NonNull
  public final AppCompatImageView previousIcon;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final RecyclerView alertList;

  @NonNull
  public final RecyclerView dataPointList;

  private LayPlaybackStoppageBinding(@NonNull LinearLayout rootView,
      @NonNull LayPlaybackVehicleInfoToolbarStoppageBinding panelVehicleHeader,
      @NonNull AppCompatImageView previousIcon,
      @NonNull AppCompatImageView nextIcon,
      @NonNull RecyclerView alertList,
      @NonNull RecyclerView dataPointList) {
    this.rootView = rootView;
    this.panelVehicleHeader = panelVehicleHeader;
    this.previousIcon = previousIcon;
    this.nextIcon = nextIcon;
    this.alertList = alertList;
    this.dataPointList = dataPointList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_playback_stoppage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackStoppageBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.panelVehicleHeader;
      View panelVehicleHeader = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleHeader == null) {
        break missingId;
      }
      LayPlaybackVehicleInfoToolbarStoppageBinding binding_panelVehicleHeader = LayPlaybackVehicleInfoToolbarStoppageBinding.bind(panelVehicleHeader);

      id = R.id.previousIcon;
      AppCompatImageView previousIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousIcon == null) {
        break missingId;
      }

      id = R.id.nextIcon;
      AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.alertList;
      RecyclerView alertList = ViewBindings.findChildViewById(rootView, id);
      if (alertList == null) {
        break missingId;
      }

      id = R.id.dataPointList;
      RecyclerView dataPointList = ViewBindings.findChildViewById(rootView, id);
      if (dataPointList == null) {
        break missingId;
      }

      return new LayPlaybackStoppageBinding((LinearLayout) rootView, binding_panelVehicleHeader, previousIcon, nextIcon, alertList, dataPointList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
