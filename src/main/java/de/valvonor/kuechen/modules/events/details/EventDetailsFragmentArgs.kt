/*
 * Carries the navigation arguments of the event details screen and converts them to and from an
 * Android Bundle. It uses the keys eventId, openCustomerServiceId and canNavigateUp. toBundle and
 * fromBundle share these keys, so a round trip gives back an equal object.
 */
package de.valvonor.kuechen.modules.events.details

import android.os.Bundle

import androidx.navigation.NavArgs

data class EventDetailsFragmentArgs(
    val eventId: String,
    val openCustomerServiceId: String?,
    val canNavigateUp: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("openCustomerServiceId", this.openCustomerServiceId)
        result.putBoolean("canNavigateUp", this.canNavigateUp)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailsFragmentArgs {
            // Sets the class loader before any read, so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = EventDetailsFragmentArgs::class.java.classLoader
            val eventId: String
            if (bundle.containsKey("eventId")) {
                // The eventId key must be present and must hold a non-null value, otherwise this
                // throws IllegalArgumentException.
                eventId = bundle.getString("eventId") ?: throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }

            val openCustomerServiceId: String?
            if (bundle.containsKey("openCustomerServiceId")) {
                // The key must exist but may hold null, which gives a null id.
                openCustomerServiceId = bundle.getString("openCustomerServiceId")
            } else {
                throw IllegalArgumentException("Required argument \"openCustomerServiceId\" is missing and does not have an android:defaultValue")
            }

            val canNavigateUp: Boolean
            // Only canNavigateUp is optional: a missing key gives false, the same as the
            // constructor default.
            canNavigateUp = if (bundle.containsKey("canNavigateUp")) {
                bundle.getBoolean("canNavigateUp")
            } else {
                false
            }

            return EventDetailsFragmentArgs(eventId, openCustomerServiceId, canNavigateUp)
        }
    }
}
