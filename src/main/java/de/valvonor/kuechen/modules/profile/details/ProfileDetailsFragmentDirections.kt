/*
 * Gives this fragment typed access to the navigation graph's global actions. Each function
 * forwards its arguments unchanged to the NavGraphDirections function of the same name and returns
 * the resulting NavDirections.
 */
package de.valvonor.kuechen.modules.profile.details

import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections

/**
 * The private constructor means the companion functions are the only way to use this class.
 */
class ProfileDetailsFragmentDirections private constructor() {
  companion object {
    
    fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()
    
    /**
     * If the caller leaves out shouldCloseOnBack, it is false.
     */
    fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile,
        shouldCloseOnBack)
    
    fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        NavGraphDirections.actionGlobalActiveOrderFragment(eventId)
    
    fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String):
        NavDirections = NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)
    
    /**
     * Unlike the active order action, eventId here has no default, so callers must pass it
     * explicitly even when it is null.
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
