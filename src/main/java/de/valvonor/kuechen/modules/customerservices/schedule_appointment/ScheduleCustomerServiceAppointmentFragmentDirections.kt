/*
 * Supplies the NavDirections that the schedule appointment screen can navigate with. Its only
 * screen-specific action, toward the home fragment, carries no arguments, so it is a plain
 * ActionOnlyNavDirections that holds just the action id. Every global action forwards its
 * parameters and defaults to NavGraphDirections, so it behaves the same as the graph-wide version.
 */
package de.valvonor.kuechen.modules.customerservices.schedule_appointment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R

class ScheduleCustomerServiceAppointmentFragmentDirections private constructor() {
  companion object {
    public fun actionScheduleCustomerServiceAppointmentFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scheduleCustomerServiceAppointmentFragment_to_homeFragment)

    public fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

    public fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    /**
     * The id is required and non-null here. This matches
     * ScheduleCustomerServiceAppointmentFragmentArgs.fromBundle, which rejects a missing or null
     * openCustomerServiceEventId.
     */
    public fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String):
        NavDirections =
        NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

    public fun actionGlobalMapFragment(eventId: String?): NavDirections =
        NavGraphDirections.actionGlobalMapFragment(eventId)

    public fun actionGlobalCalendarFragment(): NavDirections = NavGraphDirections.actionGlobalCalendarFragment()

    public fun actionGlobalProfileFragment(): NavDirections = NavGraphDirections.actionGlobalProfileFragment()

    public fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
  }
}
