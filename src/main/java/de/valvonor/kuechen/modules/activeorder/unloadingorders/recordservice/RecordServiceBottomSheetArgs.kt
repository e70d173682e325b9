/*
 * Carries the three values the sheet needs and converts them to and from a Bundle. toBundle and
 * fromBundle use the same keys, so a round trip returns an equal object. fromBundle rejects a
 * missing or null value with IllegalArgumentException instead of inventing a default.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecordServiceBottomSheetArgs(
    val epId: String,
    val orderPosNumber: String,
    val isEditMode: Boolean,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("epId", this.epId)
        result.putString("orderPosNumber", this.orderPosNumber)
        result.putBoolean("isEditMode", this.isEditMode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecordServiceBottomSheetArgs {
            // The bundle's class loader is set to this class's loader before any values are read
            // from it.
            bundle.classLoader = RecordServiceBottomSheetArgs::class.java.classLoader
            val __epId : String?
            if (bundle.containsKey("epId")) {
                __epId = bundle.getString("epId")
                // The key being present is not enough, because an explicit null stored under
                // "epId" is also rejected.
                if (__epId == null) {
                    throw IllegalArgumentException("Argument \"epId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"epId\" is missing and does not have an android:defaultValue")
            }
            val __orderPosNumber: String?
            if (bundle.containsKey("orderPosNumber")) {
                __orderPosNumber = bundle.getString("orderPosNumber")
                if (__orderPosNumber == null) {
                    throw IllegalArgumentException("Argument \"orderPosNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderPosNumber\" is missing and does not have an android:defaultValue")
            }
            val __isEditMode: Boolean
            // getBoolean would return false for a missing key, so the containsKey check is what
            // makes isEditMode required.
            if (bundle.containsKey("isEditMode")) {
                __isEditMode = bundle.getBoolean("isEditMode")
            } else {
                throw IllegalArgumentException("Required argument \"isEditMode\" is missing and does not have an android:defaultValue")
            }
            return RecordServiceBottomSheetArgs(__epId, __orderPosNumber, __isEditMode)
        }
    }
}
