// Stand-in for Mapbox Maps SDK v9's Style: keeps the sources, layers (in drawing order) and images given to it.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();

    Style() {
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String id) {
        return (T) sources.get(id);
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            // Throws IllegalStateException for a duplicate id, whereas the SDK throws its
            // CannotAddSourceException.
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public void addImage(String name, Bitmap bitmap) {
        images.put(name, bitmap);
    }

    public void addLayer(Layer layer) {
        // Throws IllegalStateException for a duplicate id, whereas the SDK throws its
        // CannotAddLayerException.
        if (layers.containsKey(layer.getId())) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.put(layer.getId(), layer);
    }

    public boolean removeLayer(String id) {
        return layers.remove(id) != null;
    }

    /** The layer drawn last first: the order in which a tap finds them. */
    List<Layer> layersTopFirst() {
        List<Layer> topFirst = new ArrayList<>(layers.values());
        Collections.reverse(topFirst);
        return topFirst;
    }

    Bitmap image(Object name) {
        return name == null ? null : images.get(name.toString());
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
