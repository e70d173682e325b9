/*
 * Drives a screen for aborting the active order, exposing its state as read-only LiveData that
 * mirrors private mutable holders. getAbortOrderData loads the abort reasons together with the
 * current order step. setReasonChecked and setCommentText store the user's input and clear the
 * matching error flag. abortOrder validates both inputs and then sends the abort for the active
 * graph task's event. On success it cleans up local data and requests closing the screen. Most
 * state comes from the shared TaskRepository.activeGraphTask value, which is read at call time
 * rather than injected.
 */
package de.valvonor.kuechen.modules.activeorder.abortorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.CancelledResponse
import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.base.UnexpectedNetworkError
import de.valvonor.kuechen.core.modules.activeorder.KeysRepository
import de.valvonor.kuechen.core.modules.activeorder.RecordServiceRepository
import de.valvonor.kuechen.core.modules.activeorder.data.AbortReason
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.order.OrderRepository
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.core.utils.extensions.getEpId
import de.valvonor.kuechen.core.utils.extensions.isNotNullOrBlank
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActiveOrderAbortOrderViewModel(
    private val keysRepository: KeysRepository,
    private val eventsRepository: EventsRepository,
    private val orderRepository: OrderRepository,
    private val taskRepository: TaskRepository,
    private val recordServiceRepository: RecordServiceRepository
) : BaseViewModel() {

    /**
     * Pairs the loaded reasons with the active order step of the current task.
     */
    private val reasonsMLD = MutableLiveData<Pair<List<AbortReason>, Int>>()
    val reasonsLD: LiveData<Pair<List<AbortReason>, Int>> = reasonsMLD.toLiveData()

    private val abortOrderButtonEnableStateMLD = MutableLiveData<Boolean>()
    val abortOrderButtonEnableStateLD: LiveData<Boolean> = abortOrderButtonEnableStateMLD.toLiveData()

    private val reasonErrorMLD = MutableLiveData<Boolean>()
    val reasonErrorLD: LiveData<Boolean> = reasonErrorMLD.toLiveData()

    private val commentErrorMLD = MutableLiveData<Boolean>()
    val commentErrorLD: LiveData<Boolean> = commentErrorMLD.toLiveData()

    private val closeScreenMLD = MutableLiveData<Event<Boolean>>()
    val closeScreenLD: LiveData<Event<Boolean>> = closeScreenMLD.toLiveData()

    private val showErrorDialogMLD = MutableLiveData<Event<Boolean>>()
    val showErrorDialogLD: LiveData<Event<Boolean>> = showErrorDialogMLD.toLiveData()

    private val backendErrorMLD = MutableLiveData<Event<ErrorMessage>>()
    val backendErrorLD: LiveData<Event<ErrorMessage>> = backendErrorMLD.toLiveData()

    /**
     * User input held between calls. It is validated by abortOrder and reset by closeScreen.
     */
    private var abortOrderReasonChecked: String? = null
    private var abortOrderComment: String? = null

    /**
     * Emits exactly one outcome per load: reasons on success, an app error on failure, and nothing
     * on cancellation. A success without a reason list is also silent.
     */
    fun getAbortOrderData(): Job = this.viewModelScope.launch {
        when (val response = keysRepository.loadAbortReasons()) {
            is SuccessResponse -> {
                // Without a reason list in the response nothing is emitted
                if (response.data?.data != null) {
                    val abortReasons: List<AbortReason> = response.data?.data ?: listOf()
                    // The step falls back to 0 when no task is active, so observers always receive
                    // a number.
                    val stepNumber = TaskRepository.activeGraphTask.value?.activeOrderStep ?: 0
                    emitLD(reasonsMLD, Pair(abortReasons, stepNumber))
                }
            }
            is ErrorResponse -> {
                emitLD(
                    backendErrorMLD,
                    Event(CoreAppController.instance.getGeneralAppError())
                )
            }
            is UnexpectedNetworkError -> {
                // The flag passed to getGeneralAppError is true only when the error code is
                // ErrorCode.NO_NETWORK_ERROR.
                emitLD(
                    backendErrorMLD,
                    Event(
                        CoreAppController.instance.getGeneralAppError(response.errorCode == ErrorCode.NO_NETWORK_ERROR)
                    )
                )
            }
            is CancelledResponse -> Unit
        }
    }

    /**
     * Picking a reason hides the reason error at once, even before the next abort attempt.
     */
    fun setReasonChecked(reason: String) {
        abortOrderReasonChecked = reason
        emitLD(reasonErrorMLD, false)
    }

    fun setCommentText(text: String) {
        abortOrderComment = text
        emitLD(commentErrorMLD, false)
    }

    /**
     * The request is sent only when both inputs are non-blank. Otherwise each error flag is set
     * independently. For example, a chosen reason with the comment "  " yields reasonError false
     * and commentError true.
     */
    fun abortOrder() {
        val hasReasonChecked = hasReasonChecked()
        val hasComment = hasComment()

        if (hasReasonChecked && hasComment) {
            launchIO(viewModelScope) {
                // The button stays disabled while the request runs. Every early return below
                // re-enables it, so it is not left disabled.
                emitLD(abortOrderButtonEnableStateMLD, false)
                val activeGraphTask = TaskRepository.activeGraphTask.value
                if (activeGraphTask == null) {
                    emitLD(abortOrderButtonEnableStateMLD, true)
                    return@launchIO
                }
                // The event is looked up by the active task's eventId. Without it there is nothing
                // to abort.
                val event = eventsRepository.getSingleEvent(activeGraphTask.eventId)
                if (event == null) {
                    emitLD(abortOrderButtonEnableStateMLD, true)
                    return@launchIO
                }

                when (orderRepository.abortOrder(event, abortOrderReasonChecked ?: "", abortOrderComment ?: "")) {
                    is SuccessResponse -> {
                        // The ep id is optional. Record services are removed only when the event
                        // yields one, before the task itself is deleted.
                        event.getEpId()?.let {
                            recordServiceRepository.removeRecordServicesByEpId(it)
                        }
                        taskRepository.deleteTask(activeGraphTask)
                        // Passes false so observers can tell a completed abort from a back press.
                        closeScreen(false)
                    }
                    else -> emitLD(showErrorDialogMLD, Event(true))
                }

                // Runs after both success and failure, restoring the button once the request has
                // finished.
                emitLD(abortOrderButtonEnableStateMLD, true)
            }
        } else {
            emitLD(reasonErrorMLD, !hasReasonChecked)
            emitLD(commentErrorMLD, !hasComment)
        }
    }

    private fun hasReasonChecked(): Boolean {
        return abortOrderReasonChecked.isNotNullOrBlank()
    }

    private fun hasComment(): Boolean {
        return abortOrderComment.isNotNullOrBlank()
    }

    /**
     * Clears the stored reason and comment before signalling, so no input survives the close.
     */
    fun closeScreen(isOnBackPressed: Boolean = true) {
        abortOrderReasonChecked = null
        abortOrderComment = null
        emitLD(closeScreenMLD, Event(isOnBackPressed))
    }
}
