/*
 * Gson-mapped pair of Person entries: the sales person and the customer service contact.
 */
package de.valvonor.kuechen.core.modules.events.data.order

import com.google.gson.annotations.SerializedName

data class Employee(
    @SerializedName("salesPerson") val salesPerson: Person?,
    @SerializedName("customerService") val customerService: Person?
)
