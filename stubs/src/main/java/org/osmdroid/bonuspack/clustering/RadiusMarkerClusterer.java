// Stand-in for osmbonuspack's RadiusMarkerClusterer: an overlay that groups its markers lying within a pixel radius of each other into cluster markers, re-grouping when the zoom changes.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import java.util.ArrayList;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public class RadiusMarkerClusterer extends Overlay {
    protected float mAnchorU = Marker.ANCHOR_CENTER;
    protected float mAnchorV = Marker.ANCHOR_CENTER;
    private final ArrayList<Marker> items = new ArrayList<>();
    private ArrayList<StaticCluster> clusters = new ArrayList<>();
    private int radiusInPixels = 100;
    private double lastZoomLevel = -1;

    public RadiusMarkerClusterer(Context ctx) {
        super();
    }

    public void add(Marker marker) {
        items.add(marker);
        invalidate();
    }

    public ArrayList<Marker> getItems() {
        return items;
    }

    public void setRadius(int radius) {
        radiusInPixels = radius;
        invalidate();
    }

    /** Makes the next draw group the markers again. */
    public void invalidate() {
        lastZoomLevel = -1;
    }

    /** Groups the markers: each marker not yet grouped starts a cluster that takes every ungrouped marker within the radius on screen. */
    public ArrayList<StaticCluster> clusterer(MapView mapView) {
        Projection projection = mapView.getProjection();
        ArrayList<Marker> left = new ArrayList<>(items);
        ArrayList<StaticCluster> result = new ArrayList<>();
        Point first = new Point();
        Point other = new Point();
        while (!left.isEmpty()) {
            Marker seed = left.remove(0);
            StaticCluster cluster = new StaticCluster(seed.getPosition());
            cluster.add(seed);
            projection.toPixels(seed.getPosition(), first);
            for (int i = 0; i < left.size(); ) {
                projection.toPixels(left.get(i).getPosition(), other);
                if (Math.hypot(other.x - first.x, other.y - first.y) <= radiusInPixels) {
                    cluster.add(left.remove(i));
                } else {
                    i++;
                }
            }
            result.add(cluster);
        }
        return result;
    }

    /** The marker shown for a cluster of several markers: its size as title, at the cluster's position. */
    public Marker buildClusterMarker(StaticCluster cluster, MapView mapView) {
        Marker m = new Marker(mapView);
        m.setPosition(cluster.getPosition());
        m.setTitle(String.valueOf(cluster.getSize()));
        m.setAnchor(mAnchorU, mAnchorV);
        return m;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) return;
        double zoom = mapView.getZoomLevelDouble();
        if (zoom != lastZoomLevel) {
            clusters = clusterer(mapView);
            for (StaticCluster cluster : clusters) {
                cluster.setMarker(cluster.getSize() == 1 ? cluster.getItem(0) : buildClusterMarker(cluster, mapView));
            }
            lastZoomLevel = zoom;
        }
        for (StaticCluster cluster : clusters) {
            cluster.getMarker().draw(canvas, mapView.getProjection());
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = clusters.size() - 1; i >= 0; i--) {
            if (clusters.get(i).getMarker().onSingleTapConfirmed(event, mapView)) return true;
        }
        return false;
    }
}
