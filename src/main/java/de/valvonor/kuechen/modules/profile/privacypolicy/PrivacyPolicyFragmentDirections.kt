/*
 * Gives the privacy policy screen access to the app-wide navigation actions. Each companion
 * function returns the matching NavDirections from NavGraphDirections and passes its arguments
 * through unchanged. The private constructor means the class is used only through these companion
 * calls.
 */
package de.valvonor.kuechen.modules.profile.privacypolicy

import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections

class PrivacyPolicyFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

    /**
     * shouldCloseOnBack defaults to false, so a caller passing only the image file gets that
     * value.
     */
    fun actionGlobalImagePreviewBottomSheet(imageFile: String,
        shouldCloseOnBack: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

    /**
     * eventId defaults to null, so the call may be made without any argument.
     */
    fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String): NavDirections =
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
