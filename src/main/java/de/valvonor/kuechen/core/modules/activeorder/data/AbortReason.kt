/*
 * Gson maps each JSON field name onto the property of the same name.
 */
package de.valvonor.kuechen.core.modules.activeorder.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and firstStepOnly falls back to false when the constructor omits it.
 */
data class AbortReason(
    @SerializedName("abortReasonKey")
    val abortReasonKey : String?,
    @SerializedName("value")
    val value : String?,
    @SerializedName("firstStepOnly")
    val firstStepOnly : Boolean?=false,
    @SerializedName("role")
    val role: String?,
    @SerializedName("sort")
    val sort: Int?
)
