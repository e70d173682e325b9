/*
 * Bundles a formatted payment due, two checked flags and a list of image strings into one emitted
 * value.
 */
package de.valvonor.kuechen.modules.activeorder.arrivedatthecustomer

data class ArrivedAtCustomerData(
    val paymentDue: String,
    val paymentDueChecked: Boolean,
    val imagesChecked: Boolean,
    val images: List<String>
)
