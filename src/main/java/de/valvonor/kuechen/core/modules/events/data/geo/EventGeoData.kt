/*
 * Holds a geometry and its properties, both nullable, bound by Gson to JSON keys.
 */
package de.valvonor.kuechen.core.modules.events.data.geo

import com.google.gson.annotations.SerializedName

data class EventGeoData (
    @SerializedName("geometry") var geometry: Geometry?,
    @SerializedName("properties") var properties: GeoProperties?
)
