/*
 * Maps each payment due list section to the string resource shown as its header.
 */
package de.valvonor.kuechen.modules.paymentdue.items

import androidx.annotation.StringRes

import de.valvonor.kuechen.R

enum class PaymentDueSectionHeader(
    @StringRes
    val title: Int) {
    CALCULATED(R.string.table_row_seperater_title_payment_overview),
    OPEN(R.string.button_label_order_open)
}
