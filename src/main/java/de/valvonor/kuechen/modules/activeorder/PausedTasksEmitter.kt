package de.valvonor.kuechen.modules.activeorder

import de.valvonor.kuechen.core.modules.events.data.Event

// Setzt die Liste pausierter Events in ein MutableLiveData um.
internal class PausedTasksEmitter(private val model: ActiveOrderViewModel) {
    fun emit(pausedTasks: List<Event>) {
        // Forwards the list unchanged to pausedTasksMLD.
        model.emitLD(model.pausedTasksMLD, pausedTasks)
    }
}
