package de.valvonor.kuechen.utils

/**
 * Margins in pixels for View.setMargins; -1 keeps the margin the layout gives that side.
 */
data class Margins(
    val left: Int = -1,
    val top: Int = -1,
    val right: Int = -1,
    val bottom: Int = -1
)
