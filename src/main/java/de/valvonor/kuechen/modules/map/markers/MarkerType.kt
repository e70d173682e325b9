/*
 * Lists the map marker kinds. Each one pairs a drawable resource with the icon id used in the map
 * style and the id of the layer that draws it.
 */
package de.valvonor.kuechen.modules.map.markers

import de.valvonor.kuechen.R

enum class MarkerType(val image: Int, val layerIconId: String, val layerId: String) {
    ASSEMBLY(
        R.drawable.vd_marker_assembly,
        "Montagetermin",
        "ASSEMBLY"
    ),
    /**
     * Disabled variants carry their own drawable, icon id and layer id, so they can be drawn apart
     * from the active kind.
     */
    ASSEMBLY_DISABLED(
        R.drawable.vd_marker_assembly_disabled,
        "MontageterminDisabled",
        "ASSEMBLY_DISABLED"
    ),
    DELIVERY(
        R.drawable.vd_marker_delivery,
        "Liefertermin",
        "DELIVERY"
    ),
    DELIVERY_DISABLED(
        R.drawable.vd_marker_delivery_disabled,
        "LieferterminDisabled",
        "DELIVERY_DISABLED"
    ),
    CUSTOMER_SERVICE(
        R.drawable.vd_marker_customer_service,
        "Kundendiensttermin",
        "CUSTOMER_SERVICE"
    ),    CUSTOMER_SERVICE_DISABLED(
        R.drawable.vd_marker_customer_service_disabled,
        "KundendienstterminDisabled",
        "CUSTOMER_SERVICE_DISABLED"
    ),
    CLUSTER(
        R.drawable.vd_marker_cluster,
        "Cluster",
        "CLUSTER"
    ),
    /**
     * This reuses the cluster drawable; only its icon and layer ids differ from CLUSTER, which
     * gives it a separate layer.
     */
    SELECTED_CLUSTER(
        R.drawable.vd_marker_cluster,
        "SelectedCluster",
        "SELECTED_CLUSTER"
    )
}
