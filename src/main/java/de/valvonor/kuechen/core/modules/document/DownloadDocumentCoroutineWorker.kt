/*
 * Runs as a WorkManager job that fetches one document's bytes through DocumentRepository, saves
 * them to app storage with FileProcessor, and records the result on the document's status. A
 * missing document or event id ends the job with no status change. A failed fetch or save marks
 * the document PRESENT_ERROR.
 */
package de.valvonor.kuechen.core.modules.document

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import de.valvonor.kuechen.core.modules.document.data.FileExtension
import de.valvonor.kuechen.core.utils.FileProcessor

import java.io.File

import org.joda.time.DateTime

class DownloadDocumentCoroutineWorker(
    private val documentRepository: DocumentRepository,
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val docFileID = inputData.getString(EXTRA_DOC_FILE_ID) ?: return Result.failure()
        val eventId = inputData.getString(EXTRA_EVENT_ID) ?: return Result.failure()
        val fileExtension = inputData.getInt(EXTRA_FILE_EXT, 0)
        // The stored int is an ordinal into FileExtension, so a missing key falls back to the
        // first constant, and callers must store the ordinal rather than the extension text.
        val fileExtensionObject = FileExtension.values()[fileExtension]
        val downloadResponseBody =
            documentRepository.getDocumentFile(docFileID) ?: return onDocumentDownloadError(
                eventId,
                docFileID
            )

        // Each pipe in the id becomes an underscore and the current epoch millis is appended, so
        // id a|b gives a_b_<millis>.<extension> and repeat downloads get distinct names.
        val fileName = docFileID.replace("|", "_") + "_" + DateTime.now().millis +
                '.' + fileExtensionObject.extension

        val result = FileProcessor.saveDownloadedFile(fileName,
            applicationContext,
            downloadResponseBody.byteStream()
        )
        // A true first value means the file could not be saved
        if (result.first) {
            return onDocumentDownloadError(eventId, docFileID)
        } else {
            val finalPath = result.second

            // A null workManagerId detaches the finished job from the record, and filePath keeps
            // the location that FileProcessor returned.
            documentRepository.updateDownloadingStatusOfDocument(eventId, docFileID,
                DocumentStatus.DOWNLOAD_FINISHED, workManagerId = null, filePath = finalPath)
            return Result.success()
        }
    }

    private suspend fun onDocumentDownloadError(
        eventId: String,
        docFileID: String
    ): Result {
        documentRepository.updateDownloadingStatusOfDocument(eventId, docFileID,
            DocumentStatus.PRESENT_ERROR)
        return Result.failure()
    }


    companion object {
        /**
         * Resolves a name against the app's internal files directory without checking whether the
         * file exists.
         */
        fun getCacheFile(fileName: String): File {
            return File(CoreAppController.getInstance().filesDir, fileName)
        }

        const val EXTRA_DOC_FILE_ID = "docFileID"
        const val EXTRA_EVENT_ID = "eventId"
        const val EXTRA_FILE_EXT = "fileExt"

    }
}
