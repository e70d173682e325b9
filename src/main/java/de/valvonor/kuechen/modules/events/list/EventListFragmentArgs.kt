/*
 * Carries the event list screen's arguments: a required array of event ids and a canNavigateUp
 * flag that defaults to true. toBundle writes both under fixed keys, and fromBundle reads them
 * back with the same keys, rejecting a missing or null id array.
 */
package de.valvonor.kuechen.modules.events.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventListFragmentArgs(
    val eventIds: Array<String>,
    val canNavigateUp: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("eventIds", this.eventIds)
        result.putBoolean("canNavigateUp", this.canNavigateUp)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventListFragmentArgs {
            bundle.classLoader = EventListFragmentArgs::class.java.classLoader
            val __eventIds : Array<String>?
            if (bundle.containsKey("eventIds")) {
                __eventIds = bundle.getStringArray("eventIds")
                if (__eventIds == null) {
                    throw IllegalArgumentException("Argument \"eventIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventIds\" is missing and does not have an android:defaultValue")
            }
            val __canNavigateUp : Boolean
            // An absent canNavigateUp key falls back to true, matching the constructor default.
            if (bundle.containsKey("canNavigateUp")) {
                __canNavigateUp = bundle.getBoolean("canNavigateUp")
            } else {
                __canNavigateUp = true
            }
            return EventListFragmentArgs(__eventIds, __canNavigateUp)
        }
    }
}
