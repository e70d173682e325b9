/*
 * Builds the NavDirections used to leave the calendar screen. One action is local to this screen
 * and is carried by a private data class that packs its arguments into a Bundle. The other actions
 * are global and are passed straight through to NavGraphDirections. Callers only see the
 * NavDirections interface, so the concrete class is reached solely through the companion
 * functions.
 */
package de.valvonor.kuechen.modules.calendar

import android.os.Bundle
import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R

/**
 * The private constructor leaves the companion object as the only entry point.
 */
public class CalendarFragmentDirections private constructor() {
    private data class ActionCalendarFragmentToEventDetailsFragment2(
        public val eventId: String,
        public val openCustomerServiceId: String?,
        public val canNavigateUp: Boolean = true
    ) : NavDirections {
        /**
         * Builds a new Bundle on each read. The keys must match the argument names the destination
         * expects, and a null openCustomerServiceId is stored as null under its key.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putString("openCustomerServiceId", this.openCustomerServiceId)
                result.putBoolean("canNavigateUp", this.canNavigateUp)
                return result
            }

        public override val actionId: Int
            get() = R.id.action_calendarFragment_to_eventDetailsFragment2
    }

    public companion object {
        /**
         * canNavigateUp defaults to true both here and in the data class, so leaving it out yields
         * a Bundle with canNavigateUp = true.
         */
        public fun actionCalendarFragmentToEventDetailsFragment2(
            eventId: String,
            openCustomerServiceId: String?,
            canNavigateUp: Boolean = true
        ): NavDirections = ActionCalendarFragmentToEventDetailsFragment2(
                eventId = eventId,
        openCustomerServiceId = openCustomerServiceId,
        canNavigateUp = canNavigateUp
        )

        public fun actionGlobalHomeFragment(): NavDirections =
                NavGraphDirections.actionGlobalHomeFragment()

        public fun actionGlobalImagePreviewBottomSheet(imageFile: String,
                                                       shouldCloseOnBack: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalImagePreviewBottomSheet(
                        imageFile = imageFile, shouldCloseOnBack = shouldCloseOnBack)

        public fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
                NavGraphDirections.actionGlobalActiveOrderFragment(eventId = eventId)

        public fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String):
                NavDirections =
                NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId = openCustomerServiceEventId)

        /**
         * Unlike actionGlobalActiveOrderFragment, eventId has no default here, so callers must
         * pass null explicitly.
         */
        public fun actionGlobalMapFragment(eventId: String?): NavDirections =
                NavGraphDirections.actionGlobalMapFragment(eventId = eventId)

        public fun actionGlobalCalendarFragment(): NavDirections =
                NavGraphDirections.actionGlobalCalendarFragment()

        public fun actionGlobalProfileFragment(): NavDirections =
                NavGraphDirections.actionGlobalProfileFragment()

        public fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
    }
}
