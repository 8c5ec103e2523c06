// Stand-in for osmdroid bonuspack's org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer (osmbonuspack
// is served by no registry here): groups markers lying within a screen radius of one another and shows
// each group as the cluster icon with its count written on it; a tap on a group zooms to it.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import java.util.ArrayList;
import java.util.Iterator;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class RadiusMarkerClusterer extends MarkerClusterer {
    protected int mMaxClusteringZoomLevel = 17;
    protected int mRadiusInPixels = 100;
    protected double mRadiusInMeters;
    protected Paint mTextPaint;
    private final Context mContext;

    public float mAnchorU = Marker.ANCHOR_CENTER;
    public float mAnchorV = Marker.ANCHOR_BOTTOM;
    public float mTextAnchorU = Marker.ANCHOR_CENTER;
    public float mTextAnchorV = Marker.ANCHOR_CENTER;
    public int mTextPaddingX = 0;
    public int mTextPaddingY = 0;

    public RadiusMarkerClusterer(Context ctx) {
        super();
        mContext = ctx;
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(15 * ctx.getResources().getDisplayMetrics().density);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
    }

    public Paint getTextPaint() { return mTextPaint; }

    public void setRadius(int radius) { mRadiusInPixels = radius; }

    public void setMaxClusteringZoomLevel(int zoom) { mMaxClusteringZoomLevel = zoom; }

    @Override
    public ArrayList<StaticCluster> clusterer(MapView mapView) {
        ArrayList<StaticCluster> clusters = new ArrayList<>();
        convertRadiusToMeters(mapView);
        ArrayList<Marker> left = new ArrayList<>(mItems);
        boolean clustering = mapView.getZoomLevelDouble() <= mMaxClusteringZoomLevel;
        while (!left.isEmpty()) {
            Marker seed = left.remove(0);
            StaticCluster cluster = new StaticCluster(seed.getPosition());
            cluster.add(seed);
            if (clustering) {
                Iterator<Marker> it = left.iterator();
                while (it.hasNext()) {
                    Marker m = it.next();
                    if (seed.getPosition().distanceToAsDouble(m.getPosition()) <= mRadiusInMeters) {
                        cluster.add(m);
                        it.remove();
                    }
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private void convertRadiusToMeters(MapView mapView) {
        int width = Math.max(mapView.getWidth(), 1);
        int height = Math.max(mapView.getHeight(), 1);
        BoundingBox box = mapView.getBoundingBox();
        double screenDiagonalMeters = new GeoPoint(box.getLatNorth(), box.getLonWest())
                .distanceToAsDouble(new GeoPoint(box.getLatSouth(), box.getLonEast()));
        mRadiusInMeters = mRadiusInPixels * screenDiagonalMeters / Math.hypot(width, height);
    }

    @Override
    public Marker buildClusterMarker(StaticCluster cluster, final MapView mapView) {
        Marker marker = new Marker(mapView);
        marker.setPosition(cluster.getPosition());
        marker.setInfoWindow(null);
        marker.setAnchor(mAnchorU, mAnchorV);
        // This stub draws the count on a blank 48 by 48 bitmap when no icon was set; the library's
        // clusterer reads the icon's size directly, so it fails there unless setIcon was called
        // first.
        Bitmap icon = mClusterIcon != null ? mClusterIcon : Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Bitmap finalIcon = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalIcon);
        canvas.drawBitmap(icon, 0, 0, null);
        String text = String.valueOf(cluster.getSize());
        int textHeight = (int) (mTextPaint.descent() + mTextPaint.ascent());
        canvas.drawText(text,
                mTextAnchorU * icon.getWidth() + mTextPaddingX,
                mTextAnchorV * icon.getHeight() - textHeight / 2f + mTextPaddingY,
                mTextPaint);
        marker.setIcon(new BitmapDrawable(mContext.getResources(), finalIcon));
        final BoundingBox bounds = cluster.getBoundingBox();
        marker.setOnMarkerClickListener((m, map) -> {
            map.zoomToBoundingBox(bounds.increaseByScale(1.15f), true);
            return true;
        });
        return marker;
    }

    @Override
    public void renderer(ArrayList<StaticCluster> clusters, Canvas canvas, MapView mapView) {
        for (StaticCluster cluster : clusters) {
            if (cluster.getSize() == 1) {
                cluster.setMarker(cluster.getItem(0));
            } else {
                GeoPoint centre = cluster.getBoundingBox().getCenterWithDateLine();
                cluster.setPosition(centre);
                cluster.setMarker(buildClusterMarker(cluster, mapView));
            }
        }
    }
}
