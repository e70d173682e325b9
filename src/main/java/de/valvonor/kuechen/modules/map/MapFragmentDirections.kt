/*
 * Offers the navigation graph's global actions to the map screen through a companion object, since
 * the private constructor blocks instances. Each factory passes its arguments unchanged to the
 * matching NavGraphDirections action.
 */
package de.valvonor.kuechen.modules.map

import androidx.navigation.NavDirections

import de.valvonor.kuechen.NavGraphDirections

class MapFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

    /**
     * shouldCloseOnBack defaults to false when callers give only the image file.
     */
    fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean = false): NavDirections
        = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

    /**
     * eventId defaults to null here, unlike actionGlobalMapFragment, where the nullable eventId
     * must be passed explicitly.
     */
    fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String): NavDirections
        = NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

    fun actionGlobalMapFragment(eventId: String?): NavDirections =
        NavGraphDirections.actionGlobalMapFragment(eventId)

    fun actionGlobalCalendarFragment(): NavDirections = NavGraphDirections.actionGlobalCalendarFragment()

    fun actionGlobalProfileFragment(): NavDirections = NavGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
  }
}
