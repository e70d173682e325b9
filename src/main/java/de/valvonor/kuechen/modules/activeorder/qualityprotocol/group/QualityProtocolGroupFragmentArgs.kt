/*
 * Holds the sorting number and title this group screen is opened with, and converts them to and
 * from a Bundle under the keys "sorting" and "title".
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.group

import android.os.Bundle
import androidx.navigation.NavArgs

data class QualityProtocolGroupFragmentArgs(
    val sorting: Int,
    val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones fromBundle reads, or the round trip fails with a
        // missing-argument exception.
        result.putInt("sorting", this.sorting)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QualityProtocolGroupFragmentArgs {
            // A missing key, or a title stored as null, throws IllegalArgumentException. A present
            // sorting of 0 is accepted as a real value.
            bundle.setClassLoader(QualityProtocolGroupFragmentArgs::class.java.classLoader)
            val __sorting : Int
            if (bundle.containsKey("sorting")) {
                __sorting = bundle.getInt("sorting")
            } else {
                throw IllegalArgumentException("Required argument \"sorting\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return QualityProtocolGroupFragmentArgs(__sorting, __title)
        }
    }
}
