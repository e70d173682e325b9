package de.valvonor.kuechen.core.modules.events

import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.utils.extensions.dateIsInTheFuture
import de.valvonor.kuechen.core.utils.extensions.dateIsSetToCustomerServiceDate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps future events, except [EventCategory.CUSTOMER_SERVICE] events whose date is set to the customer service date.
 * Results are ordered ascending according their start dates.
 */
class OtherEventsCollector(private val collector: FlowCollector<List<Event>>) : FlowCollector<List<Event>> {
    override suspend fun emit(value: List<Event>) {
        // Past events are always dropped. A customer service event is dropped only when its date
        // is set to the customer service date. Events with null properties count as
        // non-customer-service. Null start dates sort first.
        val sorted = value
            .filter { event ->
                event.dateIsInTheFuture() &&
                        (
                                event.properties?.category != EventCategory.CUSTOMER_SERVICE ||
                                        !event.dateIsSetToCustomerServiceDate()
                                )
            }
            .sortedBy { it.properties?.startDate?.millis }
        collector.emit(sorted)
    }

}
