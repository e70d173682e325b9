/*
 * Builds the NavDirections objects that the customer services list screen passes to navigation.
 * The one screen-specific action is a private data class that pairs a fixed action id with three
 * arguments and packs them into a Bundle when its arguments are read. The companion's factory
 * method is the only way to create that class from outside. The global actions forward their
 * parameters and defaults unchanged to NavGraphDirections.
 */
package de.valvonor.kuechen.modules.customerservices.list

import android.os.Bundle
import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R

class CustomerServicesListFragmentDirections private constructor() {
  private data class ActionCustomerServicesListFragmentToEventDetailsFragment2(
    val eventId: String,
    val openCustomerServiceId: String?,
    val canNavigateUp: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_customerServicesListFragment_to_eventDetailsFragment2

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not change the
     * stored values. openCustomerServiceId is written even when it is null, so the key is still
     * present in the Bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("eventId", this.eventId)
      result.putString("openCustomerServiceId", this.openCustomerServiceId)
      result.putBoolean("canNavigateUp", this.canNavigateUp)
      return result
    }
  }

  companion object {
    /**
     * canNavigateUp defaults to true both here and in the data class, so a caller that omits it
     * produces a Bundle whose canNavigateUp is true.
     */
    public fun actionCustomerServicesListFragmentToEventDetailsFragment2(
      eventId: String,
      openCustomerServiceId: String?,
      canNavigateUp: Boolean = true
    ): NavDirections = ActionCustomerServicesListFragmentToEventDetailsFragment2(eventId, openCustomerServiceId, canNavigateUp)

    public fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

    public fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

    public fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
        NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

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
