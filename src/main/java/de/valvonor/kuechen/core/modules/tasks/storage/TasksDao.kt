/*
 * Provides Room access to locally stored GraphTask rows, looked up by id or filtered by
 * taskStatus. The Flow queries re-emit whenever the table changes. The plain-list, update and
 * delete methods are blocking, so by Room's default they must run off the main thread.
 */
package de.valvonor.kuechen.core.modules.tasks.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.core.modules.tasks.data.TaskStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface TasksDao {

    @Query("SELECT * FROM GRAPHTASK WHERE taskStatus = :taskStatus")
    fun getActiveTaskFlow(taskStatus: TaskStatus = TaskStatus.ACTIVE): Flow<List<GraphTask>>

    @Query("SELECT * FROM GRAPHTASK WHERE taskStatus = :taskStatus")
    fun getPausedTasks(taskStatus: TaskStatus = TaskStatus.PAUSED): List<GraphTask>

    /**
     * taskStatus is compared with the literal 1 rather than a bound enum value. If several rows
     * match, Room returns only the first.
     */
    @Query("SELECT * FROM GRAPHTASK WHERE eventId = :eventId AND taskStatus = 1")
    fun getPausedTaskByEventId(eventId: String): GraphTask?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(task: GraphTask)

    @Update
    fun updateTaskData(task: GraphTask)

    @Query("SELECT * FROM GRAPHTASK WHERE id = :taskId")
    suspend fun getTaskById(taskId: String): GraphTask?

    @Query("SELECT * FROM GRAPHTASK")
    fun getTasks(): List<GraphTask>

    @Query("SELECT * FROM GRAPHTASK")
    fun getTasksFlow(): Flow<List<GraphTask>>

    @Query("DELETE FROM GRAPHTASK")
    fun removeTasks()

    @Query("DELETE FROM GRAPHTASK WHERE id = :taskId")
    fun deleteTask(taskId: String)
}
