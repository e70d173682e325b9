/*
 * Shows events on a Mapbox map, with a motion-layout bottom sheet that hosts its own navigation
 * graph for event details and event lists. onCreateView forwards creation to the MapView and
 * starts the asynchronous map load. Once the style is ready it builds the controllers, asks for
 * location permission and requests the preselected event and the month's events from the view
 * model. LiveData observers merge incoming events into markersController's list and redraw markers
 * for the selected tab. Map taps query the rendered marker layers to open details, open a
 * cluster's list or hide the sheet. markersController.mapboxMap is the map reference shared by
 * these paths, and camera moves do nothing until the style callback sets it.
 */
package de.valvonor.kuechen.modules.map

import android.content.res.Resources
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.fragment.navArgs
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import de.valvonor.kuechen.R
import de.valvonor.kuechen.MapNavGraphDirections
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.base.permissions.Permissions
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.setup.data.MapSetup
import de.valvonor.kuechen.core.utils.extensions.epId
import de.valvonor.kuechen.databinding.FragmentMapBinding
import de.valvonor.kuechen.modules.map.location.LocationController
import de.valvonor.kuechen.modules.map.markers.MarkerType
import de.valvonor.kuechen.modules.map.markers.MarkersController
import de.valvonor.kuechen.utils.extensions.onTabSelected
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapFragment : BaseFragment<FragmentMapBinding>(R.layout.fragment_map, FragmentMapBinding::bind) {

    private val viewModel: MapViewModel by viewModel()
    private val sharedMapViewModel: SharedMapViewModel by sharedViewModel()

    // args
    internal val mapFragmentArgs: MapFragmentArgs by navArgs()

    // controllers
    private var locationController: LocationController? = null
    /**
     * Created on first access and kept for the fragment's lifetime, so it holds the merged event
     * list and the map reference across view-model callbacks and map clicks.
     */
    internal val markersController: MarkersController by lazy { MarkersController() }

    // map navigation
    private var mapNavController: NavController? = null
    /**
     * Container of the nested nav host; if it is missing, mapNavController stays null and every
     * navigate call below does nothing.
     */
    private var fragmentContainer: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The MapView must get onCreate with the saved state before getMapAsync in loadMap is
        // called, so this runs first; the observer is bound to the view lifecycle, not the
        // fragment's.
        binding?.mapView?.onCreate(savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(MapLifecycleObserver(binding?.mapView))
        loadMap()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabsView()

        // If the nested host is absent the method returns early and no graph is set.
        fragmentContainer = binding?.root?.findViewById(R.id.mapNavHostFragment)
        fragmentContainer ?: return
        mapNavController = fragmentContainer?.findNavController()
        mapNavController?.setGraph(R.navigation.map_nav_graph)
    }

    private fun setupTabsView() {
        binding?.tabLayoutMap?.onTabSelected {
            // Markers are redrawn for the tab at the current selected position each time a tab is
            // picked.
            markersController.showMarkers(MapTab.valueOf(binding?.tabLayoutMap?.selectedTabPosition))
        }
    }

    // LIVE DATA SUBSCRIPTIONS
    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        setupViewLifecycleSubscriptionsMapVM()
        setupViewLifecycleSubscriptionsSharedMapVM()
    }

    private fun setupViewLifecycleSubscriptionsMapVM() {
        viewModel.preselectedEventLD.observe(viewLifecycleOwner) { preselectedEventEvent ->
            val preselectedEvent = preselectedEventEvent.contentIfNotConsumed ?: return@observe
            // A preselected event is only handled once, and only when it has coordinates and
            // properties; otherwise nothing is shown.
            preselectedEvent.geoJSON?.geometry?.coordinates ?: return@observe
            preselectedEvent.geoJSON?.properties ?: return@observe

            // The event is merged into the list before selection so that the marker and the
            // order-id lookup can find it.
            onEventsLoaded(listOf(preselectedEvent))
            mapNavController?.navigate(
                MapNavGraphDirections.actionGlobalEventDetails(
                    eventId = preselectedEvent.eventId,
                    openCustomerServiceId = preselectedEvent.openCustomerServiceId
                )
            )
            binding?.motionLayout?.transitionToState(R.id.bottomSheetHalfOpen)
            val latitude = preselectedEvent.geoJSON?.geometry?.getLatitude()
            val longitude = preselectedEvent.geoJSON?.geometry?.getLongitude()
            // zoomIn true sets zoom 16, while the other camera moves keep the current zoom.
            animateCameraToCoordinates(latitude, longitude, true)
            markersController.selectEventOnMap(preselectedEvent)
            markersController.showMarkers(MapTab.valueOf(binding?.tabLayoutMap?.selectedTabPosition))
        }

        // Each batch of events is merged, never replacing earlier ones, and then markers are
        // redrawn for the current tab.
        viewModel.eventsLD.observe(viewLifecycleOwner) { events ->
            onEventsLoaded(events)
            markersController.showMarkers(MapTab.valueOf(binding?.tabLayoutMap?.selectedTabPosition))
        }
    }

    private fun setupViewLifecycleSubscriptionsSharedMapVM() {

        // Closing the sheet from a child screen hides it and clears any marker or cluster
        // selection.
        sharedMapViewModel.closeBottomSheetLD.observe(viewLifecycleOwner) {
            unselectMarker()
        }

        // Centres on the event without zooming or selecting its marker; the event is handled only
        // when not yet consumed.
        sharedMapViewModel.showOnMapEventLD.observe(viewLifecycleOwner) { eventEvent ->
            val event = eventEvent.contentIfNotConsumed ?: return@observe
            binding?.motionLayout?.transitionToState(R.id.bottomSheetHalfOpen)
            val latitude = event.geoJSON?.geometry?.getLatitude()
            val longitude = event.geoJSON?.geometry?.getLongitude()
            animateCameraToCoordinates(latitude, longitude)
        }
    }

    // MAP

    private fun loadMap() {
        binding?.mapView?.getMapAsync { mapboxMap ->

            val mapStyle = "mapbox://styles/mapbox/streets-v11"
            // Everything needing the loaded style happens in this callback;
            // animateCameraToCoordinates reads markersController.mapboxMap, so camera moves
            // requested before this point are skipped.
            mapboxMap.setStyle(mapStyle) { style ->
                mapboxMap.setMaxZoomPreference(MapSetup.getMaxZoomLevel())
                locationController = LocationController(mapboxMap, style)
                markersController.mapboxMap = mapboxMap
                markersController.setMapStyle(style)

                // get user coordinates
                val context = requireContext()
                // Location is enabled only when permission is granted; getContext is checked again
                // because the result can arrive after the fragment detaches.
                Permissions.requestLocationPermission(context) { granted ->
                    if (granted) {
                        locationController?.let { controller ->
                            val context = getContext() ?: return@requestLocationPermission
                            controller.enableLocation(context)
                        }
                        markersController.mapboxMap?.locationComponent?.locationEngine?.getLastLocation(object : LocationEngineCallback<LocationEngineResult> {
                            override fun onSuccess(result: LocationEngineResult?) {
                                // With a deep-link event id the camera is left to the
                                // preselected-event observer; otherwise it frames markers around
                                // the last location, which may be null.
                                val noDeepLinkEventProvided = mapFragmentArgs.eventId == null
                                if (noDeepLinkEventProvided) {
                                    markersController.animateToBoundingBox(result?.lastLocation)
                                }
                            }

                            // Without a known location the bounding box is framed without a
                            // position.
                            override fun onFailure(exception: Exception) {
                                if (mapFragmentArgs.eventId == null) {
                                    markersController.animateToBoundingBox()
                                }
                            }
                        })
                    }
                }

                // Data is requested only after the controllers exist, so the observers find a map
                // and style to draw on.
                viewModel.getPreselectedEventIfAvailable(mapFragmentArgs.eventId)
                viewModel.getEventsOfMonth()
            }

            // Every click is reported as consumed, whatever onMapItemClicked returns.
            mapboxMap.addOnMapClickListener { point ->
                onMapItemClicked(mapboxMap, point)
                true
            }

            // Touches on the sheet container are handed to the motion layout so the sheet can be
            // dragged; false when the binding is gone.
            binding?.flBottomSheet?.setOnTouchListener { _, motionEvent ->
                binding?.motionLayout?.onTouchEvent(motionEvent) ?: false
            }
        }
    }

    /**
     * New events come first and distinctBy keeps the first of each epId, so fresh data replaces
     * older copies. Example: existing [A(1), B(2)] with new [A'(1), C(3)] gives [A', C, B].
     */
    private fun onEventsLoaded(events: List<Event>) {
        markersController.listOfEvents =
            events
                .toMutableList()
                .apply {
                    addAll(markersController.listOfEvents)
                }
                .distinctBy { it.epId }.toMutableList()
    }

    private fun onMapItemClicked(mapboxMap: MapboxMap, point: LatLng): Boolean {

        // Rendered features are queried in screen pixels, so the tapped LatLng is projected first.
        val pointF: PointF = mapboxMap.projection.toScreenLocation(point)

        // check if cluster is already selected
        val selectedClusters: List<Feature> = mapboxMap.queryRenderedFeatures(pointF, MarkerType.SELECTED_CLUSTER.layerId)
        // Tapping the cluster that is already selected leaves the sheet and selection unchanged.
        if (selectedClusters.isNotEmpty()) {
            return false
        }

        // check for selected event orderId
        val selectedEvents: List<Feature> = mapboxMap.queryRenderedFeatures(
            pointF,
            MarkerType.DELIVERY.layerId,
            MarkerType.DELIVERY_DISABLED.layerId,
            MarkerType.ASSEMBLY.layerId,
            MarkerType.ASSEMBLY_DISABLED.layerId,
            MarkerType.CUSTOMER_SERVICE.layerId,
            MarkerType.CUSTOMER_SERVICE_DISABLED.layerId
        )
        when {
            selectedEvents.isNotEmpty() -> {
                // The order-id property links a marker to an event in the list; if none matches,
                // the method returns without hiding the sheet.
                val orderId = selectedEvents[0].getStringProperty("order-id")
                val foundEvent = markersController.getEventFromList(orderId) ?: return false
                mapNavController?.navigate(
                    MapNavGraphDirections.actionGlobalEventDetails(
                        eventId = foundEvent.eventId,
                        openCustomerServiceId = foundEvent.openCustomerServiceId
                    )
                )
                binding?.motionLayout?.transitionToState(R.id.bottomSheetHalfOpen)
                // The tapped feature is marked selected by its order-id value.
                markersController.selectFeature(selectedEvents[0], "order-id")
                // center
                val latitude = foundEvent.geoJSON?.geometry?.getLatitude()
                val longitude = foundEvent.geoJSON?.geometry?.getLongitude()
                animateCameraToCoordinates(latitude, longitude)
                return true
            }

            else -> { // do nothing
            }
        }

        // check if a cluster is available at these coordinates
        val clusters: List<Feature> = mapboxMap.queryRenderedFeatures(pointF, MarkerType.CLUSTER.layerId)
        if (clusters.isNotEmpty()) {
            val source: GeoJsonSource? = mapboxMap.style?.getSource("events") as GeoJsonSource
            (clusters.first().geometry() as? Point)?.let { point ->
                val latitude = point.latitude()
                val longitude = point.longitude()
                animateCameraToCoordinates(latitude, longitude)
            }
            // A cluster without point_count ends here; otherwise all leaves are fetched by using
            // the count as the limit and 0 as the offset, e.g. a cluster of 5 yields up to 5
            // leaves.
            val pointCount = clusters[0].getNumberProperty("point_count") ?: return false
            val result = source?.getClusterLeaves(clusters[0], pointCount.toLong(), 0L)
            val features: List<Feature> = result?.features() ?: return false

            if (features.isNotEmpty()) {
                // Leaves whose order-id has no event in the list are dropped, so the array can be
                // shorter than the cluster.
                val foundEvents = features.mapNotNull { feature ->
                    val orderId = feature.getStringProperty("order-id")
                    return@mapNotNull markersController.getEventFromList(orderId)
                }
                val bundle = Bundle().apply {
                    val orderIds: Array<String?> = foundEvents.map { event -> event.eventId }.toTypedArray()
                    putStringArray("eventIds", orderIds)
                }
                // The bottom sheet restarts at its start destination, with the cluster's event ids
                // as its argument (setGraph with an equal graph would keep the stack and drop them).
                mapNavController?.navigate(R.id.eventListFragment, bundle, navOptions { popUpTo(R.id.map_nav_graph) { inclusive = true } })
                // show cluster insights
                binding?.motionLayout?.transitionToState(R.id.bottomSheetHalfOpen)
                // The cluster is marked selected only after the list is shown; an empty leaf
                // result falls through and hides the sheet.
                markersController.selectClusterFeature(clusters[0])
                return true
            }
        }

        // A tap on an empty area or an unresolved cluster hides the sheet and clears selection.
        unselectMarker()

        return false
    }

    private fun unselectMarker() {
        binding?.motionLayout?.transitionToState(R.id.bottomSheetHidden)
        markersController.unselectAllMarkers()
    }

    // LIFECYCLE
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView keeps its own camera and state, so saved state is forwarded to it.
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    /**
     * A null latitude or longitude falls back to the current camera target, so a missing
     * coordinate keeps that axis in place.
     */
    private fun animateCameraToCoordinates(latitude: Double?, longitude: Double?, zoomIn: Boolean = false) {
        val mapboxMap: MapboxMap? = markersController.mapboxMap
        val cameraPosition: CameraPosition? = mapboxMap?.cameraPosition
        // Does nothing before the style callback has given markersController a map.
        if (cameraPosition == null) return
        // Bottom padding of a quarter of the screen height moves the visual centre upward, above
        // the half-open sheet; a 2400 px screen gives 600 px.
        val position = CameraPosition.Builder()
            .target(LatLng(latitude ?: cameraPosition.target.latitude, longitude ?: cameraPosition.target.longitude))
            .zoom(if (zoomIn) 16.0 else cameraPosition.zoom)
            .tilt(cameraPosition.tilt)
            .padding(0.0, 0.0, 0.0, (Resources.getSystem().displayMetrics.heightPixels / 4).toDouble())
            .build()

        // The camera change is animated over 1000 ms.
        markersController.mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000)
    }
}
