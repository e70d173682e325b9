/*
 * Carries the preview screen's four arguments between a Bundle and a typed object. toBundle writes
 * each field under a key equal to its property name, and fromBundle reads those same keys back, so
 * both must stay in step for a round trip. On reading, showToolbar falls back to true when absent,
 * while a missing or null extraData, documentFileType or eventId throws IllegalArgumentException.
 * DocumentPreviewExtra is stored as Parcelable if it implements that, otherwise as Serializable;
 * both methods throw UnsupportedOperationException if it is neither.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.valvonor.kuechen.core.modules.document.data.DocumentPreviewExtra
import java.io.Serializable

data class DocumentPreviewFragmentArgs(
  val showToolbar: Boolean = true,
  val extraData: String,
  val documentFileType: DocumentPreviewExtra,
  val eventId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showToolbar", this.showToolbar)
    result.putString("extraData", this.extraData)
    // The Parcelable check runs first, so a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(DocumentPreviewExtra::class.java)) {
      result.putParcelable("documentFileType", this.documentFileType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DocumentPreviewExtra::class.java)) {
      result.putSerializable("documentFileType", this.documentFileType as
          Serializable)
    } else {
      throw UnsupportedOperationException(DocumentPreviewExtra::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentPreviewFragmentArgs {
      // Setting the class loader before any read lets the bundle unmarshal the
      // DocumentPreviewExtra value with this app's classes.
      bundle.classLoader = DocumentPreviewFragmentArgs::class.java.classLoader
      val __showToolbar : Boolean
      if (bundle.containsKey("showToolbar")) {
        __showToolbar = bundle.getBoolean("showToolbar")
      } else {
        __showToolbar = true
      }
      // A key that is present but holds null passes this check and is rejected just below, so a
      // missing key and a null value give different messages.
      if (!bundle.containsKey("extraData")) {
        throw IllegalArgumentException("Required argument \"extraData\" is missing and does not have an android:defaultValue")
      }
      val __extraData : String?
      __extraData = bundle.getString("extraData")
      if (__extraData == null) {
        throw IllegalArgumentException("Argument \"extraData\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("documentFileType")) {
        throw IllegalArgumentException("Required argument \"documentFileType\" is missing and does not have an android:defaultValue")
      }
      val __documentFileType : DocumentPreviewExtra?
      if (Parcelable::class.java.isAssignableFrom(DocumentPreviewExtra::class.java) ||
          Serializable::class.java.isAssignableFrom(DocumentPreviewExtra::class.java)) {
        // bundle.get returns whatever toBundle stored, Parcelable or Serializable, so one read
        // covers both branches; a stored value of another type fails this cast.
        __documentFileType = bundle.get("documentFileType") as DocumentPreviewExtra?
      } else {
        throw UnsupportedOperationException(DocumentPreviewExtra::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__documentFileType == null) {
        throw IllegalArgumentException("Argument \"documentFileType\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("eventId")) {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __eventId : String?
      __eventId = bundle.getString("eventId")
      if (__eventId == null) {
        throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
      }
      return DocumentPreviewFragmentArgs(__showToolbar, __extraData, __documentFileType,
          __eventId)
    }
  }
}
