/*
 * Holds the navigation arguments for the payment due fragment and moves them in and out of a
 * Bundle. toBundle writes both values under fixed string keys, and fromBundle reads them back
 * under the same keys, so the keys in both methods must stay identical.
 */
package de.valvonor.kuechen.modules.paymentdue

import android.os.Bundle

import androidx.navigation.NavArgs

data class PaymentDueFragmentArgs(
        val eventId: String,
        val showToolbar: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentDueFragmentArgs {
            bundle.setClassLoader(PaymentDueFragmentArgs::class.java.classLoader)
            val __eventId : String
            // A missing or null eventId throws IllegalArgumentException because it has no default.
            // A missing showToolbar falls back to false, matching the constructor default.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId") ?:
                        throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = false
            }
            return PaymentDueFragmentArgs(__eventId, __showToolbar)
        }
    }
}
