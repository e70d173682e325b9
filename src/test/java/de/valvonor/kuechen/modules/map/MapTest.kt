/*
 * Runs Robolectric tests of the Mapbox map screen on a fixed 360×760 dp xhdpi screen, against a
 * stub server shared by the class. Helpers wait for the MapboxMap until its style has loaded, read
 * its "events" GeoJSON source, move the camera and turn a geographic point into a screen tap.
 * openMap goes from home to the map and waits until the source holds exactly the user's events for
 * the coming month. Each test then checks server coordinates against Room, taps a marker, follows
 * a deep link or opens a cluster. Each ends in the map's nested navigation graph while the main
 * graph stays on the map.
 */
package de.valvonor.kuechen.modules.map

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.storage.EventsDao
import de.valvonor.kuechen.modules.events.EventScreens
import de.valvonor.kuechen.modules.home.items.HomeEventData
import de.valvonor.kuechen.modules.map.markers.MarkerType
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import de.valvonor.kuechen.modules.menu.MenuItem
import de.valvonor.kuechen.modules.events.EventScreens.clickText
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MapTest {

    companion object {
        private const val USER = "max.mustermann@kuechen.example"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = AppRun.stopApp()

    /**
     * getMapAsync hands the map to a callback, so the local variable is filled later; waiting for
     * a non-null style ensures that sources and layers can be queried.
     */
    private fun mapboxMap(activity: MainActivity): MapboxMap {
        var map: MapboxMap? = null
        activity.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        AppRun.idleUntil("the map") { map?.style != null }
        return map!!
    }

    /**
     * The `!!` fails if the style has no "events" source or the source is not a GeoJsonSource.
     */
    private fun events(map: MapboxMap) = map.style!!.getSourceAs<GeoJsonSource>("events")!!

    /**
     * This controller belongs to the map's nested NavHostFragment and is separate from the
     * activity's main controller.
     */
    private fun mapNavController(activity: MainActivity): NavController =
        Navigation.findNavController(activity.findViewById<View>(R.id.mapNavHostFragment))

    /** The user's events from today's midnight to a month from now, as the map shows them. */
    private fun monthsOrderNumbers(): Set<String> {
        // The start must lie strictly after today's midnight and strictly before one month from
        // now, so an event at exactly 00:00 today is left out.
        val now = LocalDateTime.now()
        return (server.events + server.openCustomerServices)
            .filter { it.user == USER && it.start.isAfter(server.today.atStartOfDay()) && it.start.isBefore(now.plusMonths(1)) }
            .map { it.orderNumber() }.toSet()
    }

    private fun tap(activity: MainActivity, map: MapboxMap, point: Point) {
        // The point is converted to pixels with the current camera, so the camera must already
        // show it.
        val at = map.projection.toScreenLocation(LatLng(point.latitude(), point.longitude()))
        val mapView = activity.findViewById<MapView>(R.id.mapView)
        // Down and up share one timestamp and one position, so they form an instant tap at the
        // marker's pixel.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.x, at.y, 0))
        }
    }

    /**
     * A duration of 0 makes the camera jump to the target at once rather than animate.
     */
    private fun moveCamera(map: MapboxMap, point: Point, zoom: Double) =
        map.animateCamera(CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder().target(LatLng(point.latitude(), point.longitude())).zoom(zoom).build()), 0)

    private fun openMap(activity: MainActivity): MapboxMap {
        EventScreens.reachHome(activity)
        EventScreens.openMenu(activity, MenuItem.MAP)
        // Fails unless the MAP menu item leads the main graph to the map fragment.
        assertEquals(R.id.mapFragment, AppRun.currentDestination(activity))
        val map = mapboxMap(activity)
        // The sets are compared, so feature order and duplicates do not matter; the wait lasts
        // until the source holds exactly the month's orders.
        AppRun.idleUntil("this month's events on the map") {
            events(map).querySourceFeatures(null).map { it.getStringProperty("order-id") }.toSet() == monthsOrderNumbers()
        }
        return map
    }

    @Test
    fun theMapShowsThisMonthsEventsWithTheServersCoordinatesAndAMarkerOpensItsDetails() {
        val activity = AppRun.launchMainActivity()
        val map = openMap(activity)

        // the events that came without coordinates got them from the server's geoJson, also in Room
        val placed = server.events.filter { it.orderNumber() in monthsOrderNumbers() && !it.json.getAsJsonObject("geoJson").has("geometry") }
        assertTrue(placed.isNotEmpty())
        // Their coordinates came from a POST to /<segment>/api/events/geoJson.
        assertTrue(server.requestLog.any { Regex("POST /\\w+/api/events/geoJson").containsMatchIn(it) })
        placed.forEach { stored ->
            val coordinates = EventScreens.room { EventScreens.get<EventsDao>().getSingleEvent(stored.eventId()) }!!.geoJSON!!.geometry!!
            // single fails if the order has no feature in the source, or more than one.
            val feature = events(map).querySourceFeatures(null).single { it.getStringProperty("order-id") == stored.orderNumber() }
            val point = feature.geometry() as Point
            // The feature's position must equal the coordinates stored in Room to within 1e-9
            // degrees.
            assertEquals(point.longitude(), coordinates.getLongitude(), 1e-9)
            assertEquals(point.latitude(), coordinates.getLatitude(), 1e-9)
        }

        // a tap on a marker opens its event in the map's own graph
        val chosen = server.events.first { it.orderNumber() == placed.first().orderNumber() }
        val marker = events(map).querySourceFeatures(null).single { it.getStringProperty("order-id") == chosen.orderNumber() }
        // Counts requests that contain the event's details path; it is called again later to count
        // only new requests.
        val detailRequests = { server.requestLog.count { it.contains("/api/events/${chosen.eventId()}") } }
        val requestsBefore = detailRequests()
        // The camera is centred on the marker at zoom 16 before the tap, because tap projects the
        // point with the current camera.
        moveCamera(map, marker.geometry() as Point, 16.0)
        tap(activity, map, marker.geometry() as Point)

        AppRun.idleUntil("the event's details in the map") { mapNavController(activity).currentDestination?.id == R.id.eventDetailsFragment }
        assertEquals(chosen.eventId(), mapNavController(activity).currentBackStackEntry!!.arguments!!.getString("eventId"))
        // The activity's graph stays on the map; the details open only in the nested graph.
        assertEquals(R.id.mapFragment, AppRun.currentDestination(activity))

        // here the details cannot navigate up, so their toolbar offers a refresh, which asks the server again
        val refresh = activity.findViewById<View>(R.id.ivRefresh)
        // Waits for exactly one details request since the baseline and for a refresh button that
        // is shown and has a click listener.
        AppRun.idleUntil("the details loaded") { detailRequests() == requestsBefore + 1 && refresh.isShown && refresh.hasOnClickListeners() }
        refresh.performClick()
        // A second details request shows that refresh asks the server again.
        AppRun.idleUntil("the details reloaded") { detailRequests() == requestsBefore + 2 }
    }

    @Test
    fun theMapsLinkPreselectsItsEvent() {
        val activity = AppRun.launchMainActivity()
        EventScreens.reachHome(activity)
        // Picks one of the user's month events that does not start today and comes from the server
        // with coordinates.
        val chosen = server.events.first { it.user == USER && it.orderNumber() in monthsOrderNumbers() &&
            it.start.toLocalDate() != server.today && it.json.getAsJsonObject("geoJson").has("geometry") }

        // The deep link carries the event's id as the "event" query parameter and is navigated
        // through the main controller.
        EventScreens.mainNavController(activity).navigate(Uri.parse("myapp://map?event=${chosen.eventId()}"))

        AppRun.idleUntil("the linked event's details in the map") {
            AppRun.currentDestination(activity) == R.id.mapFragment &&
                mapNavController(activity).currentDestination?.id == R.id.eventDetailsFragment
        }
        assertEquals(chosen.eventId(), mapNavController(activity).currentBackStackEntry!!.arguments!!.getString("eventId"))
        // the camera closes in on it
        val map = mapboxMap(activity)
        // GeoJSON coordinates are ordered [longitude, latitude], hence index 0 is compared with
        // the camera's longitude.
        val coordinates = chosen.json.getAsJsonObject("geoJson").getAsJsonObject("geometry").getAsJsonArray("coordinates")
        assertEquals(coordinates[0].asDouble, map.cameraPosition.target.longitude, 1e-6)
        assertEquals(coordinates[1].asDouble, map.cameraPosition.target.latitude, 1e-6)
        // The zoom must be exactly 16.
        assertEquals(16.0, map.cameraPosition.zoom, 0.0)
    }

    @Test
    fun aClusterListsItsEventsAndOneOpensItsDetails() {
        val activity = AppRun.launchMainActivity()
        val map = openMap(activity)

        // zoomed out until markers run together into a cluster that no single marker covers
        val singleLayers = MarkerType.values().filter { it != MarkerType.CLUSTER && it != MarkerType.SELECTED_CLUSTER }.map { it.layerId }
        // Tries zoom 14 down to 3 lazily. At each zoom, features with a point_count are candidate
        // clusters; the camera moves onto each one, and it is kept only if no single-marker layer
        // renders at its pixel. first() stops at the first match, leaving the camera on it, and
        // throws if none is found.
        val cluster = (14 downTo 3).asSequence().flatMap { zoom ->
            events(map).renderedFeatures(zoom.toDouble()).filter { it.hasProperty("point_count") }.asSequence().filter { cluster ->
                moveCamera(map, cluster.geometry() as Point, zoom.toDouble())
                val point = cluster.geometry() as Point
                map.queryRenderedFeatures(map.projection.toScreenLocation(LatLng(point.latitude(), point.longitude())), *singleLayers.toTypedArray()).isEmpty()
            }
        }.first()
        // The tap relies on the camera still being centred on the chosen cluster at the zoom where
        // it was found.
        tap(activity, map, cluster.geometry() as Point)
        // Waits for the cluster's list in the nested graph, and also for its "eventIds" argument.
        AppRun.idleUntil("the cluster's list") { mapNavController(activity).currentDestination?.id == R.id.eventListFragment &&
            mapNavController(activity).currentBackStackEntry?.arguments?.getStringArray("eventIds") != null }
        // Asks for up to 100 of the cluster's leaves, starting at offset 0.
        val leaves: List<Feature> = events(map).getClusterLeaves(cluster, 100, 0).features()!!
        val orderNumbers = leaves.map { it.getStringProperty("order-id") }
        val list = activity.findViewById<RecyclerView>(R.id.rvItems)
        // Waits until the list holds as many items as the cluster has leaves, then compares the
        // order ids as sets.
        AppRun.idleUntil("the cluster's events listed") { list.adapter?.itemCount == orderNumbers.size }
        assertEquals(orderNumbers.toSet(), (list.adapter as BaseRecyclerViewAdapter).items.map { (it.data as HomeEventData).orderId }.toSet())

        assertTrue(EventScreens.scrollToText(activity, list, orderNumbers.last()))
        clickText(activity, orderNumbers.last(), list)
        AppRun.idleUntil("the event's details in the map") { mapNavController(activity).currentDestination?.id == R.id.eventDetailsFragment }
        // The tapped order is looked up among both events and open customer services, since a
        // cluster can hold either.
        assertEquals(server.events.plus(server.openCustomerServices).first { it.orderNumber() == orderNumbers.last() }.eventId(),
            mapNavController(activity).currentBackStackEntry!!.arguments!!.getString("eventId"))
    }
}
