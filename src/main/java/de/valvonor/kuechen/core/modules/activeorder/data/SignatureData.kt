/*
 * Carries nullable signature consent flags, the customer's email and name, and file path strings
 * for the customer and forwarder signatures, with no defaults.
 */
package de.valvonor.kuechen.core.modules.activeorder.data

data class SignatureData(
    val signatureTermsAndConditionsChecked: Boolean?,
    val signatureDigitalSignatureChecked: Boolean?,
    val signatureMarketingChecked: Boolean?,
    val signatureCustomerEmail: String?,
    val signatureCustomerName: String?,
    val signatureCustomerFilePath: String?,
    val signatureForwarderFilePath: String?,
)
