/*
 * Holds the typed navigation arguments for the subgroup screen and converts them to and from a
 * Bundle. Both directions use the keys "sorting" and "subgroupTitle", so a bundle built by
 * toBundle reads back as an equal instance.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.subgroup

import android.os.Bundle
import androidx.navigation.NavArgs

data class QualityProtocolSubgroupFragmentArgs(
  val sorting: Int,
  val subgroupTitle: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sorting", this.sorting)
    result.putString("subgroupTitle", this.subgroupTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QualityProtocolSubgroupFragmentArgs {
      // The class loader is set on the bundle before any values are read from it.
      bundle.setClassLoader(QualityProtocolSubgroupFragmentArgs::class.java.classLoader)
      val __sorting : Int
      // The key is checked first because getInt returns 0 for a missing key, which would be
      // indistinguishable from a real sorting of 0.
      if (bundle.containsKey("sorting")) {
        __sorting = bundle.getInt("sorting")
      } else {
        throw IllegalArgumentException("Required argument \"sorting\" is missing and does not have an android:defaultValue")
      }
      val __subgroupTitle : String?
      if (bundle.containsKey("subgroupTitle")) {
        __subgroupTitle = bundle.getString("subgroupTitle")
        // A key that is present but holds null is rejected, because subgroupTitle is a non-null
        // String.
        if (__subgroupTitle == null) {
          throw IllegalArgumentException("Argument \"subgroupTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subgroupTitle\" is missing and does not have an android:defaultValue")
      }
      return QualityProtocolSubgroupFragmentArgs(__sorting, __subgroupTitle)
    }
  }
}
