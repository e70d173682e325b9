/*
 * Carries the sorting and title arguments of the quality protocol sheet and converts them to and
 * from a Bundle under the keys "sorting" and "title".
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol

import android.os.Bundle
import androidx.navigation.NavArgs

data class QualityProtocolBottomSheetArgs(
    val sorting: Int,
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QualityProtocolBottomSheetArgs {
            bundle.classLoader = QualityProtocolBottomSheetArgs::class.java.classLoader
            val __sorting: Int
            // Both arguments are required. A missing sorting key, a missing title key or a null
            // title each throws IllegalArgumentException, so a bundle made by toBundle always
            // reads back.
            if (bundle.containsKey("sorting")) {
                __sorting = bundle.getInt("sorting")
            } else {
                throw IllegalArgumentException("Required argument \"sorting\" is missing and does not have an android:defaultValue")
            }
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return QualityProtocolBottomSheetArgs(__sorting, __title)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("sorting", this.sorting)
        __result.putString("title", this.title)
        return __result
    }
}
