package de.valvonor.kuechen.modules.paymentdue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.order.OrderRepository
import de.valvonor.kuechen.core.modules.order.data.PaymentDue
import de.valvonor.kuechen.core.utils.extensions.getOrderKey
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class PaymentDueViewModel(
    private val orderRepository: OrderRepository,
    private val eventsRepository: EventsRepository
) : BaseViewModel() {

    private val paymentDueMLD = MutableLiveData<PaymentDue>()
    val paymentDueLD: LiveData<PaymentDue> = paymentDueMLD.toLiveData()

    fun loadPaymentDue(eventId: String) {
        launchIO(viewModelScope) {
            // collectLatest cancels the lookup for an older event emission, so only the newest
            // event's payment due is emitted. Storing the payment due writes the event again: an
            // unchanged event is not looked up again.
            eventsRepository.getSingleEventFlow(eventId).distinctUntilChanged().collectLatest {
                // A null event or one without an order key is skipped, and the last emitted value
                // stays in place.
                val orderId = it?.getOrderKey() ?: return@collectLatest
                // A null payment due also leaves the previous value untouched.
                orderRepository.getPaymentDue(orderId, it)?.also { paymentDue ->
                    emitLD(paymentDueMLD, paymentDue)
                }
            }
        }
    }
}
