// Stand-in for osmbonuspack's StaticCluster: markers grouped at one position, with the marker that stands for them on the map.
package org.osmdroid.bonuspack.clustering;

import java.util.ArrayList;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

public class StaticCluster {
    private final ArrayList<Marker> items = new ArrayList<>();
    private final GeoPoint center;
    private Marker marker;

    public StaticCluster(GeoPoint center) {
        this.center = center;
    }

    public boolean add(Marker item) {
        return items.add(item);
    }

    public int getSize() {
        return items.size();
    }

    public Marker getItem(int index) {
        return items.get(index);
    }

    public GeoPoint getPosition() {
        return center;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }
}
