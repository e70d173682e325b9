/*
 * Gson payload that names one checked order position by its orderPosKey.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

data class CheckedInvoiceTransmitData (
    @SerializedName("orderPosKey")
    val orderPosKey:String
)
