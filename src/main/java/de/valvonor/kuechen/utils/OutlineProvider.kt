/*
 * Supplies a view's clip and shadow outline as a rounded rectangle taken from its background's
 * bounds, scaled by scaleX and scaleY, then shifted vertically by yShift.
 */
package de.valvonor.kuechen.utils

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import de.valvonor.kuechen.utils.extensions.scale

class OutlineProvider(
    private val cornerRadius: Float = 0f,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var yShift: Int = 0
) : ViewOutlineProvider() {

    private val rect = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        // Without a view or background, rect keeps the bounds from the previous call.
        view?.background?.copyBounds(rect)
        rect.scale(scaleX, scaleY)
        rect.offset(0, yShift)
        outline?.setRoundRect(rect, cornerRadius)
    }
}
