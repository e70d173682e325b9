/*
 * Holds an optional list of epId strings; null and empty lists stay distinct.
 */
package de.valvonor.kuechen.core.modules.events.data

data class EventsGeoJsonRequestDto(
    val epIds: List<String>?
)
