package de.valvonor.kuechen.core.modules.questionnaire.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.valvonor.kuechen.core.modules.questionnaire.data.Questionnaire
import kotlinx.coroutines.flow.Flow

@Dao
interface QuestionnaireDao {

    /**
     * context is the key, so at most one row matches; inserting a newer questionnaire replaces it.
     */
    @Query("SELECT * FROM questionnaire WHERE context = :context LIMIT 1")
    fun getQuestionnaireFlow(context: String): Flow<Questionnaire>

    @Query("SELECT * FROM questionnaire")
    fun getAllQuestionnaireFlow(): Flow<List<Questionnaire>>

    /**
     * A row with an existing primary key is overwritten rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(events: Questionnaire)

}
