// Stand-in for Mapbox Maps SDK v9's MapboxMap: camera, style, click listeners and queries answered from what the app gave it.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MapboxMap {
    private final MapView mapView;
    private final Projection projection = new Projection(this);
    private final LocationComponent locationComponent = new LocationComponent();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, null);
    private double maxZoom = 22;
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** The style "loads" on the main thread after this call, as a real style download would. */
    public void setStyle(String uri, Style.OnStyleLoaded onStyleLoaded) {
        // The uri is never read, where Mapbox loads the style from it.
        Style loading = new Style();
        mainHandler.post(() -> {
            if (mapView.isDestroyed()) return;
            style = loading;
            onStyleLoaded.onStyleLoaded(loading);
        });
    }

    public Style getStyle() {
        return style;
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
        moveCamera(cameraPosition);
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves at once: nothing is drawn, so there is nothing to animate. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update.getCameraPosition(this));
    }

    /**
     * Also applies at once, ignoring the duration, where Mapbox eases over durationMs.
     */
    public void easeCamera(CameraUpdate update, int durationMs) {
        moveCamera(update.getCameraPosition(this));
    }

    /** The camera that shows the whole box inside the view less the camera's and the given padding. */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double[] cameraPadding = paddingOrZero();
        double width = mapView.getWidth() - cameraPadding[0] - cameraPadding[2] - padding[0] - padding[2];
        double height = mapView.getHeight() - cameraPadding[1] - cameraPadding[3] - padding[1] - padding[3];
        double west = Projection.mercatorX(bounds.getLonWest()), east = Projection.mercatorX(bounds.getLonEast());
        double north = Projection.mercatorY(bounds.getLatNorth()), south = Projection.mercatorY(bounds.getLatSouth());
        double fit = Math.min(width / ((east - west) * Projection.TILE_SIZE), height / ((south - north) * Projection.TILE_SIZE));
        double zoom = Math.log(fit) / Math.log(2);
        if (!(zoom >= 0)) zoom = 0;
        LatLng center = new LatLng(Projection.latitude((north + south) / 2), (west + east) / 2 * 360 - 180);
        return new CameraPosition(center, Math.min(zoom, maxZoom), cameraPosition.tilt, cameraPosition.padding);
    }

    /** Features of the given layers (all when none given) whose icon covers the point, topmost layer first. */
    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null) return found;
        double zoom = cameraPosition.zoom;
        for (Layer layer : style.layersTopFirst()) {
            if (layerIds.length > 0 && !Arrays.asList(layerIds).contains(layer.getId())) continue;
            Source source = style.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) continue;
            for (Feature feature : ((GeoJsonSource) source).renderedFeatures(zoom)) {
                // Only Point features drawn as icons can be found here; Mapbox also returns lines,
                // fills, circles and text from what it has rendered.
                if (!(feature.geometry() instanceof Point) || !layer.matches(feature, zoom)) continue;
                Bitmap icon = style.image(layer.evaluate("icon-image", feature, zoom));
                if (icon == null) continue;
                Object iconSize = layer.evaluate("icon-size", feature, zoom);
                double scale = iconSize instanceof Number ? ((Number) iconSize).doubleValue() : 1;
                Point at = (Point) feature.geometry();
                PointF screen = projection.toScreenLocation(new LatLng(at.latitude(), at.longitude()));
                // The hit box is centred on the point, which matches Mapbox only for the default
                // icon-anchor center and no icon-offset; neither property is read here.
                if (Math.abs(point.x - screen.x) <= icon.getWidth() * scale / 2
                        && Math.abs(point.y - screen.y) <= icon.getHeight() * scale / 2) {
                    found.add(feature);
                }
            }
        }
        return found;
    }

    /** A tap on the MapView: the listeners are asked in turn until one handles it. */
    boolean onMapClick(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(latLng)) return true;
        }
        return false;
    }

    void moveCamera(CameraPosition position) {
        double zoom = position.zoom >= 0 ? position.zoom : cameraPosition.zoom;
        cameraPosition = new CameraPosition(
                position.target != null ? position.target : cameraPosition.target,
                Math.min(zoom, maxZoom),
                position.tilt >= 0 ? position.tilt : cameraPosition.tilt,
                position.padding != null ? position.padding : cameraPosition.padding);
    }

    /** The pixel the camera target sits at: the middle of the view less the camera's padding. */
    double[] visibleCenter() {
        double[] padding = paddingOrZero();
        return new double[] {
            padding[0] + (mapView.getWidth() - padding[0] - padding[2]) / 2,
            padding[1] + (mapView.getHeight() - padding[1] - padding[3]) / 2
        };
    }

    private double[] paddingOrZero() {
        return cameraPosition.padding != null ? cameraPosition.padding : new double[4];
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }
}
