/*
 * Maps an entry carrying an odata type and an order hint; only orderHint is declared non-null.
 */
package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

data class UserId(
    @SerializedName("@odata.type")
    val odataType: String?,
    @SerializedName("orderHint")
    val orderHint: String
)
