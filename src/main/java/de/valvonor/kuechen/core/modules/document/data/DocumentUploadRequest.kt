package de.valvonor.kuechen.core.modules.document.data

import com.google.gson.annotations.SerializedName

import de.valvonor.kuechen.core.modules.activeorder.data.TransmitObjectRequest

/**
 *
 * @param[documentTypeId] document type id
 * @param[documentDescription] document description
 * @param[documentSaveAs] how the document is saved, SINGLE by default
 * @param[fields] document upload meta data
 * @param[files] all files of one document
 */
data class DocumentUploadRequest(
    @SerializedName(value = "documentTypeId") val documentTypeId: Long?,
    @SerializedName(value = "documentDescription") val documentDescription: String?,
    @SerializedName(value = "documentSaveAs") val documentSaveAs: SaveAsDocument = SaveAsDocument.SINGLE,
    @SerializedName(value = "fields") val fields: DocumentUploadField,
    @SerializedName(value = "files") val files: List<FileWrapperObject>
) : TransmitObjectRequest
