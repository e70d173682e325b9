/*
 * Carries the single required argument of the schedule appointment screen between a Bundle and a
 * typed object. toBundle writes the id under the key openCustomerServiceEventId, and fromBundle
 * reads it back from that same key, so the two keys must stay in step.
 */
package de.valvonor.kuechen.modules.customerservices.schedule_appointment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScheduleCustomerServiceAppointmentFragmentArgs(
  val openCustomerServiceEventId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("openCustomerServiceEventId", this.openCustomerServiceEventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScheduleCustomerServiceAppointmentFragmentArgs {
      bundle.classLoader = ScheduleCustomerServiceAppointmentFragmentArgs::class.java.classLoader
      val __openCustomerServiceEventId : String?
      if (bundle.containsKey("openCustomerServiceEventId")) {
        __openCustomerServiceEventId = bundle.getString("openCustomerServiceEventId")
        if (__openCustomerServiceEventId == null) {
          throw IllegalArgumentException("Argument \"openCustomerServiceEventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"openCustomerServiceEventId\" is missing and does not have an android:defaultValue")
      }
      return ScheduleCustomerServiceAppointmentFragmentArgs(__openCustomerServiceEventId)
    }
  }
}
