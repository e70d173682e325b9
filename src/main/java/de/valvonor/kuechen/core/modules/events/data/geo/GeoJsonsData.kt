/*
 * Wraps the nullable list of geo responses under the key geoJsons.
 */
package de.valvonor.kuechen.core.modules.events.data.geo

data class GeoJsonsData(
    val geoJsons: List<EventGeoDataGeoJsonApiResponseDto>?
)
