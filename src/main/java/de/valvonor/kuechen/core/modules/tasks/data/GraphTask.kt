/*
 * Models one task record as it is read from and written to JSON with Gson, pairing OData metadata
 * and basic task fields such as plan, bucket, title, ordering hint and percent complete with the
 * state of an active order. That state covers the current order step, unloading checks, answered
 * questions, the acceptance protocol, payment due and retainer, signature consents and file paths,
 * transmit status and image path lists. Each SerializedName fixes the JSON key; most match the
 * property name, but "id" maps to taskId and "imagesProtocolChecked" maps to usingImagesChecked.
 * The class has no behaviour of its own, so changes are made by building a new instance, for
 * example with copy().
 */
package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

import de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataStatus
import de.valvonor.kuechen.core.modules.order.data.PaymentDueMethod
import de.valvonor.kuechen.core.modules.questionnaire.AnsweredQuestion

/**
 * Only five properties have defaults: paymentDueFilled false, paymentDueMethod DEBIT_CARD,
 * paymentDueRetainer 0.0 and hasSomeImagesRecorded null. These apply when the class is constructed
 * in Kotlin. Gson bypasses the constructor for a class without a no-argument constructor, so a key
 * missing from the JSON leaves the field at its JVM zero value instead.
 */
data class GraphTask(
    @SerializedName("@odata.context") val dataContext: String,
    @SerializedName("@odata.etag") val eTag: String,
    @SerializedName("planId") val planId: String,
    @SerializedName("bucketId") val bucketId: String,
    @SerializedName("title") val title: String,
    @SerializedName("orderHint") val orderHint: String,
    @SerializedName("assigneePriority") val assigneePriority: String,
    @SerializedName("percentComplete") val percentComplete: Int,
    @SerializedName("id") val taskId: String,
    @SerializedName("eventId") val eventId: String?,
    @SerializedName("taskStatus") val taskStatus: TaskStatus?,
    @SerializedName("activeOrderStep") val activeOrderStep: Int,
    @SerializedName("paymentDueAvailable") val paymentDueAvailable: Boolean,
    @SerializedName("checkedUnloadingItems") val checkedUnloadingItems: List<String>?,
    @SerializedName("unloadingItemsChecked") val unloadingItemsChecked: Boolean?,
    @SerializedName("answeredQuestions") val answeredQuestions: List<AnsweredQuestion>?,
    @SerializedName("acceptanceProtocolChecked") val acceptanceProtocolChecked: Boolean,
    @SerializedName("imagesProtocolChecked") val usingImagesChecked: Boolean,
    @SerializedName("hasSomeImagesRecorded") val hasSomeImagesRecorded: Boolean? = null,
    @SerializedName("acceptanceProtocolNote") val acceptanceProtocolNote: String?,
    @SerializedName("paymentDueFilled") val paymentDueFilled: Boolean? = false,
    @SerializedName("paymentDueMethod") val paymentDueMethod: PaymentDueMethod? = PaymentDueMethod.DEBIT_CARD,
    @SerializedName("paymentDueCash") val paymentDueCash: Double?,
    @SerializedName("paymentDueRetainer") val paymentDueRetainer: Double = 0.0,
    @SerializedName("paymentRetainerReason") val paymentRetainerReason: String?,
    @SerializedName("signatureTermsAndConditionsChecked") val signatureTermsAndConditionsChecked: Boolean?,
    @SerializedName("signatureDigitalSignatureChecked") val signatureDigitalSignatureChecked: Boolean?,
    @SerializedName("signatureMarketingChecked") val signatureMarketingChecked: Boolean?,
    @SerializedName("signatureCustomerEmail") val signatureCustomerEmail: String?,
    @SerializedName("signatureCustomerName") val signatureCustomerName: String?,
    @SerializedName("signatureCustomerSignatureImageFilePath") val signatureCustomerSignatureImageFilePath: String?,
    @SerializedName("signatureForwarderSignatureImageFilePath") val signatureForwarderSignatureImageFilePath: String?,
    @SerializedName("signatureCustomerSignatureDocumentFilePath") val signatureCustomerSignatureDocumentFilePath: String?,
    @SerializedName("signatureForwarderSignatureDocumentFilePath") val signatureForwarderSignatureDocumentFilePath: String?,
    @SerializedName("transmittingStatus") val transmittingStatus: TransmitDataStatus?,
    @SerializedName("serviceProtocolImages") val serviceProtocolImages: List<String>?,
    @SerializedName("arrivedAtTheCustomerImages") val arrivedAtTheCustomerImages: List<String>?,
    @SerializedName("isDelivery") val isDelivery: Boolean?
)
