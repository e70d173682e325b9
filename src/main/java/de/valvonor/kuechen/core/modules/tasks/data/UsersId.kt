/*
 * Holds one value of a task's assignments map: its odata type, who assigned it, when, and its
 * order hint, all nullable.
 */
package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

data class UsersId(
    @SerializedName("@odata.type")
    val odataType: String?,
    @SerializedName("assignedBy")
    val assignedBy: AssignedBy?,
    @SerializedName("assignedDateTime")
    val assignedDateTime: String?,
    @SerializedName("orderHint")
    val orderHint: String?
)
