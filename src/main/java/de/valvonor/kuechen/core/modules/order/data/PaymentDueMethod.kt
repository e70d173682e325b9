/*
 * Payment method for the amount due, which Gson maps from the JSON strings cash and ec.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

import de.valvonor.kuechen.core.R

enum class PaymentDueMethod {
    @SerializedName("cash")
    CASH,
    @SerializedName("ec")
    DEBIT_CARD;

    /**
     * Maps each constant to the string resource of its display title. The when is exhaustive, so a
     * new constant needs a branch here.
     */
    val paymentDueMethodTitle: Int get() = when (this) {
        CASH -> R.string.order_process_payment_option_cash
        DEBIT_CARD -> R.string.order_process_payment_option_card_debit
    }
}
