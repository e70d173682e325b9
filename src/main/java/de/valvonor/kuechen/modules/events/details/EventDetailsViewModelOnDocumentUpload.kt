/*
 * Records a new document for an event and schedules its upload in the background. It reads the
 * upload key, file path and selected type from the view model, builds the worker's input data and
 * a request that waits for a network connection, then stores a repository row marked UPLOADING.
 * That row carries the request's id, so the request must be built before the row is added. Only
 * after the row exists is the work enqueued and the preview screen told to close.
 */
package de.valvonor.kuechen.modules.events.details

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.modules.document.UploadDocumentCoroutineWorker
import de.valvonor.kuechen.core.modules.document.data.DocumentPreviewExtra
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import de.valvonor.kuechen.core.modules.document.data.FileExtension
import de.valvonor.kuechen.core.utils.Event

internal suspend fun EventDetailsViewModel.uploadDocument(
    previewExtra: DocumentPreviewExtra,
    description: String?,
    eventId: String,
) {
    // Anything that is not a document is sent as an image.
    val fileExtension = if (previewExtra.isDocument()) {
        FileExtension.PDF
    } else {
        FileExtension.IMAGE
    }
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    // The extension is passed by ordinal, so reordering FileExtension would change how already
    // queued work reads this value. The description and type id may be null here.
    val data = workDataOf(
        UploadDocumentCoroutineWorker.EXTRA_DOC_FILE_ID to uploadFileUniqueKey,
        UploadDocumentCoroutineWorker.EXTRA_FILE_EXTENSION to fileExtension.ordinal,
        UploadDocumentCoroutineWorker.EXTRA_DESCRIPTION to description,
        UploadDocumentCoroutineWorker.EXTRA_DOCUMENT_TYPE_ID to selectedDocumentType?.id,
        UploadDocumentCoroutineWorker.EXTRA_EVENT_ID to eventId,
        UploadDocumentCoroutineWorker.EXTRA_FILE_PATH to uploadFilePath,
    )
    val workRequest =
        OneTimeWorkRequestBuilder<UploadDocumentCoroutineWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .build()

    // The repository gets empty strings in place of a null description or path.
    documentRepository.addDocument(
        eventId = eventId,
        docFileID = uploadFileUniqueKey,
        newStatus = DocumentStatus.UPLOADING,
        description = description.orEmpty(),
        workManagerId = workRequest.id.toString(),
        filePath = uploadFilePath.orEmpty(),
        typeId = selectedDocumentType?.id.toString(),
        typeText = selectedDocumentType?.name.orEmpty(),
    )
    WorkManager.getInstance(CoreAppController.getInstance()).enqueue(workRequest)
    // Wrapping the flag in Event makes the close signal a one-time notice for observers.
    emitLD(closeUploadPreviewScreenMLD, Event(true))
}
