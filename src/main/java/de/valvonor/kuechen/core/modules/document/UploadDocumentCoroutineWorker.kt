/*
 * Runs as a WorkManager job that uploads one local file as a document for an event. It reads its
 * inputs, loads the event and document type, and Base64-encodes the file into a
 * DocumentUploadRequest. It sends the request through DocumentRepository. On success it rewrites
 * the local document record with the server's ids and reloads the event's documents. On a server
 * error, or an empty reply, it marks the record UPLOADING_ERROR. Missing inputs, an unknown event
 * or an unknown type end the job with failure and leave the status untouched.
 */
package de.valvonor.kuechen.core.modules.document

import android.content.Context
import android.os.Environment
import android.util.Base64

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadField
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadRequest
import de.valvonor.kuechen.core.modules.document.data.FileData
import de.valvonor.kuechen.core.modules.document.data.FileExtension
import de.valvonor.kuechen.core.modules.document.data.FileWrapperObject
import de.valvonor.kuechen.core.modules.document.data.SaveAsDocument
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.utils.extensions.getEpId
import de.valvonor.kuechen.core.utils.extensions.getOrderKey
import de.valvonor.kuechen.core.utils.extensions.getOrderNumber
import de.valvonor.kuechen.core.utils.extensions.getTypeId

import java.io.File

class UploadDocumentCoroutineWorker(
    private val documentRepository: DocumentRepository,
    private val eventsRepository: EventsRepository,
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val eventId = inputData.getString(EXTRA_EVENT_ID) ?: return Result.failure()
        val fileExtension = inputData.getInt(EXTRA_FILE_EXTENSION, 0)
        val description = inputData.getString(EXTRA_DESCRIPTION) ?: return Result.failure()
        val filePath = inputData.getString(EXTRA_FILE_PATH) ?: return Result.failure()
        val event = eventsRepository.getSingleEvent(eventId) ?: return Result.failure()
        val documentTypeId = inputData.getLong(EXTRA_DOCUMENT_TYPE_ID, 0L)
        // The type id arrives as a Long that defaults to 0 when absent, and it is looked up by its
        // string form.
        val documentType =
            documentRepository.getDocumentTypeById(documentTypeId.toString()) ?: return Result.failure()
        val docFileID = inputData.getLong(EXTRA_DOC_FILE_ID, 0L)

        // The whole file is read into memory. Base64.DEFAULT inserts line breaks into the encoded
        // text, which goes inline as bytes with size left null.
        val fileContent = File(filePath).readBytes()
        val base64EncodedContent = Base64.encodeToString(fileContent, Base64.DEFAULT)
        val documentExtension = FileExtension.values()[fileExtension]
        // A missing order key, EP id or type id is sent as an empty string. Every upload is saved
        // as a single document with creator APP.
        val body = DocumentUploadRequest(
            documentTypeId = documentType.id,
            documentDescription = description,
            documentSaveAs = SaveAsDocument.SINGLE,
            fields = DocumentUploadField(
                orderNumber = event.getOrderNumber(),
                orderKey = event.getOrderKey() ?: "",
                epId = event.getEpId() ?: "",
                typeId = event.getTypeId() ?: "",
                label = documentType.name,
                creator = "APP"
            ),
            files = listOf(
                FileWrapperObject(
                    name = docFileID.toString(),
                    filename = filePath.split("/").last(),
                    description = description,
                    file = FileData(
                        mimeType = documentExtension.mimeType,
                        size = null,
                        bytes = base64EncodedContent
                    ),
                    filePath = filePath
                )
            )
        )
        val result = documentRepository.uploadDocument(body)
        if (result is SuccessResponse) {
            // Only the first returned entry is used, and an empty or absent list counts as an
            // upload error.
            val documentDownloadResponse = result.data?.data?.firstOrNull()
                ?: run {
                    documentRepository.updateDownloadingStatusOfDocument(eventId,
                        docFileID.toString(), DocumentStatus.UPLOADING_ERROR)
                    return Result.failure()
                }

            // The local record takes the server's docID and newFileID and is marked
            // DOWNLOAD_FINISHED, still pointing at the local file path.
            documentRepository.updateUploadingDocument(eventId, docFileID.toString(),
                documentDownloadResponse.docID.toString(),
                DocumentStatus.DOWNLOAD_FINISHED, documentDownloadResponse.newFileID.toString(),
                documentExtension, documentType.name, documentType.id.toString(), "APP",
                filePath.split("/").last(), filePath)
            // The event's documents are reloaded only after the record has been updated.
            documentRepository.loadAllDocuments(event.eventId, event.getOrderNumber())
            return Result.success()
        } else if (result is ErrorResponse) {
            // A server error marks the record UPLOADING_ERROR so that the failed upload is visible
            // on the document.
            documentRepository.updateDownloadingStatusOfDocument(eventId,
                docFileID.toString(), DocumentStatus.UPLOADING_ERROR)
            return Result.failure()
        }
        return Result.success()
    }


    companion object {
        /**
         * Resolves names under the app-specific external Downloads directory, not the internal
         * files directory used by the download worker.
         */
        fun getCacheFile(fileName: String): File {
            return File(
                CoreAppController.getInstance()
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                fileName
            )
        }

        const val EXTRA_EVENT_ID = "eventId"
        /**
         * These keys are spelled differently from the download worker's, for example docFileId
         * here and docFileID there, so each worker must be given its own constants.
         */
        const val EXTRA_DOC_FILE_ID = "docFileId"
        const val EXTRA_FILE_EXTENSION = "fileExtension"
        const val EXTRA_FILE_PATH = "filePath"
        const val EXTRA_DESCRIPTION = "description"
        const val EXTRA_DOCUMENT_TYPE_ID = "documentTypeId"

    }
}
