/*
 * Cancels a document's queued download job and resets its downloading status to NONE, so the
 * document is no longer shown as downloading.
 */
package de.valvonor.kuechen.modules.events.details

import androidx.work.WorkManager
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import java.util.UUID

internal suspend fun cancelDownload(document: Document, viewModel: EventDetailsViewModel) {
    // UUID.fromString throws if workManagerId is not a valid UUID, and the status reset below is
    // then skipped.
    WorkManager.getInstance(CoreAppController.getInstance()).cancelWorkById(
        UUID.fromString(document.workManagerId)
    )
    viewModel.documentRepository.updateDownloadingStatusOfDocument(
        document.eventId,
        document.docFileId,
        DocumentStatus.NONE
    )
}
