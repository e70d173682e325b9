// Stand-in for Mapbox Maps SDK v9's PropertyValue: one named layout or paint property of a layer.
package com.mapbox.mapboxsdk.style.layers;

public class PropertyValue<T> {
    public final String name;
    /** A constant or an Expression. */
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
