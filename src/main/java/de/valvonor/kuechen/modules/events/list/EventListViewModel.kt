/*
 * Loads events for a given id array from EventsRepository and exposes them read-only through
 * eventsLD, which the fragment observes.
 */
package de.valvonor.kuechen.modules.events.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO

class EventListViewModel(
    private val eventsRepository: EventsRepository
) : BaseViewModel() {

    // events
    private val eventsMLD = MutableLiveData<List<Event>>()
    val eventsLD: LiveData<List<Event>> = eventsMLD.toLiveData()

    fun loadEventsList(eventIds: Array<String>) {
        // The repository call runs inside launchIO on viewModelScope, and emitLD receives its
        // result together with the mutable LiveData; each call starts a separate load.
        viewModelScope.launchIO {

            emitLD(
                eventsMLD, eventsRepository.getSingleEventsList(eventIds)
            )
        }
    }
}
