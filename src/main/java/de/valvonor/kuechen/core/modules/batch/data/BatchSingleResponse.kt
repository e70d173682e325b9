/*
 * One response entry; `out T` makes it covariant, so any typed instance fits
 * BatchSingleResponse<*>.
 */
package de.valvonor.kuechen.core.modules.batch.data

import com.google.gson.annotations.SerializedName

data class BatchSingleResponse<out T>(
    @SerializedName("id")
    val id: String?,
    @SerializedName("body")
    val body: T?
)
