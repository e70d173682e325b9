package de.valvonor.kuechen.utils.extensions

import android.graphics.Rect

/**
 * Scales up or down a Rect around its center.
 * @param scaleX the x scale factor
 * @param scaleY the y scale factor
 * Caution: will overwrite the Rect, does not return a new one
 */
fun Rect.scale(
    scaleX: Float,
    scaleY: Float,
) {
    // Example: width 100 and scaleX 1.5 give xShift -25, so each side moves out 25; toInt
    // truncation can lose a pixel.
    val newWidth = width() * scaleX
    val newHeight = height() * scaleY
    val xShift = (width() - newWidth) / 2
    val yShift = (height() - newHeight) / 2
    set(
        (left + xShift).toInt(),
        (top + yShift).toInt(),
        (right - xShift).toInt(),
        (bottom - yShift).toInt(),
    )
}
