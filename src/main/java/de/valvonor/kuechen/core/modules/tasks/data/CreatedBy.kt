/*
 * Gson mapping of a JSON object with one nullable user field of type User.
 */
package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

data class CreatedBy(
    @SerializedName("user")
    val user: User?
)
