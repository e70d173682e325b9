/*
 * Room data access for the eventArticles table: batch replace-inserts, deletes of all rows or one
 * epId's rows, and lookup of a single row by epId and article number.
 */
package de.valvonor.kuechen.core.modules.events.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer

@Dao
interface EventArticlesDao {

    @Query("DELETE FROM eventArticles")
    fun deleteEventArticles()

    /**
     * Runs the batch in one transaction, and any row that conflicts on a key is replaced instead
     * of failing the insert.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(events: List<EventArticlesContainer>?)

    @Query("Delete From eventArticles where epId is :epId")
    fun deleteEventArticlesByEpId(epId: String)

    /**
     * The articlePosNumber argument is matched against the articleNumber column, and the result is
     * null when no row matches.
     */
    @Query("SELECT * FROM eventArticles where epId is :epId AND articleNumber is :articlePosNumber")
    fun getEventArticle(epId: String, articlePosNumber: String): EventArticlesContainer?

    @Query("SELECT * FROM eventArticles")
    fun getAllEventArticles(): List<EventArticlesContainer>?

}
