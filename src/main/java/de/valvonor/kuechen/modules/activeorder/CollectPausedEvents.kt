package de.valvonor.kuechen.modules.activeorder

import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import kotlinx.coroutines.flow.collectLatest

/**
 * Sammelt fortlaufend die pausierten Events zu den übergebenen Aufgaben
 */
internal suspend fun ActiveOrderViewModel.collectPausedEvents(
    list: List<GraphTask>?
) {
    // collectLatest cancels unfinished handling of an older emission when a newer one arrives.
    eventsRepository.getPausedEventsFlow(list.orEmpty()).collectLatest(
        PausedEventsCollector(
            viewModel = this
        )
    )
}
