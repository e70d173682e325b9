/*
 * Holds the navigation actions available from the terms of use screen. Each one forwards unchanged
 * to the matching global action in NavGraphDirections. The private constructor leaves the
 * companion functions as the only way in.
 */
package de.valvonor.kuechen.modules.profile.termsofuse

import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections

class TermsOfUseFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalHomeFragment(): NavDirections =
        NavGraphDirections.actionGlobalHomeFragment()

    /**
     * shouldCloseOnBack defaults to false when the caller leaves it out.
     */
    public fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean =
        false): NavDirections =
        NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

    /**
     * eventId may be omitted, in which case null is passed. actionGlobalMapFragment also takes a
     * nullable id but has no default.
     */
    public fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    public fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId:
        String): NavDirections =
        NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

    public fun actionGlobalMapFragment(eventId: String?): NavDirections =
        NavGraphDirections.actionGlobalMapFragment(eventId)

    public fun actionGlobalCalendarFragment(): NavDirections =
        NavGraphDirections.actionGlobalCalendarFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalProfileFragment()

    public fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
  }
}
