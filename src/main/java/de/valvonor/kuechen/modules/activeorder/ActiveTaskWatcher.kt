/*
 * Reacts to each emission of the repository's active graph task and drives the order screen's live
 * data from it. Each pass first loads the matching event, using the task's event id or else the
 * watcher's own. When a task is present, it syncs the error dialog and either finishes and removes
 * a successfully transmitted task or republishes the content after a step change. When there is no
 * task, a pending currentEventId starts the creation of a new task; otherwise the paused-orders or
 * empty view is shown.
 */
package de.valvonor.kuechen.modules.activeorder

import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.order.data.PaymentDueMethod
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.data.AppliedCategories
import de.valvonor.kuechen.core.modules.tasks.data.CreateGraphTaskRequest
import de.valvonor.kuechen.core.modules.tasks.data.TaskStatus
import de.valvonor.kuechen.core.modules.tasks.data.UserId
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.core.utils.extensions.getEventBucketId
import de.valvonor.kuechen.core.utils.extensions.getTaskTitle
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

// Beobachtet den aktiven Graph-Task und reagiert auf Änderungen.
internal class ActiveTaskWatcher(
    private val eventId: String?,
    private val model: ActiveOrderViewModel,
    private val currentEventId: Ref.ObjectRef<String?>,
) {
    suspend fun watch(scope: CoroutineScope) {
        // collectLatest cancels the handling of the previous value, such as a pending createTask
        // call, as soon as a newer task is emitted.
        TaskRepository.activeGraphTask.collectLatest { newActiveTask ->
            val event = model.eventsRepository.getSingleEvent(
                newActiveTask?.eventId ?: eventId
            )
            // Local helper so that every outcome of task creation still ends with the event and
            // the ACTIVE_ORDER content published.
            fun showActiveOrder() {
                model.emitLD(model.eventMLD, event)
                model.emitLD(
                    model.showContentMLD, ContentType.ACTIVE_ORDER
                )
            }

            if (newActiveTask != null) {
                model.checkNextButtonCondition(
                    newActiveTask.activeOrderStep, newActiveTask
                )

                // Check if error happened to show error dialog if needed
                if (model.showTransmitErrorDialogMLD.value?.peekContent() != newActiveTask.transmittingStatus?.isError) {
                    // The dialog event is emitted only when its stored flag differs from the
                    // task's error state, so repeated emissions with an unchanged state don't
                    // raise it again; a missing status is sent as false.
                    model.emitLD(
                        model.showTransmitErrorDialogMLD, Event(
                            newActiveTask.transmittingStatus?.isError ?: false
                        )
                    )
                }

                val currentActiveStep = newActiveTask.activeOrderStep
                // After a successful transmission, the task is first marked done with progress
                // 100, and only then is the local view model data cleared.
                if (newActiveTask.transmittingStatus?.isSuccess == true) {
                    model.repository.updateTask(
                        task = newActiveTask,
                        progress = 100,
                        step = currentActiveStep,
                        categories = AppliedCategories(done = true)
                    )
                    // delete order from local store
                    model.clearViewModelData()
                    // Reads the repository's current active task again after clearing; if it is
                    // null, the pass ends without deleting from the cache or showing the success
                    // dialog.
                    val activeTask = TaskRepository.activeGraphTask.value ?: return@collectLatest
                    model.repository.deleteTaskInCache(activeTask)
                    model.emitLD(model.showTransmitSuccessDialogMLD, Event(true))
                } else if (model.activeTaskMLD.value?.activeOrderStep != currentActiveStep ||
                    model.showContentMLD.value != ContentType.ACTIVE_ORDER
                ) {
                    // Content is republished when the step differs from the one shown, or when the
                    // order is not shown yet (checkForActiveTask may have set the same step first);
                    // repeated emissions for the same step do nothing.
                    model.emitLD(model.eventMLD, event)
                    model.emitLD(model.activeTaskMLD, newActiveTask)
                    model.emitLD(model.showContentMLD, ContentType.ACTIVE_ORDER)
                }

            } else {
                // currentEventId is a shared Ref, and resetting it to null before the suspending
                // calls means only the first task-less emission after activation starts a
                // creation.
                if (currentEventId.element != null) {
                    // Event ist aktiviert worden, Task noch nicht vorhanden
                    currentEventId.element = null
                    model.emitLD(model.showContentMLD, ContentType.LOADING)

                    val bucketId = event?.getEventBucketId()
                    val user = model.authRepository.getUser()
                    val azureAdId = user?.id
                    // A missing bucket id, task title or user id ends the pass while LOADING is
                    // still shown.
                    if (bucketId == null) return@collectLatest
                    val taskTitle = event?.getTaskTitle() ?: return@collectLatest
                    if (azureAdId == null) return@collectLatest

                    val newTask = model.repository.createTask(
                        CreateGraphTaskRequest(
                            planId = bucketId,
                            title = taskTitle,
                            assignments = mapOf(
                                azureAdId to UserId("#microsoft.graph.plannerAssignment", " !"),
                            ),
                            appliedCategories = ActiveOrderStep.NAVIGATING_TO_CUSTOMER.appliedCategories,
                        )
                    )

                    // Whether creation succeeds or fails, the screen ends on ACTIVE_ORDER; only a
                    // success with data also publishes the task and pushes it into TaskRepository.
                    if (newTask is SuccessResponse) {
                        // The created task is enriched with local fields: the watcher's event id,
                        // ACTIVE status, cash payment and the delivery flag taken from the event's
                        // category.
                        val newCreatedTask = newTask.data?.copy(eventId = eventId,
                            taskStatus = TaskStatus.ACTIVE,
                            paymentDueMethod = PaymentDueMethod.CASH,
                            isDelivery = event.properties?.category?.isDelivery()
                        )
                        model.repository.createTask(newCreatedTask)

                        if (newCreatedTask != null) {
                            model.emitLD(model.activeTaskMLD, newCreatedTask)
                            TaskRepository.emitNewTask(newCreatedTask)
                            showActiveOrder()
                        } else {
                            showActiveOrder()
                        }
                    } else {
                        showActiveOrder()
                    }

                } else {
                    // With no pending event, the pausedTasks list chooses between the
                    // paused-orders view and NO_ORDERS, and activeTaskMLD is cleared in both
                    // cases.
                    if (TaskRepository.pausedTasks.value.isNotEmpty()) {
                        // es gibt pausierte Aufträge, die aktiviert werden können
                        model.emitLD(
                            model.showContentMLD, ContentType.PAUSED_ORDERS
                        )
                        model.emitLD(model.activeTaskMLD, null)
                    } else {
                        // es gibt keine pausierten Aufträge
                        model.emitLD(model.showContentMLD, ContentType.NO_ORDERS)
                        model.emitLD(model.activeTaskMLD, null)
                    }
                }
            }
        }
    }
}
