/*
 * Exposes the app-wide global navigation actions from the bottom sheet's context by forwarding
 * each call to NavGraphDirections with its arguments unchanged.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.imagepreview

import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections

/**
 * The private constructor leaves only the companion functions usable.
 */
class ImagePreviewBottomSheetDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

        /**
         * shouldCloseOnBack defaults to false, the same default the argument classes apply.
         */
        fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean = false)
                = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

        /**
         * eventId may be omitted here, while actionGlobalMapFragment requires it to be passed
         * explicitly even though it may be null.
         */
        fun actionGlobalActiveOrderFragment(eventId: String? = null)
                = NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

        fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String)
                = NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

        fun actionGlobalMapFragment(eventId: String?)
                = NavGraphDirections.actionGlobalMapFragment(eventId)

        fun actionGlobalCalendarFragment(): NavDirections = NavGraphDirections.actionGlobalCalendarFragment()

        fun actionGlobalProfileFragment(): NavDirections = NavGraphDirections.actionGlobalProfileFragment()

        fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
    }
}
