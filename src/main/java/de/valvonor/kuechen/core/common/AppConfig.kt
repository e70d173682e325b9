package de.valvonor.kuechen.core.common

import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import org.joda.time.DateTime
import org.koin.core.context.GlobalContext

/**
 * Returns the current moment in the default time zone, not the start of today.
 */
fun getTodayDate(): DateTime {
    return DateTime.now()
}

val todayDate: DateTime
    @JvmName("todayDateValue") get() = getTodayDate()

/**
 * The Graph base URL of the current environment's settings, ending with "/".
 */
fun getGraphBaseUrl(): String = GlobalContext.get().get<AppConfig>().graphBaseUrl

fun batchUrl() = "${getGraphBaseUrl()}v1.0/\$batch"

/**
 * The tasks of the Planner plan the app works in.
 */
fun getAllTasksUrl() = "${getGraphBaseUrl()}v1.0/planner/plans/${TaskRepository.EVENT_ID}/tasks"

fun postTaskUrl() = "${getGraphBaseUrl()}v1.0/planner/tasks"

fun getTaskById(id: String) = "${getGraphBaseUrl()}v1.0/planner/tasks/$id"

fun patchTaskUrl(id: String) = getTaskById(id)

fun deleteTaskUrl(id: String) = getTaskById(id)

fun getUserUrl(mail: String) = "${getGraphBaseUrl()}v1.0/users/$mail"
