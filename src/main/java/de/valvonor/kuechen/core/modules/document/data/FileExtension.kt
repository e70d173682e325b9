/*
 * Maps each supported file kind to its MIME type and file extension; Gson reads "jpg" or "jpeg" as
 * IMAGE but always writes "jpg".
 */
package de.valvonor.kuechen.core.modules.document.data

import com.google.gson.annotations.SerializedName

enum class FileExtension {
    @SerializedName("jpg", alternate = ["jpeg"]) IMAGE, @SerializedName("pdf") PDF;

    val mimeType get() = when (this) {
        IMAGE -> "image/jpeg"
        PDF -> "application/pdf"
    }
    val extension get() = when (this) {
        IMAGE -> "jpg"
        PDF -> "pdf"
    }
}
