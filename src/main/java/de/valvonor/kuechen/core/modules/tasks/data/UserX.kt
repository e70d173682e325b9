/*
 * Same shape as User: a single nullable id bound to the id key.
 */
package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

data class UserX(
    @SerializedName("id")
    val id: String?
)
