/*
 * Loads a single event contact through the batch repository in a coroutine bound to viewModelScope
 * and hands it to observers through contactLD; callers start this with loadContactData.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.batch.BatchRepository
import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO

class EventDetailsContactViewModel(private val batchRepository: BatchRepository) : BaseViewModel() {

    private val contactMLD = MutableLiveData<BatchContact>()
    val contactLD: LiveData<BatchContact> = contactMLD.toLiveData()

    fun loadContactData(eventId: String, contactId: String) {
        launchIO(viewModelScope) {
            // A null contact ends the coroutine without emitting, so observers keep whatever value
            // they last received.
            val contact = batchRepository.getEventContact(eventId, contactId) ?: return@launchIO
            emitLD(contactMLD, contact)
        }
    }
}
