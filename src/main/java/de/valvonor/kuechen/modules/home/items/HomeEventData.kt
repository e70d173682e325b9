/*
 * Holds display values for one home-list row along with its source Event. Date fields are filled
 * only for upcoming and customer-service rows, and isToday and showDate only for upcoming rows.
 */
package de.valvonor.kuechen.modules.home.items

import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory

class HomeEventData(
    val dateNumber: String? = null,
    val dateDay: String? = null,
    val orderId: String?,
    val customerName: String?,
    val location: String?,
    val category: EventCategory,
    val isToday: Boolean = false,
    val showDate: Boolean = false,
    val showDivider: Boolean,
    val event: Event
)
