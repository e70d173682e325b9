/*
 * Navigation helpers for DeveloperOptionsFragment. Each companion function forwards its arguments
 * to the matching NavGraphDirections global action. This lets the screen reach home, image
 * preview, active order, appointment scheduling, map, calendar, profile and restart. The private
 * constructor leaves the companion as the only entry point.
 */
package de.valvonor.kuechen.modules.profile.developer_options

import androidx.navigation.NavDirections

import de.valvonor.kuechen.NavGraphDirections

class DeveloperOptionsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

    /**
     * shouldCloseOnBack defaults to false, so callers need only give the image file.
     */
    fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile,
        shouldCloseOnBack)

    /**
     * eventId is optional here, while actionGlobalMapFragment requires it to be passed even when
     * null.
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
