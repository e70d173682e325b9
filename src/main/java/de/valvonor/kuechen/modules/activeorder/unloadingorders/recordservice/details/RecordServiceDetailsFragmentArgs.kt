/*
 * Holds the three navigation arguments of the record-service details screen and converts them to
 * and from a Bundle under the keys "epId", "orderPosNumber" and "isEditMode". toBundle writes all
 * three. fromBundle reads them back and throws IllegalArgumentException when a key is absent or a
 * string is null, so a bundle made by toBundle always parses.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecordServiceDetailsFragmentArgs(
  val epId: String,
  val orderPosNumber: String,
  val isEditMode: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("epId", this.epId)
    result.putString("orderPosNumber", this.orderPosNumber)
    result.putBoolean("isEditMode", this.isEditMode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecordServiceDetailsFragmentArgs {
      // Makes the bundle unparcel its contents with this class's loader before any value is read.
      bundle.setClassLoader(RecordServiceDetailsFragmentArgs::class.java.classLoader)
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
        // getString yields null for a key holding a non-String value as well, so that case also
        // ends in the null check below.
        __orderPosNumber = bundle.getString("orderPosNumber")
        if (__orderPosNumber == null) {
          throw IllegalArgumentException("Argument \"orderPosNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderPosNumber\" is missing and does not have an android:defaultValue")
      }
      val __isEditMode : Boolean
      if (bundle.containsKey("isEditMode")) {
        // No null check is possible for a primitive; a key holding a non-Boolean value reads as
        // false instead of failing.
        __isEditMode = bundle.getBoolean("isEditMode")
      } else {
        throw IllegalArgumentException("Required argument \"isEditMode\" is missing and does not have an android:defaultValue")
      }
      // Checks run in field order, so only the first missing or null argument is reported.
      return RecordServiceDetailsFragmentArgs(__epId, __orderPosNumber, __isEditMode)
    }
  }
}
