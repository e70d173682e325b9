/*
 * Result of PDF import: path and key are null when rejected, and the error defaults to NONE.
 */
package de.valvonor.kuechen.core.utils

data class PdfDocumentResult(val pdfDocumentPath: String?,
                             val uniqueKey: Long?,
                             val pdfDocumentError: PdfDocumentError = PdfDocumentError.NONE)
