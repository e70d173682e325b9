/*
 * Loads one event by id on an IO coroutine, fills in its payment due from the order repository,
 * and publishes it with flags and images read from the active graph task as one
 * ArrivedAtCustomerData. Callers invoke loadPaymentDue and observe the read-only
 * arrivedAtCustomerDataLD.
 */
package de.valvonor.kuechen.modules.activeorder.arrivedatthecustomer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.order.OrderRepository
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.extensions.getOrderKey
import de.valvonor.kuechen.core.utils.extensions.getOrderPaymentDue
import de.valvonor.kuechen.core.utils.extensions.getOrderPaymentDueFormattedPrice
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO

class ArrivedAtTheCustomerViewModel(
    private val orderRepository: OrderRepository,
    private val eventsRepository: EventsRepository
) : BaseViewModel() {

    private val arrivedAtCustomerDataMLD = MutableLiveData<ArrivedAtCustomerData>()
    val arrivedAtCustomerDataLD: LiveData<ArrivedAtCustomerData> = arrivedAtCustomerDataMLD.toLiveData()

    fun loadPaymentDue(eventId: String) {
        viewModelScope.launchIO {
            // An unknown event id ends the coroutine without emitting, so observers receive no new
            // value.
            val rawEvent = eventsRepository.getSingleEvent(eventId) ?: return@launchIO
            val paymentDue = orderRepository.getPaymentDue(rawEvent.getOrderKey(), rawEvent)
            // The copy carries the fetched payment due, so the formatted price and the zero check
            // below read the repository value, not the stored one.
            val event = rawEvent.copy(paymentDue = paymentDue)
            // With no active graph task both task flags are false and the image list is empty, but
            // a due amount of exactly 0f still marks payment as checked.
            emitLD(
                arrivedAtCustomerDataMLD,
                ArrivedAtCustomerData(
                    event.getOrderPaymentDueFormattedPrice(),
                    // Checked when the task says so or when nothing is due
                    (TaskRepository.activeGraphTask.value?.paymentDueAvailable ?: false)
                        || event.getOrderPaymentDue() == 0f,
                    TaskRepository.activeGraphTask.value?.usingImagesChecked ?: false,
                    TaskRepository.activeGraphTask.value?.arrivedAtTheCustomerImages ?: emptyList(),
                )
            )
        }
    }
}
