/*
 * Exposes the navigation graph's global actions from this bottom sheet by passing each call
 * unchanged to NavGraphDirections, which returns a NavDirections object for navigation. The
 * private constructor means only the companion functions are used.
 */
package de.valvonor.kuechen.modules.activeorder.eventdetails

import androidx.navigation.NavDirections

import de.valvonor.kuechen.NavGraphDirections

class ActiveOrderEventDetailsBottomSheetDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

    /**
     * shouldCloseOnBack is false when the caller omits it.
     */
    fun actionGlobalImagePreviewBottomSheet(imageFile: String,
        shouldCloseOnBack: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

    /**
     * Here the event id may be omitted and becomes null, while actionGlobalMapFragment takes a
     * nullable id with no default, so callers must pass it even when it is null.
     */
    fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String):
        NavDirections =
        NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

    fun actionGlobalMapFragment(eventId: String?): NavDirections =
        NavGraphDirections.actionGlobalMapFragment(eventId)

    fun actionGlobalCalendarFragment(): NavDirections =
        NavGraphDirections.actionGlobalCalendarFragment()

    fun actionGlobalProfileFragment(): NavDirections = NavGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
  }
}
