package de.valvonor.kuechen.core.modules.events

import de.valvonor.kuechen.core.modules.events.data.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters only other events.
 * Results are ordered ascending according their start dates.
 */
class OtherEventsFlow(private val source: Flow<List<Event>>) : Flow<List<Event>> {
    /**
     * Every list from source passes through OtherEventsCollector, so filtering and sorting are
     * redone for each emission.
     */
    override suspend fun collect(collector: FlowCollector<List<Event>>) {
        source.collect(OtherEventsCollector(collector))
    }
}
