/*
 * Exposes the app's global navigation actions for the block-time screen. Each function returns the
 * matching NavDirections from NavGraphDirections, passing its arguments through unchanged.
 */
package de.valvonor.kuechen.modules.profile.blocktime

import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections

/**
 * The private constructor keeps the class from being instantiated, so callers use only the
 * companion functions.
 */
class BlockTimeFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

    /**
     * shouldCloseOnBack is false when the caller omits it.
     */
    public fun actionGlobalImagePreviewBottomSheet(imageFile: String,
        shouldCloseOnBack: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

    /**
     * eventId defaults to null here, whereas the map action's nullable eventId must be passed
     * explicitly.
     */
    public fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    public
        fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String):
        NavDirections =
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
