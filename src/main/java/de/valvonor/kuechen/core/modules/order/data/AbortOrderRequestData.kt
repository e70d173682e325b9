/*
 * Gson-serialized public and internal complaint notes, nested under the data key of an order abort
 * request.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

data class AbortOrderRequestData(
    @SerializedName("complaintNote")
    val complaintNote: String?,
    @SerializedName("complaintNoteInternal")
    val complaintNoteInternal: String?
)
