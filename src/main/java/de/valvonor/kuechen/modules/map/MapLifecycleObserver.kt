/*
 * Forwards the owner's start, resume, pause, stop and destroy events to a MapView so the map
 * follows that lifecycle. With a null mapView, every call does nothing.
 */
package de.valvonor.kuechen.modules.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.mapbox.mapboxsdk.maps.MapView

class MapLifecycleObserver(private val mapView: MapView?) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        mapView?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mapView?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mapView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        mapView?.onStop()

    }

    /**
     * Despite its name, this runs on ON_DESTROY of whichever lifecycle the observer is registered
     * with.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        mapView?.onDestroy()
    }
}
