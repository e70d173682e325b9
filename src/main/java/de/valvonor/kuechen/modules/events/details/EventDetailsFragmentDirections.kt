/*
 * Builds the NavDirections used to leave the event details screen for the articles pager, the
 * payment-due screen, a document preview or the global event details. Each private data class
 * pairs one action id with an argument Bundle assembled from its fields under fixed string keys.
 * Callers never see these classes; they get them as plain NavDirections from the companion
 * factories, whose defaults match the data classes' own. The global event-details action is not
 * defined here but forwarded to MapNavGraphDirections.
 */
package de.valvonor.kuechen.modules.events.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.valvonor.kuechen.MapNavGraphDirections
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.document.data.DocumentPreviewExtra
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
class EventDetailsFragmentDirections private constructor() {
  private data class ActionEventDetailsFragmentToEventPagerArticlesFragment2(
    public val epId: String,
    public val orderPosNumber: String,
    public val showToolbar2: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_eventDetailsFragment_to_eventPagerArticlesFragment2

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle are not kept.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("epId", this.epId)
        result.putString("orderPosNumber", this.orderPosNumber)
        result.putBoolean("showToolbar2", this.showToolbar2)
        return result
      }
  }

  private data class ActionEventDetailsFragmentToPaymentDueFragment2(
    public val eventId: String,
    public val showToolbar: Boolean = false
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_eventDetailsFragment_to_paymentDueFragment2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
      }
  }

  /**
   * Unlike the other actions, showToolbar defaults to true here.
   */
  private data class ActionEventDetailsFragmentToDocumentPreviewFragment2(
    public val showToolbar: Boolean = true,
    public val extraData: String,
    public val documentFileType: DocumentPreviewExtra,
    public val eventId: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_eventDetailsFragment_to_documentPreviewFragment2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showToolbar", this.showToolbar)
        result.putString("extraData", this.extraData)
        // The document type is stored as Parcelable if possible, otherwise as Serializable
        if (Parcelable::class.java.isAssignableFrom(DocumentPreviewExtra::class.java)) {
          result.putParcelable("documentFileType", this.documentFileType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentPreviewExtra::class.java)) {
          result.putSerializable("documentFileType", this.documentFileType as Serializable)
        } else {
          // This fails only when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(DocumentPreviewExtra::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("eventId", this.eventId)
        return result
      }
  }

  public companion object {
    public fun actionEventDetailsFragmentToEventPagerArticlesFragment2(
      epId: String,
      orderPosNumber: String,
      showToolbar2: Boolean = false
    ): NavDirections = ActionEventDetailsFragmentToEventPagerArticlesFragment2(epId, orderPosNumber,
        showToolbar2)

    public fun actionEventDetailsFragmentToPaymentDueFragment2(eventId: String,
        showToolbar: Boolean = false): NavDirections =
        ActionEventDetailsFragmentToPaymentDueFragment2(eventId, showToolbar)

    /**
     * Because the defaulted showToolbar comes first, callers must name the later arguments to
     * leave it out.
     */
    public fun actionEventDetailsFragmentToDocumentPreviewFragment2(showToolbar: Boolean = true,
        extraData: String, documentFileType: DocumentPreviewExtra, eventId: String): NavDirections
        = ActionEventDetailsFragmentToDocumentPreviewFragment2(showToolbar, extraData,
        documentFileType, eventId)

    /**
     * The nullable openCustomerServiceId is passed through unchanged.
     */
    public fun actionGlobalEventDetails(
      eventId: String,
      openCustomerServiceId: String?,
      canNavigateUp: Boolean = false
    ): NavDirections = MapNavGraphDirections.actionGlobalEventDetails(eventId, openCustomerServiceId,
        canNavigateUp)
  }
}
