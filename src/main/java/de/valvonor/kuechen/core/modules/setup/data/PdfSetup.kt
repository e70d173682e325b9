/*
 * Gson-mapped PDF setup. By default maxFileSize is null, so no size value is set.
 */
package de.valvonor.kuechen.core.modules.setup.data

import com.google.gson.annotations.SerializedName

data class PdfSetup(
    @SerializedName("maxFileSize")
    val maxFileSize: Long?
) {

    companion object {
        fun getDefaultPdf() =
            PdfSetup(
                maxFileSize = null,
            )
    }
}
