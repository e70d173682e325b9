/*
 * Offers the app-wide navigation actions under this bottom sheet's name so callers can navigate
 * from it. Each function only forwards to NavGraphDirections with the same arguments. The private
 * constructor leaves the companion functions as the only way in.
 */
package de.valvonor.kuechen.modules.activeorder.signature.termsandconditions

import androidx.navigation.NavDirections

import de.valvonor.kuechen.NavGraphDirections

class TermsAndConditionsBottomSheetDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections =
        NavGraphDirections.actionGlobalHomeFragment()

    /**
     * shouldCloseOnBack defaults to false when the caller omits it.
     */
    fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile,
        shouldCloseOnBack)

    /**
     * eventId defaults to null, so callers may open the active order screen without choosing an
     * event.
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

    fun actionGlobalProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
  }
}
