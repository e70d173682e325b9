/*
 * Holds the component chooser's three navigation arguments and converts them to and from a Bundle
 * under the keys "epId", "orderPosNumber" and "selectedItems". toBundle writes the two strings and
 * the selected articles as a parcelable array, and fromBundle reads them back. Both methods must
 * use the same key names.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.choosecomponent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle

/**
 * As a data class with an Array property, equals and hashCode compare selectedItems by array
 * identity, not by content.
 */
data class ChooseComponentsFragmentArgs(
    val epId: String,
    val orderPosNumber: String,
    val selectedItems: Array<EventArticle>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("epId", this.epId)
        result.putString("orderPosNumber", this.orderPosNumber)
        result.putParcelableArray("selectedItems", this.selectedItems as Array<out Parcelable>)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseComponentsFragmentArgs {
            // The bundle gets this class's loader so that EventArticle elements in the parcelable
            // array can be rebuilt.
            bundle.classLoader = ChooseComponentsFragmentArgs::class.java.classLoader
            val __epId: String
            if (bundle.containsKey("epId")) {
                // A key that is present but holds null fails with a different message than a key
                // that is absent, so both cases throw IllegalArgumentException.
                __epId = bundle.getString("epId") ?: throw IllegalArgumentException("Argument \"epId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"epId\" is missing and does not have an android:defaultValue")
            }

            val __orderPosNumber: String
            if (bundle.containsKey("orderPosNumber")) {
                __orderPosNumber = bundle.getString("orderPosNumber") ?: throw IllegalArgumentException("Argument \"orderPosNumber\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderPosNumber\" is missing and does not have an android:defaultValue")
            }

            val __selectedItems: Array<EventArticle>
            if (bundle.containsKey("selectedItems")) {
                // getParcelableArray returns an array of Parcelable, so each element is cast to
                // EventArticle and copied into a new typed array; an element of any other type
                // throws ClassCastException.
                __selectedItems = bundle.getParcelableArray("selectedItems")?.map { it as EventArticle }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"selectedItems\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"selectedItems\" is missing and does not have an android:defaultValue")
            }

            return ChooseComponentsFragmentArgs(__epId, __orderPosNumber, __selectedItems)
        }
    }

}
