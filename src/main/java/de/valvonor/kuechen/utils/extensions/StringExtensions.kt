/*
 * Left-pads one-character position numbers with a zero: "7" becomes "07", while "12" stays.
 */
package de.valvonor.kuechen.utils.extensions

fun String.getPositionNumberText(): String = if (this.length == 1) "0$this" else this
