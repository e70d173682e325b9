/*
 * Schedules a one-time background worker to download a document. The job's id is recorded on the
 * document before the job is enqueued.
 */
package de.valvonor.kuechen.modules.events.details

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.modules.document.DownloadDocumentCoroutineWorker
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus

internal suspend fun downloadDocument(document: Document, viewModel: EventDetailsViewModel) {

    // The worker runs only while a network connection is available.
    val constraints: Constraints = Constraints.Builder().setRequiredNetworkType(
        NetworkType.CONNECTED
    ).build()

    // The file extension is passed as its enum ordinal, or as null when the document has none.
    val data = workDataOf(
        DownloadDocumentCoroutineWorker.EXTRA_DOC_FILE_ID to document.docFileId,
        DownloadDocumentCoroutineWorker.EXTRA_FILE_EXT to document.fileExt?.ordinal,
        DownloadDocumentCoroutineWorker.EXTRA_EVENT_ID to document.eventId,
    )

    val request =
        OneTimeWorkRequest.Builder(DownloadDocumentCoroutineWorker::class.java)
            .setConstraints(constraints).setInputData(data).build()
    // Marks the document IN_PROGRESS and stores the request id as a string before enqueueing, so a
    // later cancel can target this exact job.
    viewModel.documentRepository.updateDownloadingStatusOfDocument(
        document.eventId,
        document.docFileId,
        DocumentStatus.IN_PROGRESS,
        request.id.toString()
    )
    WorkManager.getInstance(CoreAppController.getInstance()).enqueue(request)
}
