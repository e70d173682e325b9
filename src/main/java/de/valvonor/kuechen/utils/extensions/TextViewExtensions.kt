/*
 * Shows a formatted price and colors it by whether it is zero.
 */
package de.valvonor.kuechen.utils.extensions

import android.widget.TextView
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.utils.toplevelfun.generalPriceFormatter
import de.valvonor.kuechen.core.utils.toplevelfun.getColor

fun TextView.setColoredPriceValue(price: Double?) {
    text = generalPriceFormatter(price?.toFloat())
    // Only exactly 0.0 gets primary500. Null or any other amount, such as -2.5, gets the error
    // color.
    if (price != 0.0) {
        setTextColor(getColor(R.color.error_color))
    } else {
        setTextColor(getColor(R.color.primary500))
    }
}
