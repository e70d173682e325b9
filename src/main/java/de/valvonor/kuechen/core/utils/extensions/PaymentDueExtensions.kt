/*
 * Formats each PaymentDue amount for display through the shared generalPriceFormatter: gross,
 * discount, net, down payment, early-payment discount and balance. All six therefore follow one
 * formatting rule.
 */
package de.valvonor.kuechen.core.utils.extensions

import de.valvonor.kuechen.core.modules.order.data.PaymentDue
import de.valvonor.kuechen.core.utils.toplevelfun.generalPriceFormatter

fun PaymentDue.getGrossValuePrice() = generalPriceFormatter(orderValueGross)
fun PaymentDue.getDiscountsPrice() = generalPriceFormatter(orderDiscount)
fun PaymentDue.getNetValuePrice() = generalPriceFormatter(orderValueNet)
fun PaymentDue.getDownPaymentPrice() = generalPriceFormatter(orderDownPayment)
fun PaymentDue.getEarlyPaymentDiscountPrice() = generalPriceFormatter(orderEarlyPaymentDiscount)
fun PaymentDue.getPaymentDuePrice() = generalPriceFormatter(orderBalance)
