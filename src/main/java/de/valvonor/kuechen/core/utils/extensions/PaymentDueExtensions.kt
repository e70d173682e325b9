package de.valvonor.kuechen.core.utils.extensions

import de.valvonor.kuechen.core.modules.order.data.PaymentDue
import de.valvonor.kuechen.core.utils.toplevelfun.generalPriceFormatter

fun PaymentDue.getGrossValuePrice() = orderValueGross.generalPriceFormatter()
fun PaymentDue.getDiscountsPrice() = orderDiscount.generalPriceFormatter()
fun PaymentDue.getNetValuePrice() = orderValueNet.generalPriceFormatter()
fun PaymentDue.getDownPaymentPrice() = orderDownPayment.generalPriceFormatter()
fun PaymentDue.getEarlyPaymentDiscountPrice() = orderEarlyPaymentDiscount.generalPriceFormatter()
/**
 * The amount due is orderBalance as delivered, not derived from the other amounts.
 */
fun PaymentDue.getPaymentDuePrice() = orderBalance.generalPriceFormatter()
