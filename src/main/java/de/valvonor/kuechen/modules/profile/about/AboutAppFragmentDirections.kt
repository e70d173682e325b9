/*
 * Exposes the navigation graph's global actions under this screen's name. Callers can navigate
 * from here without going through NavGraphDirections themselves. Each function forwards its
 * arguments, with the same defaults, to the matching NavGraphDirections function and returns that
 * NavDirections as is.
 */
package de.valvonor.kuechen.modules.profile.about

import androidx.navigation.NavDirections

import de.valvonor.kuechen.NavGraphDirections

/**
 * The private constructor blocks instances, so the companion functions are the only entry points.
 */
class AboutAppFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalHomeFragment(): NavDirections =
        NavGraphDirections.actionGlobalHomeFragment()

    /**
     * shouldCloseOnBack defaults to false when callers pass only the image file.
     */
    public fun actionGlobalImagePreviewBottomSheet(imageFile: String,
        shouldCloseOnBack: Boolean = false): NavDirections =
        de.valvonor.kuechen.NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile,
        shouldCloseOnBack)

    /**
     * eventId may be omitted. Null is then forwarded unchanged to the global action.
     */
    public fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        de.valvonor.kuechen.NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    public
        fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String):
        NavDirections =
        de.valvonor.kuechen.NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

    public fun actionGlobalMapFragment(eventId: String): NavDirections =
        de.valvonor.kuechen.NavGraphDirections.actionGlobalMapFragment(eventId)

    public fun actionGlobalCalendarFragment(): NavDirections =
        de.valvonor.kuechen.NavGraphDirections.actionGlobalCalendarFragment()

    public fun actionGlobalProfileFragment(): NavDirections =
        de.valvonor.kuechen.NavGraphDirections.actionGlobalProfileFragment()

    public fun actionGlobalRestart(): NavDirections =
        de.valvonor.kuechen.NavGraphDirections.actionGlobalRestart()
  }
}
