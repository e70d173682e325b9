/*
 * Carries the optional eventId navigation argument to and from a Bundle under the key "eventId",
 * in the NavArgs shape.
 */
package de.valvonor.kuechen.modules.activeorder

import android.os.Bundle
import androidx.navigation.NavArgs

data class ActiveOrderFragmentArgs(
    val eventId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // A null eventId is still written, so the key exists and reading it back gives null.
        bundle.putString("eventId", this.eventId)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActiveOrderFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ActiveOrderFragmentArgs::class.java.classLoader
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
            } else {
                __eventId = null
            }
            return ActiveOrderFragmentArgs(__eventId)
        }
    }
}
