/*
 * Parsed batch reply; each entry's body type is star-projected, so it stays untyped here.
 */
package de.valvonor.kuechen.core.modules.batch.data

import com.google.gson.annotations.SerializedName

data class BatchBaseResponse(
    @SerializedName("responses")
    val responses: List<BatchSingleResponse<*>>
)
