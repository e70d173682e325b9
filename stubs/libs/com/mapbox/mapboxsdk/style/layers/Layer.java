// Stand-in for Mapbox Maps SDK v9's Layer: a named layer with its properties and filter.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import java.util.HashMap;
import java.util.Map;

public abstract class Layer {
    private final String id;
    final Map<String, Object> properties = new HashMap<>();
    Expression filter;

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public abstract String getSourceId();

    /** Whether the layer draws this feature: no filter, or the filter is true for it. */
    public boolean matches(Feature feature, double zoom) {
        return filter == null || Boolean.TRUE.equals(filter.evaluate(feature.properties(), zoom));
    }

    /** The property's value for this feature at this zoom; null when the property is not set. */
    public Object evaluate(String propertyName, Feature feature, double zoom) {
        Object value = properties.get(propertyName);
        return value instanceof Expression ? ((Expression) value).evaluate(feature.properties(), zoom) : value;
    }
}
