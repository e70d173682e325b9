/*
 * Relays map requests between screens: shouldCloseBottomSheet and showEventOnMap each wrap a value
 * in the Event wrapper and hand it to emitLD, while observers subscribe to the matching read-only
 * LiveData.
 */
package de.valvonor.kuechen.modules.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.core.utils.extensions.toLiveData

class SharedMapViewModel : BaseViewModel() {
    private val closeBottomSheetMLD = MutableLiveData<Event<Boolean>>()
    val closeBottomSheetLD: LiveData<Event<Boolean>> = closeBottomSheetMLD.toLiveData()

    // Events, die auf der Karte angezeigt werden sollen
    private val showOnMapEventMLD = MutableLiveData<Event<de.valvonor.kuechen.core.modules.events.data.Event>>()
    val showOnMapEventLD: LiveData<Event<de.valvonor.kuechen.core.modules.events.data.Event>> = showOnMapEventMLD.toLiveData()

    fun shouldCloseBottomSheet() {
        emitLD(closeBottomSheetMLD, Event(true))
    }

    fun showEventOnMap(event: de.valvonor.kuechen.core.modules.events.data.Event) {
        emitLD(showOnMapEventMLD, Event(event))
    }
}
