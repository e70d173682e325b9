/*
 * Converts the fragment's three navigation arguments to and from an Android Bundle, using the same
 * string keys in both directions. toBundle always writes all three values, while fromBundle
 * rebuilds the object. It rejects a bundle that lacks epId or orderPosNumber, or holds null for
 * either, with an IllegalArgumentException. A bundle without showToolbar2 gets false.
 */
package de.valvonor.kuechen.modules.events.details.pagerinvoice

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventPagerArticlesFragmentArgs(
  val epId: String,
  val orderPosNumber: String,
  val showToolbar2: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("epId", this.epId)
    result.putString("orderPosNumber", this.orderPosNumber)
    result.putBoolean("showToolbar2", this.showToolbar2)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventPagerArticlesFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = EventPagerArticlesFragmentArgs::class.java.classLoader
      val __epId : String?
      if (bundle.containsKey("epId")) {
        __epId = bundle.getString("epId")
        if (__epId == null) {
          throw IllegalArgumentException("Argument \"epId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"epId\" is missing and does not have an android:defaultValue")
      }
      val __orderPosNumber : String?
      if (bundle.containsKey("orderPosNumber")) {
        __orderPosNumber = bundle.getString("orderPosNumber")
        if (__orderPosNumber == null) {
          throw IllegalArgumentException("Argument \"orderPosNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderPosNumber\" is missing and does not have an android:defaultValue")
      }
      // A missing showToolbar2 key gives false, the same default as the constructor parameter, so
      // both paths agree.
      val __showToolbar2 : Boolean
      __showToolbar2 = if (bundle.containsKey("showToolbar2")) {
        bundle.getBoolean("showToolbar2")
      } else {
        false
      }
      return EventPagerArticlesFragmentArgs(__epId, __orderPosNumber, __showToolbar2)
    }
  }
}
