/*
 * Map clustering, zoom and pin type settings are filled by Gson from the annotated JSON keys, with
 * the pinTypes key mapped to pinTypeSetups. getDefaultMap assembles a fallback from the companion
 * constants and the three pin types built by PinTypeSetup. The companion getters ignore any
 * instance and read the current external configuration through CoreAppController.
 */
package de.valvonor.kuechen.core.modules.setup.data

import com.google.gson.annotations.SerializedName
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.utils.extensions.getClusterMaxZoom
import de.valvonor.kuechen.core.utils.extensions.getClusterRadius
import de.valvonor.kuechen.core.utils.extensions.getMaxZoomLevel
import de.valvonor.kuechen.core.utils.extensions.getZoomLevelShowLabel

data class MapSetup(
    @SerializedName("clusterMaxZoom")
    val clusterMaxZoom: Int,
    @SerializedName("clusterRadius")
    val clusterRadius: Int,
    @SerializedName("maxZoomLevel")
    val maxZoomLevel: Double,
    @SerializedName("pinTypes")
    val pinTypeSetups: List<PinTypeSetup>,
    @SerializedName("zoomLevelShowLabel")
    val zoomLevelShowLabel: Int
) {
    companion object {
        /**
         * maxZoomLevel is the only Double among these settings, so this constant and the getter
         * below must stay Double while the other zoom values stay Int.
         */
        const val MAX_ZOOM_LEVEL: Double = 14.0
        const val ZOOM_ON_SHOW_LABEL: Int = 12
        /**
         * In the defaults this equals MAX_ZOOM_LEVEL numerically, both being 14.
         */
        const val CLUSTER_MAX_ZOOM: Int = 14
        const val CLUSTER_RADIUS: Int = 20

        fun getDefaultMap() =
            MapSetup(
                maxZoomLevel = MAX_ZOOM_LEVEL,
                clusterMaxZoom = CLUSTER_MAX_ZOOM,
                clusterRadius = CLUSTER_RADIUS,
                zoomLevelShowLabel = ZOOM_ON_SHOW_LABEL,
                pinTypeSetups = listOf(
                    PinTypeSetup.getDeliveryPinType(),
                    PinTypeSetup.getAssemblyPinType(),
                    PinTypeSetup.getCustomerServicePinType()
                ),
            )

        // The following values are read from the app's current external configuration.
        fun getMaxZoomLevel(): Double =
            CoreAppController.getInstance().externalConfiguration.getMaxZoomLevel()

        /**
         * Each function calls the imported extension of the same name on the configuration, so
         * there is no recursion. Every call reads the configuration again.
         */
        fun getZoomLevelShowLabel(): Int =
            CoreAppController.getInstance().externalConfiguration.getZoomLevelShowLabel()

        fun getClusterMaxZoom(): Int =
            CoreAppController.getInstance().externalConfiguration.getClusterMaxZoom()

        fun getClusterRadius(): Int =
            CoreAppController.getInstance().externalConfiguration.getClusterRadius()
    }
}
