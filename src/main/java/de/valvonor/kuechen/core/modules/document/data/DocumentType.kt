/*
 * Holds a mutable document type with name, id and description from JSON, plus an isSelected flag
 * that is false by default.
 */
package de.valvonor.kuechen.core.modules.document.data

import com.google.gson.annotations.SerializedName

data class DocumentType(
    @SerializedName("name") var name: String = "",
    @SerializedName("id") var id: Long = 0,
    @SerializedName("description") var description: String = "",
    var isSelected: Boolean = false
)
