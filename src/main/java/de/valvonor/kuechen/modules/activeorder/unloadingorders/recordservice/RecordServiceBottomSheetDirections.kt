/*
 * Makes the app-wide navigation actions reachable from the sheet's own scope. Each method forwards
 * its arguments unchanged to the matching NavGraphDirections action and returns the NavDirections
 * that action builds.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice

import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections

/**
 * The private constructor means this class is only used through its companion functions.
 */
class RecordServiceBottomSheetDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()
        /**
         * shouldCloseOnBack defaults to false here, and eventId in the active-order action
         * defaults to null, so callers can leave them out.
         */
        fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean = false) = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)
        fun actionGlobalActiveOrderFragment(eventId: String? = null) = NavGraphDirections.actionGlobalActiveOrderFragment(eventId)
        fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String) = NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId = openCustomerServiceEventId)
        fun actionGlobalMapFragment(eventId: String) = NavGraphDirections.actionGlobalMapFragment(eventId = eventId)
        fun actionGlobalCalendarFragment() = NavGraphDirections.actionGlobalCalendarFragment()
        fun actionGlobalProfileFragment() = NavGraphDirections.actionGlobalProfileFragment()
        fun actionGlobalRestart() = NavGraphDirections.actionGlobalRestart()
    }
}
