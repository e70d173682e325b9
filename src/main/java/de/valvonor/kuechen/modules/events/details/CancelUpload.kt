/*
 * Cancels a document's queued upload job and then deletes the document record.
 */
package de.valvonor.kuechen.modules.events.details

import androidx.work.WorkManager
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.modules.document.data.Document
import java.util.UUID

internal suspend fun cancelUpload(document: Document, viewModel: EventDetailsViewModel) {
    WorkManager.getInstance(CoreAppController.getInstance()).cancelWorkById(
        UUID.fromString(document.workManagerId)
    )
    // A cancelled download only has its status reset, but a cancelled upload removes the document.
    viewModel.documentRepository.removeDocument(document)
}
