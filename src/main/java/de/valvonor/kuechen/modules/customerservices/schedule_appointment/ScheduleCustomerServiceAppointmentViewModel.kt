/*
 * A view model that loads one event, fetches the partner's schedulable days through the event's
 * order key, and submits an appointment request for self or partner delivery. Results reach the UI
 * through read-only LiveData backed by private mutable fields, and failures go to
 * CoreAppController.emitError. postScheduleOpenCustomerService reads the event that loadEvent last
 * put into eventMLD, so loadEvent has to run first. The loading flag is set to true before each
 * request and back to false on every path that follows it.
 */
package de.valvonor.kuechen.modules.customerservices.schedule_appointment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.base.NetworkError
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.customerservice.PartnerScheduleDayDto
import de.valvonor.kuechen.core.modules.events.data.customerservice.ScheduleOpenCustomerServicePartnerDto
import de.valvonor.kuechen.core.modules.events.data.customerservice.ScheduleOpenCustomerServiceSelfDto
import de.valvonor.kuechen.core.utils.extensions.getOrderKey
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO
import de.valvonor.kuechen.core.utils.Event as UiEvent

import org.joda.time.DateTime

class ScheduleCustomerServiceAppointmentViewModel(
    val eventsRepository: EventsRepository
) : BaseViewModel() {

    private val eventMLD = MutableLiveData<Event>()
    val eventLD: LiveData<Event> = eventMLD.toLiveData()

    private val loadingMLD = MutableLiveData<Boolean>()
    val loadingLD: LiveData<Boolean> = loadingMLD.toLiveData()

    /**
     * Slots are wrapped in UiEvent so each delivery can be handled on its own, while peekContent
     * lets loadSchedulableDays read the cached list again.
     */
    private val schedulableSlotsMLD = MutableLiveData<UiEvent<List<PartnerScheduleDayDto>>>()
    val schedulableSlotsLD: LiveData<UiEvent<List<PartnerScheduleDayDto>>> = schedulableSlotsMLD.toLiveData()

    private val scheduleOpenCustomerServiceMLD = MutableLiveData<UiEvent<Boolean>>()
    val scheduleOpenCustomerServiceLD: LiveData<UiEvent<Boolean>> = scheduleOpenCustomerServiceMLD.toLiveData()

    fun loadEvent(eventId: String) {
        launchIO(viewModelScope) {
            // When the repository returns null, nothing is emitted and observers keep their
            // previous value.
            eventsRepository.getSingleEvent(eventId)?.let {
                emitLD(eventMLD, it)
            }
        }
    }

    fun loadSchedulableDays(eventId: String) {
        launchIO(viewModelScope) {
            emitLD(loadingMLD, true)
            // Re-emit already loaded slots instead of fetching them again
            if (schedulableSlotsMLD.value?.peekContent().isNullOrEmpty().not()) {
                emitLD(loadingMLD, false)
                // The `!!` relies on the check above, which only passes when a non-empty list is
                // already stored.
                schedulableSlotsMLD.value!!.peekContent().let {
                    emitLD(schedulableSlotsMLD, UiEvent(it))
                }
                return@launchIO
            }

            val event = eventsRepository.getSingleEvent(eventId)
            event?.order?.orderKey?.let { orderKey ->
                val response = eventsRepository.getPartnerSchedulableSlotsByOrderKey(orderKey)
                emitLD(loadingMLD, false)
                // A success that carries null data is handled the same way as a failure.
                if (response is SuccessResponse && response.data != null) {
                    emitLD(schedulableSlotsMLD, UiEvent(response.data!!))
                } else {
                    CoreAppController.emitError(CoreAppController.getInstance().getGeneralAppError())
                }
            } ?: run {
                // Without an order key nothing can be asked for: the loading ends with the error.
                emitLD(loadingMLD, false)
                CoreAppController.emitError(CoreAppController.getInstance().getGeneralAppError())
            }
        }
    }

    fun postScheduleOpenCustomerService(
        deliveryDate: DateTime,
        assemblyDate: DateTime,
        deliveryPartner: Boolean
    ) {
        launchIO(viewModelScope) {
            // The order key comes from the event that loadEvent stored, not from a parameter. If
            // no event is stored yet, the general error is emitted.
            val orderKey = eventMLD.value?.getOrderKey()
            if (orderKey == null) {
                CoreAppController.emitError(CoreAppController.getInstance().getGeneralAppError())
                return@launchIO
            }
            val eventId = eventMLD.value?.eventId
            if (eventId == null) {
                CoreAppController.emitError(CoreAppController.getInstance().getGeneralAppError())
                return@launchIO
            }
            // The loading flag is turned on only after both checks pass, so an early return never
            // leaves it stuck on true.
            emitLD(loadingMLD, true)

            // This pattern gives a 24-hour time with seconds and no zone offset, formatted in the
            // DateTime's own zone.
            val assemblyDateStr = assemblyDate.toString("yyyy-MM-dd HH:mm:ss")
            val deliveryDateStr = deliveryDate.toString("yyyy-MM-dd HH:mm:ss")

            // When deliveryPartner is false, the Self DTO and endpoint are used; when it is true,
            // the Partner ones are used. Both DTOs take the same three arguments in the same
            // order.
            val response = if (deliveryPartner.not()) {
                val self = ScheduleOpenCustomerServiceSelfDto(assemblyDateStr, deliveryDateStr, orderKey)
                eventsRepository.postScheduleOpenCustomerServiceSelf(self)
            } else {
                val partner = ScheduleOpenCustomerServicePartnerDto(assemblyDateStr, deliveryDateStr, orderKey)
                eventsRepository.postScheduleOpenCustomerServicePartner(partner)
            }

            // Loading is cleared before branching, so all three outcomes below end with it off.
            emitLD(loadingMLD, false)

            if (response is SuccessResponse) {
                // The event is removed once the appointment is scheduled
                eventsRepository.deleteEventByEventId(eventId)

                emitLD(scheduleOpenCustomerServiceMLD, UiEvent(true))
            } else if (response is NetworkError) {
                // The server's message is shown when present, with null as the first ErrorMessage
                // argument. Otherwise the general app error is used.
                val errorData = response.errorData
                val errorMessage = errorData?.message
                if (errorMessage != null) {
                    CoreAppController.emitError(ErrorMessage(null, errorMessage))
                } else {
                    CoreAppController.emitError(CoreAppController.getInstance().getGeneralAppError())
                }
            } else {
                // Any other response type falls back to the general app error.
                CoreAppController.emitError(CoreAppController.getInstance().getGeneralAppError())
            }
        }
    }
}
