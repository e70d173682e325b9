/*
 * Gson payload sent for the payment step, with the currency, the amount due, the cash taken and
 * the retainer, plus an optional retainer key and payment method.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

/**
 * paymentMethodeKey is written as cash or ec through PaymentDueMethod's SerializedName values.
 */
data class PaymentDueTransmitData(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("paymentDue")
    val paymentDue: Double,
    @SerializedName("cash")
    val cash: Double,
    @SerializedName("retainer")
    val retainer: Double,
    @SerializedName("retainerKey")
    val retainerKey: String?,
    @SerializedName("paymentMethodeKey")
    val paymentMethodeKey: PaymentDueMethod?
)
