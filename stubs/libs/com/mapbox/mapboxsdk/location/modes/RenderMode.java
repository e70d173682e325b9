// Stand-in for Mapbox Maps SDK v9's RenderMode: how the user's position is drawn.
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {
    public static final int COMPASS = 1;

    private RenderMode() {
    }
}
