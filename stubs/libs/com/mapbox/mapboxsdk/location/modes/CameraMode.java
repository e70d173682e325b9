// Stand-in for Mapbox Maps SDK v9's CameraMode: how the camera follows the user's position.
package com.mapbox.mapboxsdk.location.modes;

public final class CameraMode {
    public static final int TRACKING = 1;

    private CameraMode() {
    }
}
