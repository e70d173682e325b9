/*
 * Describes one file's MIME type, size and content, all carried as nullable strings for JSON.
 */
package de.valvonor.kuechen.core.modules.document.data

import com.google.gson.annotations.SerializedName

data class FileData(
    @SerializedName(value = "mimeType") val mimeType: String?,
    @SerializedName(value = "size") val size: String?,
    @SerializedName(value = "bytes") val bytes: String?
)
