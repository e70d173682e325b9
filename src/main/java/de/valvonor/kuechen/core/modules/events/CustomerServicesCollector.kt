/*
 * Wraps a downstream collector and forwards each received list re-sorted by order number, dropping
 * no events.
 */
package de.valvonor.kuechen.core.modules.events

import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.extensions.getOrderNumber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Results are ordered ascending according their order numbers. See [de.valvonor.kuechen.core.utils.extensions.getOrderNumber].
 */
class CustomerServicesCollector(private val collector: FlowCollector<List<Event>>) : FlowCollector<List<Event>> {
    override suspend fun emit(value: List<Event>) {
        // Stable sort into a new list, so events with equal order numbers keep their incoming
        // order.
        val sorted = value.sortedBy { it.getOrderNumber() }
        collector.emit(sorted)
    }

}
