/*
 * Builds the navigation actions that lead from the event list to event details. Both factories
 * take an event id, an optional customer service id and canNavigateUp, which defaults to false.
 * The local action packs these into a Bundle for its action id, while the global one delegates to
 * MapNavGraphDirections.
 */
package de.valvonor.kuechen.modules.events.list

import android.os.Bundle
import androidx.navigation.NavDirections
import de.valvonor.kuechen.MapNavGraphDirections
import de.valvonor.kuechen.R

class EventListFragmentDirections private constructor() {
    private data class ActionEventListFragmentToEventDetailsFragment(
        val eventId: String,
        val openCustomerServiceId: String?,
        val canNavigateUp: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("eventId", this.eventId)
            // openCustomerServiceId may be null and is then stored as a null string under its key.
            result.putString("openCustomerServiceId", this.openCustomerServiceId)
            result.putBoolean("canNavigateUp", this.canNavigateUp)
            return result
        }

        override val actionId: Int = R.id.action_eventListFragment_to_eventDetailsFragment
    }

    companion object {
        fun actionEventListFragmentToEventDetailsFragment(
            eventId: String,
            openCustomerServiceId: String?,
            canNavigateUp: Boolean = false
        ): NavDirections =
                ActionEventListFragmentToEventDetailsFragment(eventId, openCustomerServiceId, canNavigateUp)

        /**
         * Takes the same arguments as the local action, but the map graph's global action decides
         * the destination.
         */
        fun actionGlobalEventDetails(
            eventId: String,
            openCustomerServiceId: String?,
            canNavigateUp: Boolean = false
        ): NavDirections =
            MapNavGraphDirections.actionGlobalEventDetails(eventId, openCustomerServiceId, canNavigateUp)
    }
}
