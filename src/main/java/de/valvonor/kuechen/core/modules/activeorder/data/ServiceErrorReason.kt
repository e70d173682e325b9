/*
 * Gson-mapped service error reason with its key and display value.
 */
package de.valvonor.kuechen.core.modules.activeorder.data

import com.google.gson.annotations.SerializedName

data class ServiceErrorReason(
    @SerializedName("serviceErrorKey")
    val serviceErrorKey: String,
    @SerializedName("value")
    val value :String)  {
    /**
     * A body property, so equals and hashCode ignore it.
     */
    var isSelected=false
}
