// Stand-in for Mapbox Maps SDK v9's LocationComponentOptions: how the user's position would be drawn.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

public final class LocationComponentOptions {
    final float elevation;
    final float accuracyAlpha;
    final int accuracyColor;

    private LocationComponentOptions(float elevation, float accuracyAlpha, int accuracyColor) {
        this.elevation = elevation;
        this.accuracyAlpha = accuracyAlpha;
        this.accuracyColor = accuracyColor;
    }

    public static Builder builder(Context context) {
        // Ignores the context; Mapbox takes defaults from its theme. Unset values here: elevation
        // 0, alpha 1, color 0.
        return new Builder();
    }

    public static final class Builder {
        private float elevation;
        private float accuracyAlpha = 1f;
        private int accuracyColor;

        public Builder elevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder accuracyAlpha(float accuracyAlpha) {
            this.accuracyAlpha = accuracyAlpha;
            return this;
        }

        public Builder accuracyColor(int accuracyColor) {
            this.accuracyColor = accuracyColor;
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions(elevation, accuracyAlpha, accuracyColor);
        }
    }
}
