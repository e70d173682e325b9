/*
 * Outcome codes for PDF import, where NONE marks success and isFileToBig tests FILE_TOO_BIG.
 */
package de.valvonor.kuechen.core.utils

enum class PdfDocumentError {
    FILE_TOO_BIG,
    COPYING_FILE,
    NONE;

    fun isFileToBig(): Boolean {
        return this == FILE_TOO_BIG
    }
}
