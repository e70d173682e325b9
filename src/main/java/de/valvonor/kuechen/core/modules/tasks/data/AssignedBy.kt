/*
 * Gson mapping of a JSON object with one nullable user field of type UserX.
 */
package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

data class AssignedBy(
    @SerializedName("user")
    val user: UserX?
)
