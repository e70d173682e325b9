// Stand-in for Mapbox Maps SDK v9's SymbolLayer: icons and labels for the features of one source.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class SymbolLayer extends Layer {
    private final String sourceId;

    public SymbolLayer(String id, String sourceId) {
        super(id);
        this.sourceId = sourceId;
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    public SymbolLayer withProperties(PropertyValue<?>... propertyValues) {
        for (PropertyValue<?> propertyValue : propertyValues) {
            properties.put(propertyValue.name, propertyValue.value);
        }
        return this;
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }
}
