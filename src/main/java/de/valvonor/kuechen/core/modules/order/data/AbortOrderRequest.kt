package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

/**
 * Request to abort an order
 * */
data class AbortOrderRequest(

    @SerializedName("epId")
    val epId: String?,
    @SerializedName("orderKey")
    val orderKey: String?,
    @SerializedName("customerKey")
    val customerKey: String?,
    @SerializedName("data")
    val data: AbortOrderRequestData?
)
