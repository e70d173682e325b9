/*
 * Exposes the global event-details navigation action for the preview screen, passing all arguments
 * unchanged to MapNavGraphDirections; canNavigateUp defaults to false.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments.preview

import androidx.navigation.NavDirections
import de.valvonor.kuechen.MapNavGraphDirections

class DocumentPreviewFragmentDirections private constructor() {
  companion object {
    fun actionGlobalEventDetails(
      eventId: String,
      openCustomerServiceId: String?,
      canNavigateUp: Boolean = false
    ): NavDirections = MapNavGraphDirections.actionGlobalEventDetails(eventId,
        openCustomerServiceId, canNavigateUp)
  }
}
