/*
 * Builds the NavDirections objects that the navigation controller uses to leave the active-order
 * screen, each pairing a navigation action id with a Bundle of arguments. The companion functions
 * are the only way to get them, because the constructor is private. Each private data class builds
 * its Bundle under fixed keys, and the destination must read the arguments under those same names.
 * Actions without arguments use ActionOnlyNavDirections. Global actions are forwarded to
 * NavGraphDirections, so those destinations can be reached through this class without naming the
 * graph class.
 */
package de.valvonor.kuechen.modules.activeorder

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R

/**
 * The private constructor means this class is never instantiated; it only serves as a namespace
 * for its companion functions.
 */
class ActiveOrderFragmentDirections private constructor() {
  /**
   * As a data class, two directions built with the same values compare equal. The property names
   * double as the Bundle keys below, so renaming one means renaming the matching key too.
   */
  private data class ActionActiveOrderFragmentToRecordServiceBottomSheet(
    val epId: String,
    val orderPosNumber: String,
    val isEditMode: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_activeOrderFragment_to_recordServiceBottomSheet

    /**
     * A new Bundle is built on every read, so a caller that changes the returned Bundle does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("epId", this.epId)
        result.putString("orderPosNumber", this.orderPosNumber)
        result.putBoolean("isEditMode", this.isEditMode)
        return result
      }
  }

  private data class ActionActiveOrderFragmentToQualityProtocolBottomSheet(
    val sorting: Int,
    val title: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_activeOrderFragment_to_qualityProtocolBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("sorting", this.sorting)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * openCustomerServiceId may be null, and putString then stores the key with a null value rather
   * than leaving it out. canNavigateUp defaults to true here but to false in the bottom-sheet
   * variant below.
   */
  private data class ActionActiveOrderFragmentToEventDetailsFragment2(
    val eventId: String,
    val openCustomerServiceId: String?,
    val canNavigateUp: Boolean = true
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_activeOrderFragment_to_eventDetailsFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("openCustomerServiceId", this.openCustomerServiceId)
        result.putBoolean("canNavigateUp", this.canNavigateUp)
        return result
      }
  }

  /**
   * Same eventId and canNavigateUp keys as the details fragment action, but canNavigateUp defaults
   * to false.
   */
  private data class ActionActiveOrderFragmentToActiveOrderEventDetailsBottomSheet(
    val eventId: String,
    val canNavigateUp: Boolean = false
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_activeOrderFragment_to_activeOrderEventDetailsBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("canNavigateUp", this.canNavigateUp)
        return result
      }
  }

  companion object {
    fun actionActiveOrderFragmentToRecordServiceBottomSheet(
      epId: String,
      orderPosNumber: String,
      isEditMode: Boolean
    ): NavDirections =
        ActionActiveOrderFragmentToRecordServiceBottomSheet(epId, orderPosNumber, isEditMode)

    fun actionActiveOrderFragmentToQualityProtocolBottomSheet(sorting: Int, title: String):
        NavDirections = ActionActiveOrderFragmentToQualityProtocolBottomSheet(sorting, title)

    fun actionActiveOrderFragmentToEventDetailsFragment2(
      eventId: String,
      openCustomerServiceId: String?,
      canNavigateUp: Boolean = true
    ): NavDirections = ActionActiveOrderFragmentToEventDetailsFragment2(eventId,
        openCustomerServiceId, canNavigateUp)

    /**
     * Carries only the action id; its arguments Bundle is empty.
     */
    fun actionActiveOrderFragmentToTermsAndConditionsBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activeOrderFragment_to_termsAndConditionsBottomSheet)

    fun actionActiveOrderFragmentToAbortOrderBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activeOrderFragment_to_abortOrderBottomSheet)

    fun actionActiveOrderFragmentToActiveOrderEventDetailsBottomSheet(
      eventId: String,
      canNavigateUp: Boolean = false
    ): NavDirections =
        ActionActiveOrderFragmentToActiveOrderEventDetailsBottomSheet(eventId, canNavigateUp)

    /**
     * Global actions simply forward to NavGraphDirections. Defaults written here are passed on
     * explicitly, so they take effect whatever defaults NavGraphDirections declares.
     */
    fun actionGlobalHomeFragment(): NavDirections =
        NavGraphDirections.actionGlobalHomeFragment()

    fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile,
        shouldCloseOnBack)

    /**
     * For example, actionGlobalActiveOrderFragment() with no argument passes null through as the
     * eventId.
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
