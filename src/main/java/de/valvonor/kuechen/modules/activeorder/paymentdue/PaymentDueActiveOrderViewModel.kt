/*
 * Drives a payment-due screen where the amount owed on an order is split between cash and a
 * retainer with a chosen reason. loadPaymentDueData fetches the event and its payment due and
 * stores the due back on the event. It then seeds cash and retainer from the shared
 * TaskRepository.activeGraphTask and shows cached, then freshly loaded, retainer reasons. The
 * setters recompute the remaining amount, and every change goes back into the active task through
 * a copy that is emitted and cached. isLoadingLD tells the screen which view state to show.
 */
package de.valvonor.kuechen.modules.activeorder.paymentdue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.activeorder.KeysRepository
import de.valvonor.kuechen.core.modules.activeorder.data.RetainerReason
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.order.OrderRepository
import de.valvonor.kuechen.core.modules.order.data.PaymentDueMethod
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.core.utils.extensions.orderKey
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO

import kotlinx.coroutines.async

class PaymentDueActiveOrderViewModel(
    private val eventsRepository: EventsRepository,
    internal val keysRepository: KeysRepository,
    internal val taskRepository: TaskRepository,
    internal val orderRepository: OrderRepository
) : BaseViewModel() {

    /**
     * These mirror the active task after a load and feed both the remaining-amount formula and the
     * view-state choices; both are 0.0 until loadPaymentDueData or a setter changes them.
     */
    private var cash = 0.0
    private var paymentRetainer = 0.0

    private val paymentDueMLD = MutableLiveData<Double>()
    val paymentDueLD: LiveData<Double> = paymentDueMLD.toLiveData()

    private val retainerReasonsMLD = MutableLiveData<List<RetainerReason>>()
    val retainerReasonsLD: LiveData<List<RetainerReason>> = retainerReasonsMLD.toLiveData()

    private val remainingAmountMLD = MutableLiveData<Double>()
    val remainingAmountLD: LiveData<Double> = remainingAmountMLD.toLiveData()

    private val cashMLD = MutableLiveData<Double>()
    val cashLD: LiveData<Double> = cashMLD.toLiveData()

    private val paymentRetainerMLD = MutableLiveData<Double>()
    val paymentRetainerLD: LiveData<Double> = paymentRetainerMLD.toLiveData()

    /**
     * Starts at LOADING so observers see a loading state before any load call.
     */
    private val isLoadingMLD = MutableLiveData(Event(PaymentDueLoading.LOADING))
    val isLoadingLD: LiveData<Event<PaymentDueLoading>> = isLoadingMLD.toLiveData()

    fun loadPaymentDueData(eventId: String) {
        emitLD(isLoadingMLD, Event(PaymentDueLoading.LOADING))
        viewModelScope.launchIO {
            // If the event is not found the coroutine ends here and the loading state stays
            // LOADING.
            val event = eventsRepository.getSingleEvent(eventId) ?: return@launchIO
            val paymentDueJob = async {
                orderRepository.getPaymentDue(
                    orderKey = event.orderKey,
                    event = event
                )
            }

            // A null response or a null field counts as 0.0, which leads to the no-payment-due
            // path below.
            val paymentDue = paymentDueJob.await()?.paymentDue ?: 0.0
            // The due is persisted on the event before being read back; if event.order is null the
            // write is skipped and eventPaymentDue below falls to 0.0.
            event.order?.paymentDue = paymentDue
            eventsRepository.updateEvent(event)

            val eventPaymentDue = event.order?.paymentDue ?: 0.0
            emitLD(paymentDueMLD, eventPaymentDue)

            // A zero due marks the task as filled without asking for cash or a retainer.
            if (eventPaymentDue == 0.0) {
                emitLD(isLoadingMLD, Event(PaymentDueLoading.NO_PAYMENT_DUE))
                saveActiveTask(paymentDueFilled = true)
                return@launchIO
            }

            // The remaining amount starts at the full due, not at the due minus stored cash and
            // retainer, until setCash or setPaymentRetainer recompute it.
            emitLD(remainingAmountMLD, eventPaymentDue)

            cash = TaskRepository.activeGraphTask.value?.paymentDueCash ?: 0.0
            emitLD(cashMLD, cash)
            paymentRetainer = TaskRepository.activeGraphTask.value?.paymentDueRetainer ?: 0.0
            emitLD(paymentRetainerMLD, paymentRetainer)

            // The network load is started before the cached read, so both run concurrently.
            val reasonsJob = async { keysRepository.loadRetainerReasons() }

            // Show the cached reasons first, then replace them with the freshly loaded ones
            val cachedReasons = async { keysRepository.getCachedRetainerReasons() }
            val cachedReasonsList = cachedReasons.await().toMutableList()

            // Marks the task's stored reason key as selected in the cached list before it is
            // shown.
            selectRetainerReason(
                TaskRepository.activeGraphTask.value?.paymentRetainerReason,
                cachedReasonsList
            )
            emitLD(retainerReasonsMLD, cachedReasonsList)

            val reasonsResponse = reasonsJob.await()
            // On any other response the cached list stays on screen.
            if (reasonsResponse is SuccessResponse) {
                val reasons =
                    reasonsResponse.data?.data?.toMutableList() ?: mutableListOf<RetainerReason>()
                selectRetainerReason(
                    TaskRepository.activeGraphTask.value?.paymentRetainerReason,
                    reasons
                )
                emitLD(retainerReasonsMLD, reasons)
            }

            // Examples: with due 100, cash 100 and retainer 0 the state is PAYMENT_DUE. With cash
            // 60 and retainer 40, or with cash 0, it is RETAINER_VIEW.
            emitLD(
                isLoadingMLD,
                Event(
                    if (paymentRetainer == 0.0 && cash == eventPaymentDue) {
                        PaymentDueLoading.PAYMENT_DUE
                    } else PaymentDueLoading.RETAINER_VIEW
                )
            )
        }
    }

    /**
     * Picks the view after editing. With remaining 0, cash 100, retainer 0 and due 100 it gives
     * PAYMENT_DUE. With remaining 40 and cash 60 it gives RETAINER_VIEW whatever the retainer is.
     */
    fun onKeyboardClosed() {
        val remainingAmount = remainingAmountMLD.value ?: 0.0
        val paymentDue = paymentDueMLD.value
        emitLD(
            isLoadingMLD, Event(
                if (remainingAmount == 0.0 || cash == 0.0) {
                    if (paymentRetainer != 0.0) {
                        PaymentDueLoading.RETAINER_VIEW
                    } else if (paymentDue == 0.0) {
                        PaymentDueLoading.NO_PAYMENT_DUE
                    } else PaymentDueLoading.PAYMENT_DUE
                } else PaymentDueLoading.RETAINER_VIEW
            )
        )
    }

    fun setCash(number: Double) {
        cash = number
        // Example: due 100, cash 60 and retainer 25 give remaining 15, so the task is not filled;
        // the filled check uses exact Double equality.
        val remainingAmount = (paymentDueMLD.value ?: 0.0) - (cash + paymentRetainer)
        emitLD(remainingAmountMLD, remainingAmount)
        // With no retainer the reason is cleared both in the shown list and in the saved task.
        val reason: String? =
            if (paymentRetainer == 0.0) {
                unselectAllReasons()
                null
            } else TaskRepository.activeGraphTask.value?.paymentRetainerReason

        saveActiveTask(
            paymentDueFilled = remainingAmount == 0.0,
            paymentDueCash = cash,
            paymentRetainerReason = reason
        )
    }

    /**
     * Only the retainer and the filled flag are passed, so cash and reason keep the task's current
     * values through the defaults.
     */
    fun setPaymentRetainer(number: Double) {
        paymentRetainer = number
        val remainingAmount = (paymentDueMLD.value ?: 0.0) - (cash + paymentRetainer)
        emitLD(remainingAmountMLD, remainingAmount)

        saveActiveTask(
            paymentDueFilled = remainingAmount == 0.0,
            paymentDueRetainer = paymentRetainer,
        )
    }

    /**
     * Changes the RetainerReason objects in place without re-emitting the list; a null key leaves
     * every reason unselected.
     */
    fun onRetainerReasonSelected(retainerReasonKey: String?) {
        retainerReasonsMLD.value?.forEach { retainerReason ->
            retainerReason.isSelected = retainerReason.retainerReasonKey == retainerReasonKey
        }

        saveActiveTask(paymentRetainerReason = retainerReasonKey)
    }

    /**
     * Defaults are read from the active task at call time, so any omitted field keeps its current
     * value. The copy is built before the coroutine starts, and a null retainer is stored as 0.0.
     */
    private fun saveActiveTask(
        paymentDueFilled: Boolean? = TaskRepository.activeGraphTask.value?.paymentDueFilled,
        paymentDueCash: Double? = TaskRepository.activeGraphTask.value?.paymentDueCash,
        paymentDueRetainer: Double? = TaskRepository.activeGraphTask.value?.paymentDueRetainer,
        paymentRetainerReason: String? = TaskRepository.activeGraphTask.value?.paymentRetainerReason,
    ) {
        val updatedTask = TaskRepository.activeGraphTask.value?.copy(
            paymentDueFilled = paymentDueFilled,
            paymentDueCash =paymentDueCash,
            paymentDueRetainer = paymentDueRetainer ?: 0.0,
            paymentRetainerReason = paymentRetainerReason
        )

        viewModelScope.launchIO {
            TaskRepository.emitNewTask(updatedTask)
            taskRepository.updateTaskInCache(updatedTask)
        }
    }

    /**
     * Only sets matching entries to true and never clears the others.
     */
    private fun selectRetainerReason(reasonKey: String?, list: List<RetainerReason>) {
        if (reasonKey == null) return
        list.forEach { retainerReason ->
            if (retainerReason.retainerReasonKey == reasonKey)
                retainerReason.isSelected = true
        }
    }

    private fun unselectAllReasons() {
        val reasons = retainerReasonsMLD.value

        reasons?.forEach { retainerReason ->
            retainerReason.isSelected = false
        }
        // Set at once (setCash runs on the main thread): a post would replace the loaded reasons
        // still posted from the load.
        emitLD(retainerReasonsMLD, reasons ?: mutableListOf(), switchToMainThread = false)
    }

    /**
     * Only the payment method changes; the copy is emitted and cached on an IO coroutine, as in
     * saveActiveTask.
     */
    fun onNewPaymentSelected(paymentDueMethod: PaymentDueMethod) {
        viewModelScope.launchIO {
            TaskRepository.activeGraphTask.value?.copy(
                paymentDueMethod = paymentDueMethod
            ).also {
                TaskRepository.emitNewTask(it)
                taskRepository.updateTaskInCache(it)
            }
        }
    }
}
