/*
 * Lists the download and upload states of a document; Document uses NONE as its default.
 */
package de.valvonor.kuechen.core.modules.document.data

enum class DocumentStatus {
    IN_PROGRESS,
    DOWNLOAD_STARTED,
    DOWNLOAD_FINISHED,
    PRESENT_ERROR,
    UPLOADING,
    UPLOADING_ERROR,
    NONE;

    fun isInProgress() = this == IN_PROGRESS

    /**
     * UPLOADING_ERROR counts as uploading too, so a failed upload stays in this group.
     */
    fun isUploading() = this == UPLOADING || this == UPLOADING_ERROR
}
