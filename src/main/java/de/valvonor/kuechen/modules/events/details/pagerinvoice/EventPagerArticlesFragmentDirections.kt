/*
 * Exposes the global event-details action to this fragment by passing every argument straight to
 * MapNavGraphDirections. The private constructor leaves only the companion function usable.
 */
package de.valvonor.kuechen.modules.events.details.pagerinvoice

import androidx.navigation.NavDirections

import de.valvonor.kuechen.MapNavGraphDirections

class EventPagerArticlesFragmentDirections private constructor() {
  companion object {
    fun actionGlobalEventDetails(
      eventId: String,
      openCustomerServiceId: String?,
      canNavigateUp: Boolean = false,
    ): NavDirections = MapNavGraphDirections.actionGlobalEventDetails(eventId,
        openCustomerServiceId, canNavigateUp)
  }
}
