/*
 * Click listener that captures a fragment, a coordinate pair, an address and a vehicle name when
 * built. On each click it hands those values and the clicked view to FindNearByFragment's static
 * item handler.
 */
package welratec.trakzee.main.findnearby;

import android.view.View;

public final class FindNearByClickListener implements View.OnClickListener {
    public final FindNearByFragment fragment;
    public final double latitude;
    public final double longitude;
    public final String address, vehicleName;

    public FindNearByClickListener(FindNearByFragment fragment, double latitude, double longitude, String address, String vehicleName) {
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.vehicleName = vehicleName;
    }
    @Override
    public final void onClick(View view) {
        FindNearByFragment.onNearByItemClicked(this.fragment, this.latitude, this.longitude, this.address, this.vehicleName, view);
    }
}
