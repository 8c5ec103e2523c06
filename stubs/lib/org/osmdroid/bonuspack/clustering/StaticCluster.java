// Stand-in for osmdroid bonuspack's org.osmdroid.bonuspack.clustering.StaticCluster (osmbonuspack is served
// by no registry here): a group of markers shown as one, with its centre and its marker on the map.
package org.osmdroid.bonuspack.clustering;

import java.util.ArrayList;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

public class StaticCluster {
    protected final ArrayList<Marker> mItems = new ArrayList<>();
    protected GeoPoint mCenter;
    protected Marker mMarker;

    public StaticCluster(GeoPoint center) {
        mCenter = center;
    }

    public void setPosition(GeoPoint center) { mCenter = center; }

    public GeoPoint getPosition() { return mCenter; }

    public int getSize() { return mItems.size(); }

    public Marker getItem(int index) { return mItems.get(index); }

    public boolean add(Marker t) { return mItems.add(t); }

    public void setMarker(Marker marker) { mMarker = marker; }

    public Marker getMarker() { return mMarker; }

    public BoundingBox getBoundingBox() {
        ArrayList<GeoPoint> points = new ArrayList<>();
        for (Marker m : mItems) points.add(m.getPosition());
        return BoundingBox.fromGeoPoints(points);
    }
}
