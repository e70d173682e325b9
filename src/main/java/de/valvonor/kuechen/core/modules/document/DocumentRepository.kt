/*
 * Keeps a local cache of documents and document types in step with the remote API and with files
 * on disk. The load methods fetch from the API on the IO dispatcher and write the results into the
 * two DAOs. The get methods hand out DAO flows, so readers observe the cache rather than the
 * network. Download and upload progress is tracked by rewriting cached rows. The removal methods
 * delete both the rows and any local file a row points to. Failed loads are reported through
 * CoreAppController.emitError instead of being thrown.
 */
package de.valvonor.kuechen.core.modules.document

import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.base.UnexpectedNetworkError
import de.valvonor.kuechen.core.common.getTodayDate
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.DocumentDownloadResponse
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import de.valvonor.kuechen.core.modules.document.data.DocumentType
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadRequest
import de.valvonor.kuechen.core.modules.document.data.FileExtension
import de.valvonor.kuechen.core.modules.document.net.DocumentAPI
import de.valvonor.kuechen.core.modules.document.storage.DocumentTypesDao
import de.valvonor.kuechen.core.modules.document.storage.DocumentsDao
import de.valvonor.kuechen.core.utils.FileProcessor

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

class DocumentRepository(
    private val api: DocumentAPI,
    private val cache: DocumentsDao,
    private val documentTypesCache: DocumentTypesDao,
) {


    /**
     * A null orderNumber returns at once, with no request made and the cache left untouched.
     */
    suspend fun loadAllDocuments(eventId: String, orderNumber: String?) = withContext(Dispatchers.IO) {
        if (orderNumber == null) return@withContext

        val response = api.getDocuments(orderNumber = orderNumber)
        if (response is SuccessResponse && response.data != null) {
            // A successful response whose inner list is null becomes an empty list, and that empty
            // list still reaches insert or updateDocuments below.
            val data = response.data.data ?: emptyList()
            // Downloaded documents are bound to the event and start without a download state
            val result = data.map {
                // eventId is overwritten with the event id so these rows are found by the
                // event-based cache queries.
                it.copy(
                    eventId = eventId,
                    progress = DocumentStatus.NONE,
                    workManagerId = null
                )
            }

            // The choice depends on the event only: if the event has no rows yet, they are
            // inserted; otherwise the whole fetched list goes to updateDocuments.
            if (cache.documentsExistsFor(eventId = eventId).not()) {
                cache.insert(result)
            } else {
                cache.updateDocuments(eventId, result)
            }
        } else if (response is UnexpectedNetworkError) {
            CoreAppController.emitError(
                CoreAppController.instance.getGeneralAppError(
                    isNoNetworkException = response.errorCode == ErrorCode.NO_NETWORK_ERROR,
                )
            )
        } else {
            CoreAppController.emitError(CoreAppController.instance.getGeneralAppError())
        }
    }

    /**
     * distinctUntilChanged drops consecutive equal lists from the DAO flow, so collectors skip
     * cache writes that leave this event's rows unchanged.
     */
    suspend fun getDocuments(eventId: String) =
        cache.getAllEventDocumentsFlow(eventId = eventId).distinctUntilChanged()

    suspend fun getDocumentFile(
        docFileID: String
    ): ResponseBody? {
        // Only the body is returned. Unlike the load methods, nothing is emitted on failure, so
        // callers must handle a null result themselves.
        val response = api.getDocumentFile(docFileID = docFileID)

        return response.body()
    }

    suspend fun getDocumentTypes(): Flow<List<DocumentType>> = documentTypesCache.getAllDocumentTypesFlow()

    suspend fun getDocumentTypeById(id: String) = documentTypesCache.getDocumentTypeById(id)

    suspend fun loadDocumentTypes() = withContext(Dispatchers.IO) {
        val response = api.getDocumentTypes()
        if (response is SuccessResponse && response.data != null) {
            val data = response.data.data ?: emptyList()

            // Fetched types are only inserted. Types are never deleted here; that happens only in
            // removeAllFiles.
            documentTypesCache.insert(data)
        } else if (response is UnexpectedNetworkError) {
            CoreAppController.emitError(
                CoreAppController.instance.getGeneralAppError(
                    isNoNetworkException = response.errorCode == ErrorCode.NO_NETWORK_ERROR,
                )
            )
        } else {
            CoreAppController.emitError(CoreAppController.instance.getGeneralAppError())
        }
    }

    suspend fun updateDownloadingStatusOfDocument(
        eventId: String,
        docFileID: String,
        newStatus: DocumentStatus,
        workManagerId: String? = null,
        filePath: String? = null
    ) {
        cache.updateDocument(eventId,
            docFileID = docFileID,
            newStatus,
            workManagerId = workManagerId,
            filePath = filePath)
    }

    /**
     * Builds the row positionally, so the order of arguments must match the Document constructor.
     * The string form of docFileID fills three positions (42 becomes "42" in each), and typeText
     * fills two.
     */
    suspend fun addDocument(eventId: String, docFileID: Long, newStatus: DocumentStatus, description: String, workManagerId: String? = null, filePath: String, typeId: String, typeText: String) {
        val document = Document(
            null,
            null,
            typeText,
            typeId,
            null,
            description,
            null,
            getTodayDate(),
            null,
            docFileID.toString(),
            docFileID.toString(),
            null,
            null,
            typeText,
            docFileID.toString(),
            eventId,
            newStatus,
            workManagerId,
            filePath,
            null
        )
        cache.insert(document)

    }

    suspend fun removeDocument(document: Document) {
        // The row is removed before the file. A null filePath means there is no local file, so
        // only the row goes.
        cache.removeDocument(document)
        document.filePath?.let {
            FileProcessor.deleteFile(it)
        }
    }

    /**
     * The API result is returned unchanged. No cache row is written and no error is emitted here.
     */
    suspend fun uploadDocument(
        documentUploadRequest: DocumentUploadRequest
    ): GenericResponse<MiddlewareResponse<List<DocumentDownloadResponse>>, Unit> = api.uploadFile(documentUploadRequest = documentUploadRequest)

    /**
     * This is not a suspend function, so every DAO call runs on the caller's thread. Files are
     * deleted before the rows are cleared, because their paths are read from those rows.
     */
    fun removeAllFiles() {
        cache.getAllDocuments()
                ?.forEach { document ->
                    document.filePath?.let {
                        val file = File(it)
                        // Missing files are skipped, so a stale path does not stop the loop.
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
        cache.removeDocuments()
        documentTypesCache.removeDocumentTypes()
    }

    suspend fun updateUploadingDocument(
        eventId: String,
        oldDocFileId: String,
        newDocFileId: String,
        documentStatus: DocumentStatus,
        newFileId: String,
        fileExt: FileExtension? = null,
        documentType: String? = null,
        documentTypeId: String? = null,
        fileCreator: String? = null,
        fileDescription: String? = null,
        filePath: String? = null,
    ) {
        // If no cached row matches the old id, the method returns silently.
        val document = cache.getDocument(eventId, oldDocFileId) ?: return
        // The old row is removed before the copy is inserted, so afterwards only the row under
        // newDocFileId remains for this document.
        cache.removeDocument(document)
        // Every optional argument is written as given, so a null argument clears that field on the
        // stored copy. The documentId always follows the new docFileId.
        cache.insert(document.copy(
            docFileId = newDocFileId,
            progress = documentStatus,
            fileId = newFileId,
            fileExt = fileExt,
            documentType = documentType,
            documentTypeId = documentTypeId,
            fileCreater = fileCreator,
            docDesc = fileDescription,
            filePath = filePath,
            documentId = newDocFileId
        ))
    }
}
