/*
 * Exposes the app's global navigation actions under this sheet's name. Each function forwards to
 * the matching NavGraphDirections factory and passes its arguments through unchanged. The private
 * constructor leaves the companion functions as the only way in.
 */
package de.valvonor.kuechen.modules.activeorder.abortorder

import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections

class AbortOrderBottomSheetDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

    /**
     * shouldCloseOnBack defaults to false when the caller leaves it out.
     */
    fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile,
        shouldCloseOnBack)

    fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String): NavDirections =
        NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

    /**
     * eventId is nullable but has no default, so callers must pass it explicitly, even when it is
     * null.
     */
    fun actionGlobalMapFragment(eventId: String?): NavDirections =
        NavGraphDirections.actionGlobalMapFragment(eventId)

    fun actionGlobalCalendarFragment(): NavDirections =
        NavGraphDirections.actionGlobalCalendarFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
  }
}
