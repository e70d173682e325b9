/*
 * Holds the map screen's single nullable eventId navigation argument and converts it to and from a
 * Bundle under the "eventId" key.
 */
package de.valvonor.kuechen.modules.map

import android.os.Bundle

import androidx.navigation.NavArgs

data class MapFragmentArgs(
  val eventId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MapFragmentArgs {
      bundle.setClassLoader(MapFragmentArgs::class.java.classLoader)
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return MapFragmentArgs(__eventId)
    }
  }
}
