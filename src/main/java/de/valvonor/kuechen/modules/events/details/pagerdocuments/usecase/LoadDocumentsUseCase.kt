/*
 * Collects an event's documents from a repository flow and passes them, ordered and grouped by
 * type, to a callback on each emission. A first empty emission, or a forced refresh, triggers one
 * download of types and documents, which arrives as a later emission. Collection runs until
 * removeSubscription cancels the shared job.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments.usecase

import de.valvonor.kuechen.core.modules.document.DocumentRepository
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import java.io.File
import java.util.SortedMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

object LoadDocumentsUseCase {
    /**
     * Each loadDocuments call replaces this job, and removeSubscription cancels the current one.
     */
    private var job: Job? = null

    suspend fun loadDocuments(
        documentRepository: DocumentRepository,
        eventId: String?,
        orderNumber: String?,
        forceUpdate: Boolean = false,
        onDataAvailable: (result: SortedMap<String, List<Document>>) -> Unit
    ) {
        // Without either id nothing is collected and the callback is never called.
        eventId ?: return
        orderNumber ?: return

        // The collector reads and clears both flags, so the download runs at most once per call.
        var retryDownload = true
        var reLoadDocuments = forceUpdate
        job = Job()
        job?.let { localJob ->
            withContext(Dispatchers.IO + localJob) {
                val documentsFlow = documentRepository.getDocuments(eventId = eventId)
                documentsFlow.collectLatest {
                    var documents: List<Document> = it ?: listOf()

                    // && binds before ||, so a forced reload runs even when documents exist, while
                    // an empty list triggers it only while the one retry is unused.
                    if (documents.isNullOrEmpty() && retryDownload || reLoadDocuments) {
                        reLoadDocuments = false
                        retryDownload = false
                        // Types first: storing the documents emits a new list, which cancels this block.
                        documentRepository.loadDocumentTypes()
                        documentRepository.loadAllDocuments(eventId, orderNumber)
                    }
                    // Reset the downloading status of documents without a usable local file
                    documents.forEach { document ->
                        when (val filePath = document.filePath) {
                            null -> documentRepository.updateDownloadingStatusOfDocument(
                                eventId = document.eventId,
                                docFileID = document.docFileId,
                                newStatus = DocumentStatus.NONE,
                                filePath = ""
                            )
                            else -> {
                                // A document still in progress keeps its status even when it has
                                // no file.
                                if (!document.progress.isInProgress() && (filePath.isEmpty() || !File(
                                        filePath
                                    ).exists())
                                ) {
                                    documentRepository.updateDownloadingStatusOfDocument(
                                        eventId = document.eventId,
                                        docFileID = document.docFileId,
                                        newStatus = DocumentStatus.NONE,
                                        filePath = ""
                                    )
                                }
                            }
                        }
                    }
                    // sortedBy is stable, and false sorts before true, so uploading and
                    // upload-error documents move to the front while each group stays newest
                    // first. Documents without a creation date end up last in their group.
                    val orderedDocuments =
                        documents.sortedByDescending { document -> document.fileCreateDate?.millis }
                            .sortedBy { document ->
                                document.progress != DocumentStatus.UPLOADING && document.progress != DocumentStatus.UPLOADING_ERROR
                            }
                    // Keys compare by toString, so a null type sorts as the text "null" among the
                    // others.
                    val sortedMap = orderedDocuments.groupBy { document -> document.documentType }
                        .toSortedMap { key1, key2 ->
                            key1.toString().compareTo(key2.toString())
                        }
                    // A document without a type is kept under a null key, which the list shows as "unknown".
                    @Suppress("UNCHECKED_CAST")
                    onDataAvailable(sortedMap as SortedMap<String, List<Document>>)
                }
            }
        }
    }

    fun removeSubscription() {
        // Cancelling stops the collectLatest loop, and the suspended loadDocuments call ends with
        // a cancellation exception.
        job?.cancel()
        job = null
    }
}
