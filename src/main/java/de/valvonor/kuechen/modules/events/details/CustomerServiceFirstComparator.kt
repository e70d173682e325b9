package de.valvonor.kuechen.modules.events.details

import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.extensions.getCustomerServiceId
import kotlin.comparisons.compareValues

// Orders by whether the contact is the event's customer service (false before true)
class CustomerServiceFirstComparator(private val event: Event) : Comparator<BatchContact> {

    /**
     * With an ascending sort, the customer-service contact ends up last. Ties return 0, so a
     * stable sort keeps the input order.
     */
    override fun compare(o1: BatchContact, o2: BatchContact): Int {
        return compareValues(
            o1.user.id == event.getCustomerServiceId(),
            o2.user.id == event.getCustomerServiceId()
        )
    }
}
