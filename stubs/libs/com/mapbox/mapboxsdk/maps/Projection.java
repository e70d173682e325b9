// Stand-in for Mapbox Maps SDK v9's Projection: Web Mercator between coordinates and the MapView's pixels.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {
    /** Pixels the whole world spans at zoom 0. */
    static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapboxMap mapboxMap;

    Projection(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = worldSize(camera.zoom);
        double[] center = mapboxMap.visibleCenter();
        double x = (mercatorX(latLng.getLongitude()) - mercatorX(camera.target.getLongitude())) * scale + center[0];
        double y = (mercatorY(latLng.getLatitude()) - mercatorY(camera.target.getLatitude())) * scale + center[1];
        return new PointF((float) x, (float) y);
    }

    /**
     * Package-private here, while the SDK's Projection.fromScreenLocation is public, so only code
     * in this package can turn a screen point back into a coordinate.
     */
    LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = worldSize(camera.zoom);
        double[] center = mapboxMap.visibleCenter();
        double x = mercatorX(camera.target.getLongitude()) + (point.x - center[0]) / scale;
        double y = mercatorY(camera.target.getLatitude()) + (point.y - center[1]) / scale;
        return new LatLng(latitude(y), x * 360 - 180);
    }

    static double worldSize(double zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    /** 0..1 from the antimeridian eastwards */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0..1 from the north edge southwards */
    static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
    }

    static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }
}
