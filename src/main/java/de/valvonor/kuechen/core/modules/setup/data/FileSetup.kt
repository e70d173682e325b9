/*
 * Wraps PDF settings from the "pdf" key; defaultFile builds a fresh instance on each access.
 */
package de.valvonor.kuechen.core.modules.setup.data

import com.google.gson.annotations.SerializedName

data class FileSetup(
    @SerializedName("pdf")
    val pdfSetup: PdfSetup
) {

    companion object {

        val defaultFile
            get() = FileSetup(PdfSetup.getDefaultPdf())

    }

}
