/*
 * One entry of a batch request; its id matches the id field of BatchSingleResponse.
 */
package de.valvonor.kuechen.core.modules.batch.data

import com.google.gson.annotations.SerializedName

data class BatchSingleRequest(
    @SerializedName("url")
    val url: String?,
    @SerializedName("method")
    val method: String?,
    @SerializedName("id")
    val id: String?
)
