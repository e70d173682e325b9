/*
 * Turns a PaymentDue into the ordered rows of a list: a section header, the calculated price rows,
 * a second header and the open amount row. Each row pairs a string resource label with a price
 * string from a PaymentDue extension function. The two optional rows depend on nullable discount
 * fields. A null PaymentDue yields an empty list.
 */
package de.valvonor.kuechen.modules.paymentdue.items

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.order.data.PaymentDue
import de.valvonor.kuechen.core.utils.extensions.getDiscountsPrice
import de.valvonor.kuechen.core.utils.extensions.getDownPaymentPrice
import de.valvonor.kuechen.core.utils.extensions.getEarlyPaymentDiscountPrice
import de.valvonor.kuechen.core.utils.extensions.getGrossValuePrice
import de.valvonor.kuechen.core.utils.extensions.getNetValuePrice
import de.valvonor.kuechen.core.utils.extensions.getPaymentDuePrice
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.EventDetailsTitleText
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.HeaderData
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.RVItemEventSectionHeader
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.RVItemEventTitleText
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object PaymentDueRVItemsFactory {
    fun createPaymentDue(data: PaymentDue?): List<BaseRecyclerViewItem<*>> {
        val items = mutableListOf<BaseRecyclerViewItem<*>>()
        // Every add below runs only for non-null data, so with null the list stays empty.
        data?.let {
            items.add(
                RVItemEventSectionHeader(
                    HeaderData(
                        getString(PaymentDueSectionHeader.CALCULATED.title)
                    )
                )
            )

            // The gross, net and down payment rows are always added for non-null data, in this
            // fixed order between the two headers.
            items.add(
                RVItemEventTitleText(
                    EventDetailsTitleText.getInstanceWithNoExtra(
                        R.string.label_payment_due_gross_price,
                        it.getGrossValuePrice()
                    )
                )
            )

            // The discounts row appears only when orderDiscount is set. With both optional fields
            // set the list holds eight items: two headers, five price rows and the payment due
            // row. With neither set it holds six.
            if (it.orderDiscount != null) {
                items.add(
                    RVItemEventTitleText(
                        EventDetailsTitleText.getInstanceWithNoExtra(
                            R.string.label_payment_due_discounts,
                            it.getDiscountsPrice()
                        )
                    )
                )
            }

            items.add(
                RVItemEventTitleText(
                    EventDetailsTitleText.getInstanceWithNoExtra(
                        R.string.label_payment_due_price_net,
                        it.getNetValuePrice()
                    )
                )
            )

            items.add(
                RVItemEventTitleText(
                    EventDetailsTitleText.getInstanceWithNoExtra(
                        R.string.label_payment_due_down_payment,
                        it.getDownPaymentPrice()
                    )
                )
            )

            // This row is added only when orderEarlyPaymentDiscount is non-null. Its value comes
            // from getEarlyPaymentDiscountPrice and its label is label_payment_remaining_amount.
            if (it.orderEarlyPaymentDiscount != null) {
                items.add(
                    RVItemEventTitleText(
                        EventDetailsTitleText.getInstanceWithNoExtra(
                            R.string.label_payment_remaining_amount,
                            it.getEarlyPaymentDiscountPrice()
                        )
                    )
                )
            }

            // The second header starts the open section, which holds only the payment due row that
            // follows.
            items.add(
                RVItemEventSectionHeader(
                    HeaderData(
                        getString(PaymentDueSectionHeader.OPEN.title)
                    )
                )
            )

            items.add(
                RVItemEventTitleText(
                    EventDetailsTitleText.getInstanceWithNoExtra(
                        R.string.label_payment_due_payment_due,
                        it.getPaymentDuePrice()
                    )
                )
            )
        }
        // Each call builds a new mutable list and returns it typed as a read-only List.
        return items
    }
}
