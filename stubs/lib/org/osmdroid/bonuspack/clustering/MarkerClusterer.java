// Stand-in for osmdroid bonuspack's org.osmdroid.bonuspack.clustering.MarkerClusterer (osmbonuspack is
// served by no registry here): an overlay that groups its markers again at each zoom level and draws the groups.
package org.osmdroid.bonuspack.clustering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.ListIterator;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public abstract class MarkerClusterer extends Overlay {
    protected ArrayList<Marker> mItems = new ArrayList<>();
    protected ArrayList<StaticCluster> mClusters = new ArrayList<>();
    protected Bitmap mClusterIcon;
    protected int mLastZoomLevel = -1;

    public MarkerClusterer() {
        super();
    }

    public void add(Marker marker) {
        mItems.add(marker);
        mLastZoomLevel = -1;
    }

    public ArrayList<Marker> getItems() { return mItems; }

    /** The picture each cluster's marker is drawn with, under its count. */
    public void setIcon(Bitmap icon) { mClusterIcon = icon; }

    /** Forces the grouping to be made again at the next draw. */
    public void invalidate() { mLastZoomLevel = -1; }

    public abstract ArrayList<StaticCluster> clusterer(MapView mapView);

    public abstract Marker buildClusterMarker(StaticCluster cluster, MapView mapView);

    public abstract void renderer(ArrayList<StaticCluster> clusters, Canvas canvas, MapView mapView);

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) return;
        int zoomLevel = (int) mapView.getZoomLevelDouble();
        if (zoomLevel != mLastZoomLevel && !mapView.isAnimating()) {
            mClusters = clusterer(mapView);
            renderer(mClusters, canvas, mapView);
            mLastZoomLevel = zoomLevel;
        }
        for (StaticCluster cluster : mClusters) {
            Marker marker = cluster.getMarker();
            if (marker != null) marker.draw(canvas, mapView.getProjection());
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        ListIterator<StaticCluster> it = mClusters.listIterator(mClusters.size());
        while (it.hasPrevious()) {
            Marker marker = it.previous().getMarker();
            if (marker != null && marker.onSingleTapConfirmed(event, mapView)) return true;
        }
        return false;
    }

    @Override
    public void onDetach(MapView mapView) {
        for (Marker m : mItems) m.onDetach(mapView);
        mItems.clear();
        mClusters.clear();
    }
}
