/*
 * Shows the device location on a Mapbox map. enableLocation builds the marker's look, activates
 * the map's location component with the given style, makes it visible, and then sets the camera to
 * follow the user with a compass-style marker. disableLocation only hides it again.
 */
package de.valvonor.kuechen.modules.map.location

import android.content.Context
import android.graphics.Color

import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

class LocationController(
    private val mapboxMap: MapboxMap,
    val style: Style
) {
    /**
     * Activation has to come before enabling the component and setting its camera and render
     * modes, because the location component rejects those calls until it is activated.
     */
    fun enableLocation(context: Context) {
        val locationComponent = mapboxMap.locationComponent

        // Set up the LocationComponentOptions object
        val locationComponentOptions = LocationComponentOptions.builder(context)
            .elevation(5f)
            .accuracyAlpha(.6f)
            .accuracyColor(Color.WHITE)
            .build()

        // Activate with a built LocationComponentActivationOptions object
        locationComponent.activateLocationComponent(
            LocationComponentActivationOptions.builder(context, style)
                .locationComponentOptions(locationComponentOptions)
                .build()
        )

        // Enable to make component visible
        mapboxMap.locationComponent.setLocationComponentEnabled(true)

        // Set the component's camera mode
        locationComponent.cameraMode = CameraMode.TRACKING

        // Set the component's render mode
        locationComponent
            .renderMode = RenderMode.COMPASS
    }

    fun disableLocation() {
        // This leaves the component activated, and any later enableLocation call activates it
        // again with fresh options.
        mapboxMap.locationComponent.setLocationComponentEnabled(false)
    }
}
