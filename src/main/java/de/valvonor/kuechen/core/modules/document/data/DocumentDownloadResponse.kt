/*
 * Maps a JSON reply with the capitalized keys DocID, NewFileID and Status to two Long ids and a
 * status string.
 */
package de.valvonor.kuechen.core.modules.document.data

import com.google.gson.annotations.SerializedName

data class DocumentDownloadResponse(
    @SerializedName("DocID") val docID: Long,
    @SerializedName("NewFileID") val newFileID: Long,
    @SerializedName("Status") val status: String
)
