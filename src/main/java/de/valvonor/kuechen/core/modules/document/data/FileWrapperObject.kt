/*
 * Holds a named file and its description for Gson. filePath is transient, so Gson neither writes
 * nor reads it.
 */
package de.valvonor.kuechen.core.modules.document.data

import com.google.gson.annotations.SerializedName

data class FileWrapperObject(
    @SerializedName("name") val name: String?,
    @SerializedName("filename") val filename: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("file") val file: FileData?,
    @Transient val filePath: String?
)
