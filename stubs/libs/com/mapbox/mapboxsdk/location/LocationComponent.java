// Stand-in for Mapbox Maps SDK v9's LocationComponent: the user's position on the map, read through a real LocationEngine.
package com.mapbox.mapboxsdk.location;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineProvider;

public final class LocationComponent {
    private LocationComponentActivationOptions activationOptions;
    private LocationEngine locationEngine;
    private boolean enabled;
    private int cameraMode;
    private int renderMode;

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        activationOptions = options;
        if (locationEngine == null) {
            locationEngine = LocationEngineProvider.getBestLocationEngine(options.context);
        }
    }

    public void setLocationComponentEnabled(boolean enabled) {
        checkActivated();
        // Only stores the flag; Mapbox also starts or stops engine location updates.
        this.enabled = enabled;
    }

    public int getCameraMode() {
        // Reads 0 until a mode is set, where Mapbox starts in CameraMode.NONE.
        return cameraMode;
    }

    public void setCameraMode(int cameraMode) {
        checkActivated();
        this.cameraMode = cameraMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        checkActivated();
        this.renderMode = renderMode;
    }

    /** Null until the component is activated. */
    public LocationEngine getLocationEngine() {
        return locationEngine;
    }

    private void checkActivated() {
        if (activationOptions == null) {
            throw new IllegalStateException("The LocationComponent has to be activated first");
        }
    }
}
