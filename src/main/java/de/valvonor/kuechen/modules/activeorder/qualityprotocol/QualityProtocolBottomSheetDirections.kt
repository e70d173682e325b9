/*
 * Exposes the app's global navigation actions under the quality-protocol bottom sheet's own
 * directions type. Each function passes its arguments unchanged to the matching NavGraphDirections
 * factory and returns that NavDirections. The private constructor leaves the companion functions
 * as the only way to use it.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol

import androidx.navigation.NavDirections

import de.valvonor.kuechen.NavGraphDirections

class QualityProtocolBottomSheetDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

        /**
         * When callers omit shouldCloseOnBack it is passed on as false.
         */
        fun actionGlobalImagePreviewBottomSheet(
            imageFile: String,
            shouldCloseOnBack: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

        /**
         * eventId defaults to null, so callers may open the active order without naming an event.
         */
        fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
            NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

        fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String): NavDirections =
            NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

        fun actionGlobalMapFragment(eventId: String?): NavDirections = NavGraphDirections.actionGlobalMapFragment(eventId)

        fun actionGlobalCalendarFragment(): NavDirections = NavGraphDirections.actionGlobalCalendarFragment()

        fun actionGlobalProfileFragment(): NavDirections = NavGraphDirections.actionGlobalProfileFragment()

        fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
    }
}
