// Stand-in for Mapbox Maps SDK v9's OnMapReadyCallback: receives the map once the MapView has it ready.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
