/*
 * Holds a layer source id, source id and icon id with an event category.
 */
package de.valvonor.kuechen.modules.map.markers

import de.valvonor.kuechen.core.modules.events.data.EventCategory

data class SourceLayerInfo (
        val layerSourceId: String,
        val sourceId: String,
        val iconId: String,
        val category: EventCategory,
)
