/*
 * Converts the bottom sheet's navigation arguments to and from a Bundle under the keys "eventId"
 * and "canNavigateUp", so fromBundle rebuilds what toBundle writes. eventId is required and must
 * be non-null, otherwise fromBundle throws IllegalArgumentException.
 */
package de.valvonor.kuechen.modules.activeorder.eventdetails

import android.os.Bundle

import androidx.navigation.NavArgs

data class ActiveOrderEventDetailsBottomSheetArgs(
  val eventId: String,
  val canNavigateUp: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    result.putBoolean("canNavigateUp", this.canNavigateUp)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ActiveOrderEventDetailsBottomSheetArgs {
      bundle.setClassLoader(ActiveOrderEventDetailsBottomSheetArgs::class.java.getClassLoader())
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __canNavigateUp : Boolean
      // A missing key yields false, the same as the constructor default, so a Bundle that holds
      // only eventId still parses.
      __canNavigateUp = if (bundle.containsKey("canNavigateUp")) {
        bundle.getBoolean("canNavigateUp")
      } else {
        false
      }
      return ActiveOrderEventDetailsBottomSheetArgs(__eventId, __canNavigateUp)
    }
  }
}
