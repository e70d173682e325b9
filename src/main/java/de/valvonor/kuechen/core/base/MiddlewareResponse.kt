/*
 * Gson envelope with an apiVersion plus data read from the data, value or valuelist key.
 */
package de.valvonor.kuechen.core.base

import com.google.gson.annotations.SerializedName

data class MiddlewareResponse<out T>(
        @SerializedName("apiVersion")
        val apiVersion: String?,
        @SerializedName(value = "data", alternate = ["value", "valuelist"])
        val data: T?
)
