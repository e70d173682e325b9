/*
 * Builds the navigation actions that leave the record-service details screen, one to a component
 * chooser and one to an image preview. The outer constructor and both action classes are private,
 * so callers go through the companion's factory functions and see only NavDirections. Each action
 * pairs a fixed actionId with an arguments property that builds a new Bundle on every read.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details

import android.os.Bundle
import androidx.navigation.NavDirections
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle
import java.util.Arrays

class RecordServiceDetailsFragmentDirections private constructor() {
  /**
   * Carries an array, so equality, hashing and text are overridden below; the data-class defaults
   * would treat the array by identity.
   */
  private data class ActionRecordServiceDetailsFragmentToChooseComponentsFragment(
    val epId: String,
    val orderPosNumber: String,
    val selectedItems: Array<EventArticle>
  ) : NavDirections {
    override val actionId: Int = R.id.action_recordServiceDetailsFragment_to_chooseComponentsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("epId", this.epId)
      result.putString("orderPosNumber", this.orderPosNumber)
      // The array keeps its element order in the bundle; EventArticle must be Parcelable for this
      // call to compile.
      result.putParcelableArray("selectedItems", this.selectedItems)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionRecordServiceDetailsFragmentToChooseComponentsFragment) return false
      if (epId != other.epId) return false
      if (orderPosNumber != other.orderPosNumber) return false
      // Arrays are compared by contents here, matching Arrays.hashCode.
      if (!Arrays.equals(selectedItems, other.selectedItems)) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines hashes as 31*(31*h(epId)+h(orderPosNumber))+Arrays.hashCode(selectedItems); an
      // empty array contributes 1, so two actions with equal strings and empty arrays hash alike.
      var result = epId.hashCode()
      result = 31 * result + orderPosNumber.hashCode()
      result = 31 * result + Arrays.hashCode(selectedItems)
      return result
    }

    override fun toString(): String {
      var result = "ActionRecordServiceDetailsFragmentToChooseComponentsFragment(epId=$epId, orderPosNumber=$orderPosNumber, selectedItems="
      // Arrays.toString lists each element instead of the array's identity string.
      result += "${Arrays.toString(selectedItems)})"
      return result
    }
  }

  /**
   * Has no array, so the generated data-class equals, hashCode and toString suffice.
   */
  private data class ActionRecordServiceDetailsFragmentToImagePreviewFragment(
    val imageFile: String,
    val shouldCloseOnBack: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_recordServiceDetailsFragment_to_imagePreviewFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("imageFile", this.imageFile)
      // Written even when false, so the bundle always carries an explicit value for this key.
      result.putBoolean("shouldCloseOnBack", this.shouldCloseOnBack)
      return result
    }
  }

  companion object {
    fun actionRecordServiceDetailsFragmentToChooseComponentsFragment(
      epId: String,
      orderPosNumber: String,
      selectedItems: Array<EventArticle>
    ): NavDirections =
        ActionRecordServiceDetailsFragmentToChooseComponentsFragment(epId, orderPosNumber,
        selectedItems)

    /**
     * Callers that omit shouldCloseOnBack get false, matching the data class default.
     */
    fun actionRecordServiceDetailsFragmentToImagePreviewFragment(imageFile: String,
        shouldCloseOnBack: Boolean = false): NavDirections =
        ActionRecordServiceDetailsFragmentToImagePreviewFragment(imageFile, shouldCloseOnBack)
  }
}
