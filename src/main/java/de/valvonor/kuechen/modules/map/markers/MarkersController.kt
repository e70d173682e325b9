/*
 * Turns a list of events into GeoJSON features and shows them on a Mapbox style through a
 * clustered "events" source and a one-feature "selected-cluster" source. setMapStyle must run
 * first, since every later style call is a null-safe no-op until a style is stored. showMarkers
 * pushes the current data to both sources and rebuilds the marker layers for the chosen tab. The
 * selection methods change the "selected" property on the features in featureCollection or replace
 * selectedCluster, then call updateMapWithMarkers so the map draws the new state. Assigning
 * listOfEvents rebuilds every feature, so selection flags set on the old features do not carry
 * over.
 */
package de.valvonor.kuechen.modules.map.markers

import android.location.Location
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.all
import com.mapbox.mapboxsdk.style.expressions.Expression.eq
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.has
import com.mapbox.mapboxsdk.style.expressions.Expression.not
import com.mapbox.mapboxsdk.style.expressions.Expression.toBool
import com.mapbox.mapboxsdk.style.expressions.Expression.toString
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.utils.BitmapUtils
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.modules.setup.data.MapSetup
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.modules.map.MapTab
import de.valvonor.kuechen.modules.map.utils.MapDataMapper
import de.valvonor.kuechen.modules.map.utils.MapUtilsFactory

class MarkersController {

    private var style: Style? = null
    var mapboxMap: MapboxMap? = null
    var listOfEvents: MutableList<Event> = mutableListOf()
        set(listOfEvents) {
            field = listOfEvents.toMutableList()
            eventsAsFeatures = MapDataMapper.mapEventsToMarkers(listOfEvents).toMutableList()
            featureCollection = FeatureCollection.fromFeatures(eventsAsFeatures)
        }
    private var eventsAsFeatures: MutableList<Feature> = mutableListOf()

    private var featureCollection: FeatureCollection? = null
    private var selectedCluster: FeatureCollection? = null

    fun showMarkers(mapTab: MapTab) {
        // Sends the current data before the layers are rebuilt, so the new layers draw from it at
        // once.
        style?.getSourceAs<GeoJsonSource>("events")?.setGeoJson(featureCollection)
        style?.getSourceAs<GeoJsonSource>("selected-cluster")?.setGeoJson(selectedCluster)

        // Icons are registered again on each call, and every MarkerType layer id is removed so
        // that only the layers of the chosen tab remain.
        initLayerIcons()
        clearLayersInfo()

        if (mapTab == MapTab.TODAY_EVENTS) {
            showTodayEvents()
        } else {
            showAllEvents()
        }
    }

    /**
     * Matches on the order number, not on eventId. Events without an order never match, and when
     * two events share a number, the first one in the list wins.
     */
    fun getEventFromList(orderId: String): Event? =
        listOfEvents.firstOrNull { it.order?.orderNumber == orderId }

    /**
     * The source ids "events" and "selected-cluster" are the names that showMarkers and
     * updateMapWithMarkers look up later. The events source is built from featureCollection as it
     * is at this call, so events set before this call appear at once.
     */
    fun setMapStyle(style: Style) {
        style.addSource(getGeoJsonSource())
        style.addSource(GeoJsonSource("selected-cluster"))
        this.style = style
    }


    fun animateToBoundingBox(currentLocation: Location? = null) {
        // With zero or one feature the camera does not move. This also keeps first() in the
        // default arguments of the corner helpers from running on an empty list.
        if (eventsAsFeatures.size <= 1) return
        // Without a location the box spans only the features. With a location, the location seeds
        // both corners, so it lies inside the box. Example: location lat 50, lon 8, with features
        // at (51, 9) and (50.5, 8.5), gives northeast (51, 9) and southwest (50, 8).
        val bbox = if (currentLocation == null) {
            LatLngBounds.Builder()
                .include(getNortheastPoint())
                .include(getSouthwestPoint())
                .build()
        } else {
            LatLngBounds.Builder()
                .include(
                    getNortheastPoint(
                        currentLocation.longitude,
                        currentLocation.latitude
                    )
                )
                .include(
                    getSouthwestPoint(
                        currentLocation.longitude,
                        currentLocation.latitude
                    )
                )
                .build()
        }
        // Eases over 2000 ms and keeps 150 px of padding inside the view. Nothing happens while
        // mapboxMap is null.
        mapboxMap?.easeCamera(CameraUpdateFactory.newLatLngBounds(bbox, 150), 2000)
    }

    /**
     * By default the first feature's point seeds the maximum. If that geometry is not a Point, the
     * seed is 0.0. Features that are not points are skipped, so only Point coordinates can raise
     * the values.
     */
    private fun getNortheastPoint(
        currentLocationLongitude: Double = (eventsAsFeatures.first().geometry() as? Point)?.longitude() ?: 0.toDouble(),
        currentLocationLatitude: Double = (eventsAsFeatures.first().geometry() as? Point)?.latitude() ?: 0.toDouble()
    ): LatLng {
        var latNorth = currentLocationLatitude
        var lonNorth = currentLocationLongitude
        eventsAsFeatures
            .mapNotNull { it.geometry() as? Point }
            .forEach {
                if (it.latitude() > latNorth) {
                    latNorth = it.latitude()
                }
                if (it.longitude() > lonNorth) {
                    lonNorth = it.longitude()
                }
            }
        // Only difference is above.
        return LatLng(latNorth, lonNorth)
    }

    /**
     * Mirrors getNortheastPoint but keeps the minimum latitude and longitude, so the two results
     * are the opposite corners of one box.
     */
    private fun getSouthwestPoint(
        currentLocationLongitude: Double = (eventsAsFeatures.first().geometry() as? Point)?.longitude() ?: 0.toDouble(),
        currentLocationLatitude: Double = (eventsAsFeatures.first().geometry() as? Point)?.latitude() ?: 0.toDouble()
    ): LatLng {
        var latSouth = currentLocationLatitude
        var lonSouth = currentLocationLongitude
        eventsAsFeatures
            .mapNotNull { it.geometry() as? Point }
            .forEach {
                if (it.latitude() < latSouth) {
                    latSouth = it.latitude()
                }
                if (it.longitude() < lonSouth) {
                    lonSouth = it.longitude()
                }
            }
        // Only difference is above.
        return LatLng(latSouth, lonSouth)
    }

    /**
     * Clustering makes Mapbox replace nearby features with cluster features that carry
     * "point_count". showAllEvents filters on that property. Cluster zoom and radius come from
     * MapSetup.
     */
    private fun getGeoJsonSource(): GeoJsonSource {
        return GeoJsonSource(
            "events",
            featureCollection,
            GeoJsonOptions()
                .withCluster(true)
                .withClusterMaxZoom(MapSetup.getClusterMaxZoom())
                .withClusterRadius(MapSetup.getClusterRadius())
        )
    }

    private fun initLayerIcons() {
        MarkerType.values().forEach {
            // A drawable that cannot be turned into a bitmap is skipped, so its layer gets no
            // icon.
            val bm = BitmapUtils.getBitmapFromDrawable(getDrawable(it.image)) ?: return@forEach
            style?.addImage(it.layerIconId, bm)
        }
    }

    /**
     * Each category is split into two layers by the "is-today" property. For example, a delivery
     * with is-today false goes only to the DELIVERY_DISABLED layer.
     */
    private fun showTodayEvents() {
        val deliveryLayer = MapUtilsFactory.createSourceLayer(
            MarkerType.DELIVERY,
            all(
                eq(toString(get("id")), EventCategory.DELIVERY.name),
                eq(toBool(get("is-today")), true)
            )
        )
        val deliveryDeactivatedLayer = MapUtilsFactory.createSourceLayer(
            MarkerType.DELIVERY_DISABLED,
            all(
                eq(toString(get("id")), EventCategory.DELIVERY.name),
                eq(toBool(get("is-today")), false)
            )
        )
        val assemblyLayer = MapUtilsFactory.createSourceLayer(
            MarkerType.ASSEMBLY,
            all(
                eq(toString(get("id")), EventCategory.ASSEMBLY.name),
                eq(toBool(get("is-today")), true)
            )
        )
        val assemblyDeactivatedLayer = MapUtilsFactory.createSourceLayer(
            MarkerType.ASSEMBLY_DISABLED,
            all(
                eq(toString(get("id")), EventCategory.ASSEMBLY.name),
                eq(toBool(get("is-today")), false)
            )
        )
        val customerServiceLayer = MapUtilsFactory.createSourceLayer(
            MarkerType.CUSTOMER_SERVICE,
            all(
                eq(toString(get("id")), EventCategory.CUSTOMER_SERVICE.name),
                eq(toBool(get("is-today")), true)
            )
        )
        val customerServiceDeactivatedLayer = MapUtilsFactory.createSourceLayer(
            MarkerType.CUSTOMER_SERVICE_DISABLED,
            all(
                eq(toString(get("id")), EventCategory.CUSTOMER_SERVICE.name),
                eq(toBool(get("is-today")), false)
            )
        )
        val cluster = MapUtilsFactory.createClusterLayer(MarkerType.CLUSTER)
        val selectedCluster = MapUtilsFactory.createClusterLayer(MarkerType.SELECTED_CLUSTER, "selected-cluster")

        // Cluster layers are added first, and each disabled layer is added before its active twin.
        // Mapbox draws later layers on top, so today's markers are drawn above the disabled ones
        // and above the clusters.
        style?.addLayer(cluster)
        style?.addLayer(selectedCluster)

        style?.addLayer(deliveryDeactivatedLayer)
        style?.addLayer(deliveryLayer)
        style?.addLayer(assemblyDeactivatedLayer)
        style?.addLayer(assemblyLayer)
        style?.addLayer(customerServiceDeactivatedLayer)
        style?.addLayer(customerServiceLayer)
    }

    /**
     * Unlike the today tab, each category has a single layer here. Features that have
     * "point_count" are clusters, so they are left out and drawn only by the cluster layer.
     */
    private fun showAllEvents() {
        clearLayersInfo()

        val deliveryLayer = MapUtilsFactory.createSourceLayer(
            MarkerType.DELIVERY,
            all(
                eq(toString(get("id")), EventCategory.DELIVERY.name),
                not(has("point_count"))
            )
        )
        val customerServiceLayer = MapUtilsFactory.createSourceLayer(
            MarkerType.CUSTOMER_SERVICE,
            all(
                eq(toString(get("id")), EventCategory.CUSTOMER_SERVICE.name),
                not(has("point_count"))
            )
        )
        val assemblyLayer = MapUtilsFactory.createSourceLayer(
            MarkerType.ASSEMBLY,
            all(
                eq(toString(get("id")), EventCategory.ASSEMBLY.name),
                not(has("point_count"))
            )
        )
        val cluster = MapUtilsFactory.createClusterLayer(MarkerType.CLUSTER)
        val selectedCluster = MapUtilsFactory.createClusterLayer(MarkerType.SELECTED_CLUSTER, "selected-cluster")

        style?.addLayer(cluster)
        style?.addLayer(selectedCluster)

        style?.addLayer(deliveryLayer)
        style?.addLayer(customerServiceLayer)
        style?.addLayer(assemblyLayer)
    }

    private fun clearLayersInfo() {
        MarkerType.values().forEach { style?.removeLayer(it.layerId) }
    }

    /**
     * Finds the event by its "event-id" property and marks it selected without clearing other
     * flags. If it is not on the map, a new feature is appended to the collection and the event is
     * added to listOfEvents, so getEventFromList can find it later.
     */
    fun selectEventOnMap(event: Event) {
        val features = featureCollection?.features() ?: return
        val eventIsOnMap = features.firstOrNull { feature ->
            feature.getStringProperty("event-id")?.let { it == event.eventId } ?: false
        }
        eventIsOnMap?.properties()?.run { addProperty("selected", true) }
        if (eventIsOnMap == null) {
            val feature = MapDataMapper.mapGeometryToFeature(event, event)
            featureCollection?.features()?.add(feature)
            listOfEvents.add(event)
        }
        updateMapWithMarkers()
    }

    /**
     * Sets "selected" true on each feature whose uniqueId property equals the selected feature's
     * value, and false on the rest. Features without that property keep their flag. If
     * selectedFeature is null or lacks the property, no flags change, but the selected cluster is
     * still cleared and the map refreshed.
     */
    fun selectFeature(selectedFeature: Feature?, uniqueId: String) {
        val features: MutableList<Feature> = featureCollection?.features() ?: return
        features.forEach { feature ->
            feature.getStringProperty(uniqueId)?.let { propertyId ->
                selectedFeature?.getStringProperty(uniqueId)?.let { selectedPropertyId ->
                    if (propertyId == selectedPropertyId) {
                        feature.properties()?.addProperty("selected", true)
                    } else {
                        feature.properties()?.addProperty("selected", false)
                    }
                }
            }
        }
        unselectClusterMarkers()
        updateMapWithMarkers()
    }

    fun selectClusterFeature(selectedFeature: Feature) {
        selectedFeature.properties()?.addProperty("selected", true)
        // Reads "point_count" as a number and writes it back, then shows the feature alone in the
        // selected-cluster source. Event selections are cleared, so only the cluster is
        // highlighted.
        selectedFeature.properties()?.addProperty("point_count", selectedFeature.properties()?.get("point_count")?.asNumber)

        val features: Array<Feature> = arrayOf(selectedFeature)
        selectedCluster = FeatureCollection.fromFeatures(features)

        unselectEventMarkers()
        updateMapWithMarkers()
    }

    fun unselectAllMarkers() {
        unselectEventMarkers()
        unselectClusterMarkers()
        updateMapWithMarkers()
    }

    private fun unselectClusterMarkers() {
        // An empty collection, not null, is stored, so the selected-cluster source is set to show
        // nothing.
        val features: Array<Feature> = arrayOf()
        selectedCluster = FeatureCollection.fromFeatures(features)
    }

    private fun unselectEventMarkers() {
        val features: MutableList<Feature> = featureCollection?.features() ?: return
        features.mapNotNull{ it }
                .forEach { feature ->
                    feature.properties()?.addProperty("selected", false)
                }
    }

    /**
     * Pushes only data. The layers from showMarkers must already exist for the change to appear,
     * and changes to feature properties show only after this call.
     */
    private fun updateMapWithMarkers() {
        style?.getSourceAs<GeoJsonSource>("events")?.setGeoJson(featureCollection)
        style?.getSourceAs<GeoJsonSource>("selected-cluster")?.setGeoJson(selectedCluster)
    }

}
