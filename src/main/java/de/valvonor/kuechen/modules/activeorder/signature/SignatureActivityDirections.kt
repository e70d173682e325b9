/*
 * Offers NavDirections factories for global actions on a class that cannot be instantiated. Each
 * factory passes its arguments unchanged to the matching NavGraphDirections factory, so signature
 * code can reach shared destinations.
 */
package de.valvonor.kuechen.modules.activeorder.signature

import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections

class SignatureActivityDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections =
            NavGraphDirections.actionGlobalHomeFragment()

        /**
         * shouldCloseOnBack defaults to false, so a caller that passes only the image file gets
         * that value.
         */
        fun actionGlobalImagePreviewBottomSheet(
            imageFile: String,
            shouldCloseOnBack: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

        fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
            NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

        fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String): NavDirections =
            NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

        /**
         * Unlike the active-order action, eventId has no default here, so callers must pass it,
         * even when it is null.
         */
        fun actionGlobalMapFragment(eventId: String?): NavDirections =
            NavGraphDirections.actionGlobalMapFragment(eventId)

        fun actionGlobalCalendarFragment(): NavDirections =
            NavGraphDirections.actionGlobalCalendarFragment()

        fun actionGlobalProfileFragment(): NavDirections =
            NavGraphDirections.actionGlobalProfileFragment()

        fun actionGlobalRestart(): NavDirections =
            NavGraphDirections.actionGlobalRestart()
    }
}
