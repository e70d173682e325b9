/*
 * Offers this fragment's global navigation actions as static-style calls. Each one passes its
 * arguments unchanged to the matching NavGraphDirections function. The private constructor leaves
 * the companion functions as the only way in.
 */
package de.valvonor.kuechen.modules.profile.tour_number_selection

import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections

class TourNumberSelectionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

    /**
     * When shouldCloseOnBack is omitted, false is sent.
     */
    fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean = false): NavDirections = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

    /**
     * Callers may omit eventId, and then null is forwarded.
     */
    fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections = NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String): NavDirections = NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

    /**
     * Unlike the active order action, eventId has no default and must be passed, even if only as
     * null.
     */
    fun actionGlobalMapFragment(eventId: String?): NavDirections = NavGraphDirections.actionGlobalMapFragment(eventId)

    fun actionGlobalCalendarFragment(): NavDirections = NavGraphDirections.actionGlobalCalendarFragment()

    fun actionGlobalProfileFragment(): NavDirections = NavGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
  }
}
