/*
 * Gson-mapped payload for a customer-service complaint about one article, with its affected order
 * positions, chosen error keys, a customer note and an optional internal note.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

/**
 * The property orderPosKey maps to the plural JSON name orderPosKeys.
 */
data class CustomerServiceTransmitData(
    @SerializedName("orderPosKeys")
    val orderPosKey: List<String>,
    @SerializedName("articleKey")
    val articleKey: String,
    @SerializedName("serviceErrorKeys")
    val serviceErrorKeys: List<String>,
    @SerializedName("complaintNote")
    val complaintNote: String,
    @SerializedName("complaintNoteInternal")
    val complaintNoteInternal: String?,
    @SerializedName("customerServiceImages")
    val customerServiceImages: Boolean
)
