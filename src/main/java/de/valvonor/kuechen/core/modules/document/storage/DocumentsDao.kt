/*
 * Room DAO that caches documents per event, with Flow and blocking reads, deletes, and inserts
 * that replace rows on key conflict. Two transactional helpers build on these basic queries: one
 * changes a single document's status, and the other merges a server list into the rows stored for
 * an event. The merge keeps the locally tracked progress and file paths, and it keeps uploads that
 * are still in progress when the server does not list them.
 */
package de.valvonor.kuechen.core.modules.document.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface DocumentsDao {

    @Query("SELECT * FROM Documents WHERE eventId = :eventId")
    fun getAllEventDocuments(eventId : String): List<Document>?


    @Query("SELECT * FROM Documents WHERE eventId = :eventId AND documentId = :docFileID LIMIT 1")
    fun getDocument(eventId: String, docFileID : String): Document?

    @Query("SELECT * FROM Documents")
    fun getAllDocuments(): List<Document>

    @Query("SELECT * FROM Documents WHERE eventId = :eventId")
    fun getAllEventDocumentsFlow(eventId : String): Flow<List<Document>>

    @Query("DELETE FROM Documents")
    fun removeDocuments()

    @Query("DELETE FROM Documents WHERE eventId = :eventId")
    fun removeDocumentsById(eventId : String)

    @Update
    suspend fun updateDocument(document: Document)


    @Delete
    fun removeDocument(document: Document)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(documents: List<Document>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(document: Document)

    /**
     * The lookup and the update run in one transaction, so no other write lands between them. A
     * missing document makes this a no-op, and null arguments keep the stored values.
     */
    @Transaction
    suspend fun updateDocument(eventId: String, docFileID: String, newStatus: DocumentStatus, workManagerId: String? = null, filePath: String? = null) {
        getDocument(eventId, docFileID)?.let { document ->
            document.copy(
                progress = newStatus,
                workManagerId = workManagerId ?: document.workManagerId,
                filePath = filePath ?: document.filePath
            )
        }?.let { updateDocument(it) }
    }

    // Replaces the event's documents, keeping local progress and file path of already stored ones
    @Transaction
    suspend fun updateDocuments(eventId : String, documents: List<Document>) {
        // A null result skips the merge entirely. An empty list still proceeds and inserts every
        // incoming document.
        var storedDocuments = getAllEventDocuments(eventId)?: return
        var newList = mutableListOf<Document>()
        var uploadingDocuments = storedDocuments.toMutableList().filter { it.progress.isUploading() }
        documents.forEach{ doc ->
            val storedDocument = storedDocuments.find { it.documentId == doc.documentId }
            if (storedDocument == null) {
                newList.add(doc)
            } else {
                newList.add(doc.copy(progress = storedDocument.progress, filePath = storedDocument.filePath))
            }
        }
        // Stored documents missing from documents are deleted unless still uploading: stored A, B
        // with incoming B, C leaves B (local progress kept) and C.
        removeDocumentsById(eventId)
        // Stored uploading documents that the server already lists are filtered out here, because
        // newList already holds them with their stored progress.
        insert(newList + uploadingDocuments.filter { up -> documents.none { it.documentId == up.documentId } })
    }

    /**
     * Blocking query that returns false for both a null and an empty result.
     */
    fun documentsExistsFor(eventId : String) : Boolean {
        return getAllEventDocuments(eventId)?.isNotEmpty() ?: false
    }
}
