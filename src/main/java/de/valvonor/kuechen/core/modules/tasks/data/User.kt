/*
 * Minimal JSON user holding only a nullable id read from the id key.
 */
package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id")
    val id: String?
)
