/*
 * Gson-mapped summary of an order's amounts and the payment still due. Every field is nullable, so
 * a key missing from the JSON leaves that field null.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

/**
 * The order amounts are Float, while paymentDue alone is Double.
 */
data class PaymentDue(
    @SerializedName("orderValueGross")
    val orderValueGross: Float?,
    @SerializedName("orderDownPayment")
    val orderDownPayment: Float?,
    @SerializedName("orderValueNet")
    val orderValueNet: Float?,
    @SerializedName("orderBalance")
    val orderBalance: Float?,
    @SerializedName("orderDiscount")
    val orderDiscount: Float?,
    @SerializedName("orderEarlyPaymentDiscount")
    val orderEarlyPaymentDiscount: Float?,
    @SerializedName("paymentDue")
    val paymentDue: Double?
)
