/*
 * Forwards each list it receives to the wrapped collector after filtering by pausedIds.
 */
package de.valvonor.kuechen.core.modules.events

import de.valvonor.kuechen.core.modules.events.data.Event

import kotlinx.coroutines.flow.FlowCollector

class PausedEventsFlowCollector(
    private val collector: FlowCollector<List<Event>>,
    private val pausedIds: List<String>
) : FlowCollector<List<Event>> {

    override suspend fun emit(value: List<Event>) {
        // Order is kept; with pausedIds [a, b] and events a, c only a is emitted, and an empty
        // pausedIds emits empty lists.
        collector.emit(value.filter { pausedIds.contains(it.eventId) })
    }
}
