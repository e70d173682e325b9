/*
 * Exposes the global event details action by forwarding its arguments unchanged to
 * MapNavGraphDirections. The private constructor leaves only the companion function usable.
 */
package de.valvonor.kuechen.modules.paymentdue

import androidx.navigation.NavDirections

import de.valvonor.kuechen.MapNavGraphDirections

class PaymentDueFragmentDirections private constructor() {
    companion object {
        fun actionGlobalEventDetails(
            eventId: String,
            openCustomerServiceId: String?,
            canNavigateUp: Boolean = false
        ): NavDirections = MapNavGraphDirections.actionGlobalEventDetails(
            eventId,
            openCustomerServiceId,
            canNavigateUp
        )
    }
}
