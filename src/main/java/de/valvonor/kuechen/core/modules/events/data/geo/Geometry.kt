/*
 * Exposes latitude and longitude from a coordinate list.
 */
package de.valvonor.kuechen.core.modules.events.data.geo

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("coordinates") val coordinates: List<Double>?
) {
    fun getLatitude(): Double {
        // GeoJSON puts longitude first, so latitude is index 1; a missing list or index gives 0.0.
        return coordinates?.getOrNull(1) ?: 0.0
    }
    fun getLongitude(): Double {
        return coordinates?.getOrNull(0) ?: 0.0

    }
}
