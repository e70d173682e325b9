/*
 * Gson-mapped customer record: names, key, number and ContactOption list, each null when its JSON
 * key is absent.
 */
package de.valvonor.kuechen.core.modules.events.data.order

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("givenname") val givenName: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("customerKey") val customerKey: String?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("customerNumber") val customerNumber: String?,
    @SerializedName("contactsList") val contactsList: List<ContactOption>?
)
