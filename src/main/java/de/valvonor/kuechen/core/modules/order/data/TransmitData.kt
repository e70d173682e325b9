/*
 * Bundles optional per-step order payloads into one Gson-serialized object, where each non-null
 * field marks a step being sent. Under Gson's default settings, null fields are left out of the
 * JSON. stepsBeingTransmitted derives a readable list of the steps present.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

data class TransmitData(
    @SerializedName("startOrder") val startOrder: StartOrderTransmitData? = null,
    @SerializedName("invoiceChecklist") val invoiceChecklist: InvoiceChecklistTransmitData? = null,
    @SerializedName("customerService") val customerService: List<CustomerServiceTransmitData>? = null,
    @SerializedName("questionnaire") val questionnaire: List<QuestionnaireTransmitData>? = null,
    @SerializedName("qualityProtocol") val qualityProtocol: QualityProtocolTransmitData? = null,
    @SerializedName("payment") val payment: PaymentDueTransmitData? = null,
    @SerializedName("signature") val signature: SignatureTransmitData? = null,
    @SerializedName("processComplete") val processComplete: Boolean? = null,
) {
    /**
     * Appends " , name" for each non-null step in declaration order, then strips the first
     * delimiter; with only startOrder and signature set, " , startOrder , signature" becomes
     * "startOrder , signature".
     */
    val stepsBeingTransmitted: String
        get() {
            var steps = ""
            startOrder?.run {
                steps += " , startOrder"
            }
            invoiceChecklist?.run {
                steps += " , invoiceChecklist"
            }
            customerService?.run {
                steps += " , customerService"
            }
            questionnaire?.run {
                steps += " , questionnaire"
            }
            qualityProtocol?.run {
                steps += " , qualityProtocol"
            }
            payment?.run {
                steps += " , payment"
            }
            signature?.run {
                steps += " , signature"
            }
            // processComplete is listed only when it is true; false and null both count as absent.
            if (processComplete == true) {
                steps += " , processComplete"
            }

            // drop the leading " , " delimiter
            if (steps.isNotBlank()) {
                // Cuts exactly the three characters of the leading " , ". When no step is present,
                // the empty string is returned unchanged.
                steps = steps.substring(3)
            }
            return steps
        }
}
