package de.valvonor.kuechen.modules.activeorder

import de.valvonor.kuechen.core.modules.events.data.Event

// Gibt jede neue Liste pausierter Events an das ViewModel weiter.
internal class PausedEventsCollector(
    private val viewModel: ActiveOrderViewModel,
) : suspend (List<Event>) -> Unit {

    override suspend fun invoke(pausedEvents: List<Event>) {
        PausedTasksEmitter(viewModel).emit(pausedEvents)
    }
}
