/*
 * Keeps Graph tasks in step between the remote task API and a local cache, and publishes the
 * current active task, the paused tasks and the active task's transmit requests through shared
 * state flows in the companion object. Task edits are written to the cache first and then sent to
 * the server with the task's eTag. When a PATCH or DELETE fails, the current eTag is fetched,
 * written to the cache and the call is repeated. loadActiveTask must be collected for the active
 * and paused flows to follow cache changes; the other methods also emit into those flows directly.
 */
package de.valvonor.kuechen.core.modules.tasks

import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.common.deleteTaskUrl
import de.valvonor.kuechen.core.common.getAllTasksUrl
import de.valvonor.kuechen.core.common.getTaskById
import de.valvonor.kuechen.core.common.patchTaskUrl
import de.valvonor.kuechen.core.common.postTaskUrl
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataRequest
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitObjectRequest
import de.valvonor.kuechen.core.modules.activeorder.storage.TransmitDataDao
import de.valvonor.kuechen.core.modules.tasks.data.AppliedCategories
import de.valvonor.kuechen.core.modules.tasks.data.CreateGraphTaskRequest
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.core.modules.tasks.data.GraphTaskValue
import de.valvonor.kuechen.core.modules.tasks.data.GraphTasks
import de.valvonor.kuechen.core.modules.tasks.data.PatchGraphTaskRequest
import de.valvonor.kuechen.core.modules.tasks.data.TaskStatus
import de.valvonor.kuechen.core.modules.tasks.net.TaskAPI
import de.valvonor.kuechen.core.modules.tasks.storage.TasksDao
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class TaskRepository(
    private val taskAPI: TaskAPI,
    private val tasksCache: TasksDao,
    private val transmitDataDao: TransmitDataDao
) {

    suspend fun getAllTasks(): GenericResponse<GraphTasks, Unit> {
        return taskAPI.getAllTasks(getAllTasksUrl())
    }

    suspend fun createTask(graphTask: CreateGraphTaskRequest): GenericResponse<GraphTask, Unit> {
        return taskAPI.createTask(postTaskUrl(), graphTask)
    }

    /**
     * Progress and step reach the cache before any network call, and shouldUpdate = false stops
     * there. With the default retry = 1 there are at most two PATCH attempts. For example, retry 1
     * fails, an eTag lookup leads to a call with retry 0; that fails, another lookup leads to a
     * call with retry -1, which returns at once.
     */
    suspend fun updateTask(
        task: GraphTask,
        progress: Int,
        step: Int,
        categories: AppliedCategories,
        eTag: String? = task.eTag,
        shouldUpdate: Boolean = true,
        retry: Int = 1
    ) {
        if (retry < 0) return
        val updatedTask = task.copy(
            percentComplete = progress,
            activeOrderStep = step
        )
        updateTaskInCache(updatedTask)
        if (!shouldUpdate) return
        val response = taskAPI.updateTask(
            patchTaskUrl(task.taskId),
            eTag,
            PatchGraphTaskRequest(
                progress,
                categories
            )
        )
        if (response is SuccessResponse<GraphTask> && response.data != null) {
            // the task as kept now, so edits made during the PATCH aren't written over
            val keptTask = tasksCache.getTasks().find { it.taskId == task.taskId } ?: updatedTask
            val updatedTaskWithETag = keptTask.copy(eTag = response.data.eTag)
            updateTaskInCache(updatedTaskWithETag)
        } else {
            // Reached on any error or empty body. If this lookup also fails, the method ends and
            // the cache keeps the local progress with the old eTag.
            val updatedETagResponse = taskAPI.getTask(getTaskById(task.taskId))
            if (updatedETagResponse is SuccessResponse<GraphTaskValue> && updatedETagResponse.data != null) {
                val updatedTaskWithETag = updatedTask.copy(eTag = updatedETagResponse.data.eTag)
                updateTaskInCache(updatedTaskWithETag)
                // The original task is passed, not updatedTask, but progress and step are applied
                // again, so the cached result is the same.
                updateTask(
                    task = task,
                    progress = progress,
                    step = step,
                    categories = categories,
                    eTag = updatedETagResponse.data.eTag,
                    shouldUpdate = shouldUpdate,
                    retry = retry - 1
                )
            }
        }
    }

    /**
     * The cache entry and the signature files are removed only after the server confirms.
     * Otherwise the eTag is refreshed and the call is retried, like updateTask. If every attempt
     * fails, the task stays cached.
     */
    suspend fun deleteTask(
        task: GraphTask,
        eTag: String? = task.eTag,
        retry: Int = 1
    ) {
        if (retry < 0) return
        val response = taskAPI.deleteTask(
            eventUrl = deleteTaskUrl(task.taskId),
            eTag = eTag
        )
        // Any SuccessResponse counts here, whether or not it carries data.
        if (response is SuccessResponse) {
            deleteTaskInCache(task)
        } else {
            val updatedETagResponse = taskAPI.getTask(getTaskById(task.taskId))
            if (updatedETagResponse is SuccessResponse<GraphTaskValue> && updatedETagResponse.data != null) {
                val updatedTaskWithETag = task.copy(eTag = updatedETagResponse.data.eTag)
                updateTaskInCache(updatedTaskWithETag)
                deleteTask(
                    task = task,
                    eTag = updatedETagResponse.data.eTag,
                    retry = retry - 1
                )
            }
        }
    }

    /**
     * The task is shown as PAUSED locally at once, and only the paused category is sent, with the
     * task's current percentComplete.
     */
    suspend fun pauseTask(
        task: GraphTask,
        eTag: String? = task.eTag,
        retry: Int = 1
    ) {
        if (retry < 0) return
        val pausedTask = task.copy(taskStatus = TaskStatus.PAUSED)
        updateTaskInCache(pausedTask)
        val response = taskAPI.updateTask(
            patchTaskUrl(task.taskId),
            eTag,
            PatchGraphTaskRequest(
                task.percentComplete,
                AppliedCategories(paused = true)
            )
        )
        if (response is SuccessResponse<GraphTask> && response.data != null) {
            val pausedTaskWithETag = pausedTask.copy(
                eTag = response.data.eTag,
                taskStatus = TaskStatus.PAUSED
            )
            updateTaskInCache(pausedTaskWithETag)
            // Pausing leaves no active task. loadActiveTask would publish the same once the cache
            // flow emits again.
            emitNewTask(null)
        } else {
            val updatedETagResponse = taskAPI.getTask(getTaskById(task.taskId))
            if (updatedETagResponse is SuccessResponse<GraphTaskValue> && updatedETagResponse.data != null) {
                // This copy keeps the status passed in, so the cache briefly holds that status
                // until the recursive call marks the task PAUSED again.
                val updatedTaskWithETag = task.copy(
                    eTag = updatedETagResponse.data.eTag
                )
                updateTaskInCache(updatedTaskWithETag)
                pauseTask(
                    task = task,
                    eTag = updatedETagResponse.data.eTag,
                    retry = retry - 1
                )
            }
        }
    }

    /**
     * Publishing before the PATCH switches observers to this task right away, even when the server
     * call later fails.
     */
    suspend fun resumeTask(
        task: GraphTask,
        appliedCategories: AppliedCategories,
        eTag: String? = task.eTag
    ) {
        val pausedTask = task.copy(taskStatus = TaskStatus.ACTIVE)
        updateTaskInCache(pausedTask)
        emitNewTask(pausedTask)
        val response = taskAPI.updateTask(
            patchTaskUrl(task.taskId),
            eTag,
            PatchGraphTaskRequest(
                task.percentComplete,
                appliedCategories
            )
        )
        if (response is SuccessResponse<GraphTask> && response.data != null) {
            val resumedTaskWithETag = pausedTask.copy(
                eTag = response.data.eTag,
                taskStatus = TaskStatus.ACTIVE
            )
            updateTaskInCache(resumedTaskWithETag)
            // Observers receive the task with the eTag returned by the server.
            emitNewTask(resumedTaskWithETag)
        } else {
            val updatedETagResponse = taskAPI.getTask(getTaskById(task.taskId))
            if (updatedETagResponse is SuccessResponse<GraphTaskValue> && updatedETagResponse.data != null) {
                val updatedTaskWithETag = pausedTask.copy(
                    eTag = updatedETagResponse.data.eTag
                )
                updateTaskInCache(updatedTaskWithETag)
                // No retry counter here; this repeats only while the lookup returns an eTag other
                // than the one just sent.
                if (updatedETagResponse.data.eTag != eTag) resumeTask(
                    task = task,
                    appliedCategories = appliedCategories,
                    eTag = updatedETagResponse.data.eTag
                )
            }
        }
    }

    /**
     * Runs as long as the cache flow keeps emitting. Each emission publishes the first task whose
     * status is active, or null if none is. A task with a null status counts as neither active nor
     * paused.
     */
    suspend fun loadActiveTask() {
        tasksCache.getTasksFlow().collect { tasks ->
            val activeTask = tasks.find { it.taskStatus?.isActive() ?: false }
            emitNewTask(activeTask)
            pausedTasks.emit(tasks.filter { it.taskStatus?.isPaused() ?: false })
        }
    }

    /**
     * Published values are cleared before the tables, so observers stop showing tasks even if the
     * DAO calls then throw.
     */
    suspend fun removeTasks() {
        emitNewTask(null)
        pausedTasks.emit(emptyList())
        tasksCache.removeTasks()
        transmitDataDao.deleteTransmitDataRequests()
    }

    /**
     * A local insert only, distinct from the API overload above. A null task is ignored.
     */
    suspend fun createTask(task: GraphTask?) {
        task ?: return
        tasksCache.insertTask(task)
    }

    /**
     * Only publishes when the task is active and matches the id already in activeGraphTask. Edits
     * to other tasks reach observers only through the cache flow.
     */
    suspend fun updateTaskInCache(task: GraphTask?) {
        task ?: return
        tasksCache.updateTaskData(task)
        // The next edit copies the active task: publish it now, not only once Room's flow reads it back
        if (task.taskStatus?.isActive() == true && activeGraphTask.value?.taskId == task.taskId) emitNewTask(task)
    }

    /**
     * A one-off read of the cache, not a flow.
     */
    fun getCachedTasks(): List<GraphTask> {
        return tasksCache.getTasks()
    }

    fun getPausedTasksByEventId(eventId: String): GraphTask? {
        return tasksCache.getPausedTaskByEventId(eventId)
    }

    /**
     * Only requests whose response is an ErrorResponse or null are kept, because those still need
     * sending. For example, a map holding one success, one error and one null response stores two
     * rows. A null eventId stores nothing.
     */
    suspend fun saveTransmitDataRequestToCache(
        eventId: String?,
        transmitDataRequests: Map<TransmitObjectRequest, GenericResponse<*, *>?>
    ) {
        eventId ?: return
        val transmitDataRequestsCacheList = mutableListOf<TransmitDataRequest>()
        transmitDataRequests.keys.forEach { transmitObjectRequest ->
            if (transmitDataRequests[transmitObjectRequest] is ErrorResponse
                || transmitDataRequests[transmitObjectRequest] == null
            ) {
                transmitDataRequestsCacheList.add(
                    TransmitDataRequest(
                        eventId = eventId,
                        request = transmitObjectRequest,
                        response = transmitDataRequests[transmitObjectRequest]
                    )
                )
            }
        }
        transmitDataDao.insert(transmitDataRequestsCacheList)
    }

    /**
     * A null eventId or a null DAO result both give an empty list.
     */
    suspend fun getTransmitDataRequests(eventId: String?): List<TransmitDataRequest> {
        eventId ?: return emptyList()
        return transmitDataDao.getTransmitDataRequests(eventId) ?: emptyList()
    }

    /**
     * activeGraphTask is cleared even when the deleted task was not the one being published.
     */
    suspend fun deleteTaskInCache(task: GraphTask) {
        tasksCache.deleteTask(task.taskId)
        removeTaskFiles(task)
        emitNewTask(null)
    }

    /**
     * A null eventId leaves the stored requests untouched.
     */
    suspend fun removeTransmitDataRequestInCache(eventId: String?) {
        eventId ?: return
        transmitDataDao.deleteTransmitDataRequests(eventId)
    }

    /**
     * Removes the four stored signature files: document and image, for both customer and
     * forwarder.
     */
    private fun removeTaskFiles(task: GraphTask?) {
        task ?: return
        removeFile(task.signatureCustomerSignatureDocumentFilePath)
        removeFile(task.signatureCustomerSignatureImageFilePath)
        removeFile(task.signatureForwarderSignatureDocumentFilePath)
        removeFile(task.signatureForwarderSignatureImageFilePath)
    }

    /**
     * A missing file is skipped, and the result of delete is not checked.
     */
    private fun removeFile(filePath: String?) {
        filePath ?: return
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Members here are static, so every TaskRepository instance and any other reader share the
     * same flows.
     */
    companion object {
        const val ASSEMBLY_BUCKET_ID = "1y1WLYXmnUWZVxK_isNh0JcAEAmC"
        const val CUSTOMER_SERVICE_BUCKET_ID = "UmCi5r8G8Ua5YHwWQj9T7pcAHN_y"
        const val DELIVERY_BUCKET_ID = "3q6d2z2EpEaFFKxm8TnQVpcAEoHR"
        const val EVENT_ID = "KnF2VFFjcku1s1hmGpNm65cAAcSx"

        var activeGraphTask: MutableStateFlow<GraphTask?> = MutableStateFlow(null)
        var activeGraphTaskRequests: MutableStateFlow<Map<TransmitObjectRequest, GenericResponse<*, *>?>?> =
            MutableStateFlow(null)

        var pausedTasks: MutableStateFlow<List<GraphTask>> = MutableStateFlow(listOf())

        /**
         * A StateFlow drops a value equal to its current one, so emitting an unchanged task does
         * not notify collectors.
         */
        suspend fun emitNewTask(task: GraphTask?) {
            activeGraphTask.emit(task)
        }

        /**
         * The map is copied so later changes to the caller's map do not alter the published value.
         * A null argument publishes an empty map rather than null.
         */
        suspend fun emitTaskRequests(transmitDataMap: Map<TransmitObjectRequest, GenericResponse<*, *>?>?) {
            val dataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?> =
                mutableMapOf()
            transmitDataMap?.let { dataMap.putAll(it) }
            activeGraphTaskRequests.emit(dataMap)
        }
    }
}
