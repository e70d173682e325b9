/*
 * Exposes the graph-wide navigation actions from the imprint screen. Every function in the
 * companion forwards to the matching NavGraphDirections call and passes its arguments through
 * unchanged. The private constructor means the companion's functions are the only way to use this
 * class.
 */
package de.valvonor.kuechen.modules.profile.imprint

import de.valvonor.kuechen.NavGraphDirections

class ImprintFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment() = NavGraphDirections.actionGlobalHomeFragment()

    /**
     * shouldCloseOnBack defaults to false here, so a caller that omits it always sends false,
     * whatever NavGraphDirections would default to.
     */
    fun actionGlobalImagePreviewBottomSheet(
      imageFile: String,
      shouldCloseOnBack: Boolean = false
    ) =
      NavGraphDirections.actionGlobalImagePreviewBottomSheet(
        imageFile, shouldCloseOnBack)

    fun actionGlobalActiveOrderFragment(eventId: String? = null) =
      NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

    fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId:
        String) =
      NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(
          openCustomerServiceEventId)

    fun actionGlobalMapFragment(eventId: String?) =
      NavGraphDirections.actionGlobalMapFragment(eventId)

    fun actionGlobalCalendarFragment() = NavGraphDirections.actionGlobalCalendarFragment()

    fun actionGlobalProfileFragment() = NavGraphDirections.actionGlobalProfileFragment()

    fun actionGlobalRestart() = NavGraphDirections.actionGlobalRestart()
  }
}
