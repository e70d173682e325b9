// Stand-in for Mapbox Maps SDK v9's CameraUpdateFactory: camera moves to a position or onto a box.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return mapboxMap -> cameraPosition;
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return mapboxMap -> mapboxMap.getCameraForLatLngBounds(bounds, new int[] {padding, padding, padding, padding});
    }
}
