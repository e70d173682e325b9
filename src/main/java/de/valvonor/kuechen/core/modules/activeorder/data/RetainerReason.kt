/*
 * Gson-mapped retainer reason with its key, display value, role and sort order.
 */
package de.valvonor.kuechen.core.modules.activeorder.data

import com.google.gson.annotations.SerializedName

data class RetainerReason(
    @SerializedName("retainerReasonKey")
    val retainerReasonKey: String,
    @SerializedName("value")
    val value: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("sort")
    val sort: Int
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it starts false.
     */
    var isSelected:Boolean=false
}
