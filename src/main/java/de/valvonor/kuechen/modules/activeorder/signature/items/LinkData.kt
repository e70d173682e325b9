package de.valvonor.kuechen.modules.activeorder.signature.items

/**
 * A data class to represent a link, constituted of a from [start] char index,
 * an to [end] char index, and a [onClickableSpanClick] to execute when clicked.
 */
data class LinkData(
    val start: Int,
    val end: Int,
    val onClickableSpanClick: () -> Unit,
)
