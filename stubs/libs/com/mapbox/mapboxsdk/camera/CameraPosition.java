// Stand-in for Mapbox Maps SDK v9's CameraPosition: target, zoom, tilt and padding of the map's camera.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
    /** Null, a negative zoom/tilt or a null padding in a built position mean: keep the camera's current value. */
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    /** left, top, right, bottom in pixels */
    public final double[] padding;

    public CameraPosition(LatLng target, double zoom, double tilt, double[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.padding = padding;
    }

    public static final class Builder {
        private LatLng target;
        private double zoom = -1;
        private double tilt = -1;
        private double[] padding;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(double tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder padding(double left, double top, double right, double bottom) {
            this.padding = new double[] {left, top, right, bottom};
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, padding);
        }
    }
}
