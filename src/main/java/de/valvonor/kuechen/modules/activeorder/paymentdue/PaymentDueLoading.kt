/*
 * Load states of the payment-due screen; each state maps to the component groups it shows, with
 * RETAINER_VIEW enabling all three and LOADING none.
 */
package de.valvonor.kuechen.modules.activeorder.paymentdue

enum class PaymentDueLoading {
    LOADING,
    NO_PAYMENT_DUE,
    PAYMENT_DUE,
    RETAINER_VIEW;

    val isLoading: Boolean
        get() = this == LOADING
    fun showPaymentDueComponents(): Boolean =
        this == NO_PAYMENT_DUE || this == PAYMENT_DUE || this == RETAINER_VIEW
    fun showCashComponents(): Boolean =
        this == PAYMENT_DUE || this == RETAINER_VIEW
    fun showRetainerComponents(): Boolean =
        this == RETAINER_VIEW
}
