/*
 * Pairs a geometry and properties with an epId; every field is nullable, so absent JSON keys leave
 * null.
 */
package de.valvonor.kuechen.core.modules.events.data.geo

import com.google.gson.annotations.SerializedName

data class EventGeoDataGeoJsonApiResponseDto (
    @SerializedName("epId") val  epId: String?,
    @SerializedName("geometry") var geometry: Geometry?,
    @SerializedName("properties") var properties: GeoProperties?
)
