/*
 * Builds the global navigation action to event details. The action carries the event id, an
 * optional customer service id and the up-navigation flag.
 */
package de.valvonor.kuechen

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Global actions of map_nav_graph. Private constructor, so instances come only from the companion
 * factory functions.
 */
class MapNavGraphDirections private constructor() {
    private data class ActionGlobalEventDetails(
        val eventId: String,
        val openCustomerServiceId: String?,
        val canNavigateUp: Boolean = false
    ) : NavDirections {
        /**
         * Builds a new Bundle on each read. The keys must match the argument names of the
         * destination, and a null openCustomerServiceId is stored as null.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("eventId", this.eventId)
            result.putString("openCustomerServiceId", this.openCustomerServiceId)
            result.putBoolean("canNavigateUp", this.canNavigateUp)
            return result
        }

        override val actionId: Int = R.id.action_global_eventDetails
    }

    companion object {
        fun actionGlobalEventDetails(eventId: String, openCustomerServiceId: String?,
            canNavigateUp: Boolean = false): NavDirections =
                ActionGlobalEventDetails(eventId, openCustomerServiceId, canNavigateUp)
    }
}
