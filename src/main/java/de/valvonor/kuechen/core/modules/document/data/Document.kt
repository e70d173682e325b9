/*
 * Models one document record read from JSON by Gson. It holds where the file lives, its type, its
 * creator and creation time, and several server ids. It also carries local fields for download or
 * upload progress, a work manager id and a file path.
 */
package de.valvonor.kuechen.core.modules.document.data

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every property except docFileId, eventId and progress is nullable. When the constructor is
 * called without them, eventId defaults to an empty string and progress to DocumentStatus.NONE.
 */
data class Document(
    @SerializedName("fileExt") val fileExt: FileExtension?,
    @SerializedName("fileUrl") val fileUrl: String?,
    @SerializedName("documentType") val documentType: String?,
    @SerializedName("documentTypeId") val documentTypeId: String?,
    @SerializedName("ekmLief") val ekmLief: String?,
    @SerializedName("docDesc") val docDesc: String?,
    @SerializedName("fileBelegnr") val fileBelegnr: String?,
    @SerializedName("fileCreateDate") val fileCreateDate: DateTime?,
    @SerializedName("fileCreater") val fileCreater: String?,
    @SerializedName("documentId") val documentId: String?,
    @SerializedName("fileId") val fileId: String?,
    @SerializedName("fileDesc") val fileDesc: String?,
    @SerializedName("ekmPos") val ekmPos: String?,
    @SerializedName("documentTypeName") val documentTypeName: String?,
    @SerializedName("docFileid") val docFileId: String,
    @SerializedName("eventId") val eventId: String = "",
    @SerializedName("downloadProgress") val progress: DocumentStatus = DocumentStatus.NONE,
    @SerializedName("workManagerId") val workManagerId: String?,
    @SerializedName("filePath") val filePath: String?,
    @SerializedName("supplier") val supplier: String?
)
