/*
 * Adapts a source flow of event lists so that a collector receives every emission sorted by order
 * number, by wrapping it in a CustomerServicesCollector.
 */
package de.valvonor.kuechen.core.modules.events

import de.valvonor.kuechen.core.modules.events.data.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Results are ordered ascending according their order numbers. See [de.valvonor.kuechen.core.utils.extensions.getOrderNumber].
 */
class CustomerServicesFlow(private val source: Flow<List<Event>>) : Flow<List<Event>> {
    override suspend fun collect(collector: FlowCollector<List<Event>>) {
        source.collect(CustomerServicesCollector(collector))
    }
}
