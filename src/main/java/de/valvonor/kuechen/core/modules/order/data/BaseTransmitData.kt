/*
 * Gson-serialized order transmit payload that carries epId, typeId, the order and customer keys,
 * and a TransmitData object under data. It serves as a TransmitObjectRequest.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitObjectRequest

data class BaseTransmitData(
    @SerializedName("epId")
    val epId: Int,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("orderKey")
    val orderKey: String,
    @SerializedName("customerKey")
    val customerKey: String,
    @SerializedName("data")
    val data: TransmitData
) : TransmitObjectRequest
