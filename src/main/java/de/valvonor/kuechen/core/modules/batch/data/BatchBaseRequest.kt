/*
 * Gson-serialized body that carries every single request sent in one batch call.
 */
package de.valvonor.kuechen.core.modules.batch.data

import com.google.gson.annotations.SerializedName

data class BatchBaseRequest(
    @SerializedName("requests")
    val requests: List<BatchSingleRequest>
)
