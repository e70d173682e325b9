/*
 * Wraps a flow of event lists so that each emitted list keeps only the events whose IDs are in
 * pausedIds, filtering lazily at collection time.
 */
package de.valvonor.kuechen.core.modules.events

import de.valvonor.kuechen.core.modules.events.data.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PausedEventsFlow(
    private val flow: Flow<List<Event>>,
    private val pausedIds: List<String>
) : Flow<List<Event>> {

    override suspend fun collect(collector: FlowCollector<List<Event>>) {
        // Each collect call wraps the downstream collector anew.
        flow.collect(PausedEventsFlowCollector(collector, pausedIds))
    }
}
