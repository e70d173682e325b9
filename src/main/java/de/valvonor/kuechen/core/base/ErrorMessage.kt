/*
 * Gson error body; errorMessage is read from the errorMessage or message key.
 */
package de.valvonor.kuechen.core.base

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
        val state: String?,
        @SerializedName(value = "errorMessage", alternate = ["message"])
        val errorMessage: String? = ""
)
