/*
 * Builds the ordered list of recycler rows for the event details pager from EventData, choosing
 * rows by whether the screen is shown for an active order. The caller's click callbacks are passed
 * into the rows that need them, so taps go back to the caller and this object keeps no state
 * between calls. Active orders start with a customer address section and a navigate button. Other
 * orders start with the order status and the payment due, and show the address later, under
 * customer information. Notes always follow, and contact rows come last.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.extensions.getEmail
import de.valvonor.kuechen.core.utils.extensions.getFormattedFullAddress
import de.valvonor.kuechen.core.utils.extensions.getOrderDetailsCustomerName
import de.valvonor.kuechen.core.utils.extensions.getOrderNote
import de.valvonor.kuechen.core.utils.extensions.getOrderPaymentDueFormattedPrice
import de.valvonor.kuechen.core.utils.extensions.getPrimaryPhone
import de.valvonor.kuechen.core.utils.extensions.getSecondaryPhone
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.modules.events.details.EventData
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.EventDetailsAction.ActionType
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object EventPagerDetailsRVItemsFactory {

    fun createDetails(
        eventData: EventData,
        isFromActiveOrder: Boolean,
        onEventActionClick: (EventDetailsAction) -> Unit,
        onDuePaymentListener: (String) -> Unit,
        onOrderStatusClick: (Event) -> Unit,
        onResumeActionClick: (Event) -> Unit,
        onEventContactClick: (BatchContact) -> Unit
    ): List<BaseRecyclerViewItem<*>> =
        mutableListOf<BaseRecyclerViewItem<*>>().apply {
            // The status row appears only outside an active order, and in that case it is always
            // the first row.
            if (!isFromActiveOrder) {
                add(RVItemEventOrderStatus(eventData, onOrderStatusClick, onResumeActionClick))
            }
            // For an active order the address leads the list under its own header. It is followed
            // by a navigate button whose value is the localized label, not the address.
            if (isFromActiveOrder) {
                add(
                    RVItemEventSectionHeader(
                        HeaderData(getString(EventDetailsSectionHeader.CUSTOMER_ADDRESS.title))
                    )
                )
                add(
                    RVItemEventTitleText(
                        EventDetailsTitleText.getInstanceWithNoExtra(
                            title = R.string.order_details_row_title_address,
                            content = eventData.event.getFormattedFullAddress(),
                            isSelectable = true
                        )
                    )
                )
                add(
                    RVItemEventActionButton(
                        EventDetailsAction(
                            getString(R.string.label_order_navigate_to_customer),
                            ActionType.NAVIGATE_TO_ADDRESS
                        ),
                        onEventActionClick
                    )
                )
            }
            // The payment due row carries the event id as its extra, so tapping it calls
            // onDuePaymentListener with that id.
            if (!isFromActiveOrder) {
                add(
                    RVItemEventTitleText(
                        EventDetailsTitleText(
                            R.string.order_view_details_label_payment_due,
                            eventData.event.getOrderPaymentDueFormattedPrice(),
                            eventData.event.eventId,
                            onDuePaymentListener
                        )
                    )
                )
            }

            // The customer information header is added in both modes, so the name and contact
            // actions below always sit under it.
            add(
                RVItemEventSectionHeader(
                    HeaderData(getString(EventDetailsSectionHeader.CUSTOMER_INFORMATION.title))
                )
            )
            add(
                RVItemEventTitleText(
                    EventDetailsTitleText.getInstanceWithNoExtra(
                        R.string.label_order_customer_name,
                        eventData.event.getOrderDetailsCustomerName()
                    )
                )
            )

            // The primary and secondary phones each become a PHONE action only when they are
            // non-null and not blank. For example, a secondary phone of "  " adds no row.
            eventData.event.getPrimaryPhone()?.let { phone ->
                if (phone.isNotBlank()) {
                    add(
                        RVItemEventActionButton(
                            EventDetailsAction(phone, ActionType.PHONE),
                            onEventActionClick
                        )
                    )
                }
            }
            eventData.event.getSecondaryPhone()?.let { phone ->
                if (phone.isNotBlank()) {
                    add(
                        RVItemEventActionButton(
                            EventDetailsAction(phone, ActionType.PHONE),
                            onEventActionClick
                        )
                    )
                }
            }
            // An email row is added whenever getEmail returns non-null; no blank check is applied
            // to it.
            eventData.event.getEmail()?.let { mail ->
                add(
                    RVItemEventActionButton(
                        EventDetailsAction(mail, ActionType.EMAIL),
                        onEventActionClick
                    )
                )
            }


            // Outside an active order the address sits within the customer information section.
            // The show on map button is left out when eventData.partialData is set.
            if (!isFromActiveOrder) {
                add(
                    RVItemEventTitleText(
                        EventDetailsTitleText.getInstanceWithNoExtra(
                            R.string.order_details_row_title_address,
                            eventData.event.getFormattedFullAddress(),
                            true
                        )
                    )
                )
                if (!eventData.partialData) {
                    add(
                        RVItemEventActionButton(
                            EventDetailsAction(
                                getString(R.string.order_details_row_title_show_on_map),
                                ActionType.SHOW_ON_MAP
                            ),
                            onEventActionClick
                        )
                    )
                }
            }
            // The notes row is added in both modes, after the address rows.
            add(
                RVItemEventTitleText(
                    EventDetailsTitleText.getInstanceWithNoExtra(
                        R.string.order_details_row_title_notes,
                        eventData.event.getOrderNote()
                    )
                )
            )
            // The contact header appears only when at least one contact exists, so an empty list
            // adds neither the header nor any rows. Each contact then gets one row, in list order.
            if (eventData.contacts.isNotEmpty()) {
                add(
                    RVItemEventSectionHeader(
                        HeaderData(getString(EventDetailsSectionHeader.CONTACT.title))
                    )
                )
            }
            eventData.contacts.forEach { contact ->
                add(RVItemEventContact(contact, onEventContactClick))
            }
        }
}
