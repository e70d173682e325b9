/*
 * Builds NavDirections for leaving the splash screen. One action reaches the home screen through
 * its local action id. The others pass their arguments unchanged to the matching global actions in
 * NavGraphDirections. The private constructor means callers use only the companion functions, as
 * SplashFragment does for its dashboard route.
 */
package de.valvonor.kuechen.modules.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R

class SplashFragmentDirections private constructor() {
  companion object {
    /**
     * No arguments travel with this action, so ActionOnlyNavDirections holding only the action id
     * is enough.
     */
    fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)

    fun actionGlobalHomeFragment(): NavDirections =
        NavGraphDirections.actionGlobalHomeFragment()

    /**
     * When shouldCloseOnBack is omitted it defaults to false before being forwarded.
     */
    fun actionGlobalImagePreviewBottomSheet(imageFile: String,
        shouldCloseOnBack: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

    /**
     * When eventId is omitted, null is forwarded to the global action.
     */
    fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String):
        NavDirections = NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

    fun actionGlobalMapFragment(eventId: String?): NavDirections =
        NavGraphDirections.actionGlobalMapFragment(eventId)

    fun actionGlobalCalendarFragment(): NavDirections =
        NavGraphDirections.actionGlobalCalendarFragment()

    fun actionGlobalProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
  }
}
