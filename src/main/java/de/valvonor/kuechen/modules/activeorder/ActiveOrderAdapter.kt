/*
 * Supplies ViewPager2 with one page per ActiveOrderStep, mapping each page position to that step's
 * fragment and passing the event id to every step fragment except the service protocol one.
 * FragmentStateAdapter calls createFragment lazily as pages are needed.
 */
package de.valvonor.kuechen.modules.activeorder

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.valvonor.kuechen.modules.activeorder.arrivedatthecustomer.ArrivedAtTheCustomerFragment
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import de.valvonor.kuechen.modules.activeorder.paymentdue.PaymentDueActiveOrderFragment
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.QualityProtocolFragment
import de.valvonor.kuechen.modules.activeorder.serviceprotocol.ServiceProtocolFragment
import de.valvonor.kuechen.modules.activeorder.signature.SignatureActiveOrderFragment
import de.valvonor.kuechen.modules.activeorder.unloadingorders.UnloadingOrdersFragment
import de.valvonor.kuechen.modules.events.details.pagerdetails.EventPagerDetailsFragment

class ActiveOrderAdapter(fragment: Fragment, private val eventId: String) : FragmentStateAdapter(fragment) {

    /**
     * The page count follows the enum size, so adding a step adds a page; without its own branch
     * below, that page falls to the else case.
     */
    override fun getItemCount(): Int = ActiveOrderStep.values().size

    override fun createFragment(position: Int): Fragment {
        // Positions are matched against enum ordinals, so reordering ActiveOrderStep constants
        // reorders the pages; for example, if PAYMENT had ordinal 5, position 5 would return
        // PaymentDueActiveOrderFragment.
        return when {
            // The navigation step shows the event details page for this event, with null as the
            // second argument and true as the third.
            position == ActiveOrderStep.NAVIGATING_TO_CUSTOMER.ordinal -> {
                EventPagerDetailsFragment.getInstance(
                    eventId,
                    null,
                    true
                )
            }
            position == ActiveOrderStep.ARRIVED_AT_THE_CUSTOMER.ordinal -> {
                ArrivedAtTheCustomerFragment.getInstance(eventId)
            }
            position == ActiveOrderStep.UNLOADING_ORDER.ordinal -> {
                UnloadingOrdersFragment.getInstance(eventId)
            }
            position == ActiveOrderStep.QUALITY_PROTOCOL.ordinal -> {
                QualityProtocolFragment.getInstance(eventId)
            }
            position == ActiveOrderStep.SERVICE_PROTOCOL.ordinal -> {
                // This is the only step whose fragment is built without the event id.
                ServiceProtocolFragment.getInstance()
            }
            position == ActiveOrderStep.PAYMENT.ordinal -> {
                PaymentDueActiveOrderFragment.getInstance(eventId)
            }
            position == ActiveOrderStep.SIGNATURE.ordinal -> {
                SignatureActiveOrderFragment.getInstance(eventId)
            }
            else -> {
                // Any position with no matching ordinal gets the same event details page as the
                // navigation step.
                EventPagerDetailsFragment.getInstance(
                    eventId,
                    null,
                    true
                )
            }
        }
    }
}
