/*
 * Supplies navigation directions for the home screen. One action carries event-detail arguments in
 * a Bundle, one carries no arguments, and the rest pass straight through to NavGraphDirections for
 * graph-wide actions. The private constructor means the class is never instantiated, so all access
 * goes through the companion functions.
 */
package de.valvonor.kuechen.modules.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R

class HomeFragmentDirections private constructor() {
  /**
   * Private, so it can only be built through the companion factory. As a data class, two instances
   * are equal when all three arguments match.
   */
  private data class ActionHomeFragmentToEventDetailsFragment2(
    val eventId: String,
    val openCustomerServiceId: String?,
    val canNavigateUp: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_eventDetailsFragment2

    /**
     * A new Bundle is built on every read. The key strings are what the receiving side reads back,
     * so renaming one breaks that lookup. A null openCustomerServiceId is stored as a null entry,
     * not left out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("openCustomerServiceId", this.openCustomerServiceId)
        result.putBoolean("canNavigateUp", this.canNavigateUp)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id, with an empty argument bundle.
     */
    fun actionHomeFragmentToCustomerServicesListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_customerServicesListFragment)

    fun actionHomeFragmentToEventDetailsFragment2(
      eventId: String,
      openCustomerServiceId: String?,
      canNavigateUp: Boolean = true,
    ): NavDirections = ActionHomeFragmentToEventDetailsFragment2(eventId, openCustomerServiceId,
        canNavigateUp)

    /**
     * The global actions below delegate unchanged to NavGraphDirections, so home code can reach
     * them through this one class.
     */
    fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile,
        shouldCloseOnBack)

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
