/*
 * Holds one task read from the JSON list response, with each property bound to its wire key by
 * Gson's SerializedName. Only eTag and percentComplete are declared non-null.
 */
package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

data class GraphTaskValue(

    @SerializedName("createdBy")
    val createdBy: CreatedBy?,
    @SerializedName("@odata.etag")
    val eTag: String,
    @SerializedName("planId")
    val planId: String?,
    @SerializedName("bucketId")
    val bucketId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("orderHint")
    val orderHint: String?,
    @SerializedName("assigneePriority")
    val assigneePriority: String?,
    @SerializedName("createdDateTime")
    val createdDateTime: String?,
    @SerializedName("assignments")
    val assignments: Map<String, UsersId>?,
    @SerializedName("appliedCategories")
    val categories: AppliedCategories? = null,
    @SerializedName("percentComplete")
    val percentComplete: Int,
    @SerializedName("id")
    val id: String?,
)
