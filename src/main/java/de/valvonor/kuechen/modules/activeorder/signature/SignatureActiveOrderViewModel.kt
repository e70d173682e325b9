/*
 * Loads the signature form values for the active graph task and publishes them as SignatureData
 * through signatureDataLD. getSignatureData has to emit once before edits take effect, because
 * updateSignatureData does nothing while no value exists yet. Loading runs on an IO coroutine. It
 * fills in a blank customer name or email from the task's event and writes the resolved values
 * back into TaskRepository.activeGraphTask, so the task and the form hold the same values.
 */
package de.valvonor.kuechen.modules.activeorder.signature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.activeorder.data.SignatureData
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.extensions.customerName
import de.valvonor.kuechen.core.utils.extensions.email
import de.valvonor.kuechen.core.utils.extensions.isNotNullOrBlank
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO

class SignatureActiveOrderViewModel(
    private val eventsRepository: EventsRepository
) : BaseViewModel() {

    /**
     * The mutable holder stays private, and observers get only the read-only view.
     */
    private val signatureDataMLD = MutableLiveData<SignatureData>()
    val signatureDataLD: LiveData<SignatureData> = signatureDataMLD.toLiveData()

    fun getSignatureData() {
        launchIO(viewModelScope) {
            // With no active task, nothing is emitted and signatureDataLD keeps no value.
            val graphTask = TaskRepository.activeGraphTask.value ?: return@launchIO
            val eventId = graphTask.eventId
            val event = eventsRepository.getSingleEvent(eventId)
            // The task's own value wins unless it is null or blank. For example, a name of "  "
            // falls back to the event's customer name, and that becomes "" when the event is not
            // found.
            val customerName = if (graphTask.signatureCustomerName.isNotNullOrBlank()) {
                graphTask.signatureCustomerName
            } else {
                event?.customerName.orEmpty()
            }
            val email = if (graphTask.signatureCustomerEmail.isNotNullOrBlank()) {
                graphTask.signatureCustomerEmail
            } else {
                event?.email.orEmpty()
            }
            // The copy is taken from the current task value instead of the earlier graphTask
            // snapshot. If the task has been cleared in the meantime, it stays null.
            TaskRepository.activeGraphTask.value = TaskRepository.activeGraphTask.value?.copy(
                signatureCustomerName = customerName,
                signatureCustomerEmail = email
            )
            // Checkbox flags and file paths come unchanged from the snapshot taken at the start,
            // while the name and email are the resolved ones.
            val data = SignatureData(
                signatureTermsAndConditionsChecked = graphTask.signatureTermsAndConditionsChecked,
                signatureDigitalSignatureChecked = graphTask.signatureDigitalSignatureChecked,
                signatureMarketingChecked = graphTask.signatureMarketingChecked,
                signatureCustomerName = customerName,
                signatureCustomerEmail = email,
                signatureCustomerFilePath = graphTask.signatureCustomerSignatureImageFilePath,
                signatureForwarderFilePath = graphTask.signatureForwarderSignatureImageFilePath
            )
            emitLD(signatureDataMLD, data)
        }
    }

    /**
     * The defaults are read from the current value at call time. So calling
     * updateSignatureData(marketingChecked = true) changes only the marketing flag and keeps the
     * other fields.
     */
    fun updateSignatureData(
        termsAndConditionsChecked: Boolean? = signatureDataMLD.value?.signatureTermsAndConditionsChecked,
        digitalSignatureChecked: Boolean? = signatureDataMLD.value?.signatureDigitalSignatureChecked,
        marketingChecked: Boolean? = signatureDataMLD.value?.signatureMarketingChecked,
        customerName: String? = signatureDataMLD.value?.signatureCustomerName,
        customerEmail: String? = signatureDataMLD.value?.signatureCustomerEmail
    ) {
        // Nothing is emitted until getSignatureData has produced a first value.
        val data = signatureDataMLD.value?.copy(
            signatureTermsAndConditionsChecked = termsAndConditionsChecked,
            signatureDigitalSignatureChecked = digitalSignatureChecked,
            signatureMarketingChecked = marketingChecked,
            signatureCustomerName = customerName,
            signatureCustomerEmail = customerEmail
        ) ?: return
        emitLD(signatureDataMLD, data)
    }

}
