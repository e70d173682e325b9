/*
 * Gson payload for the invoice checklist, where unloadingDone defaults to true.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

data class InvoiceChecklistTransmitData(
    @SerializedName("unloadingDone")
    private val unloadingDone: Boolean = true
)
