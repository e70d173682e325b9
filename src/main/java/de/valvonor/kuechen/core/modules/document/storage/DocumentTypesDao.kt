/*
 * Room DAO for the DocumentTypes table: a Flow of all rows that emits again when the table
 * changes, lookup by docTypePkey, a full clear, and a bulk insert that replaces rows with equal
 * keys.
 */
package de.valvonor.kuechen.core.modules.document.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.valvonor.kuechen.core.modules.document.data.DocumentType
import kotlinx.coroutines.flow.Flow

@Dao
interface DocumentTypesDao {

    @Query("SELECT * FROM DocumentTypes")
    fun getAllDocumentTypesFlow(): Flow<List<DocumentType>>

    /**
     * Returns null when no type has that key.
     */
    @Query("SELECT * FROM DocumentTypes WHERE docTypePkey = :id")
    fun getDocumentTypeById(id : String): DocumentType?

    @Query("DELETE FROM DocumentTypes")
    fun removeDocumentTypes()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(documents: List<DocumentType>)
}
