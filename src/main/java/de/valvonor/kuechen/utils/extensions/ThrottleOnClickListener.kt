/*
 * Click listener that drops clicks arriving within throttleDuration milliseconds of the last
 * accepted one.
 */
package de.valvonor.kuechen.utils.extensions

import android.view.View

class ThrottleOnClickListener(
    private val throttleDuration: Long = 1000L,
    private val block: (() -> Unit)?,
) : View.OnClickListener {
    /**
     * Starts at construction time, so clicks during the first throttleDuration are also ignored.
     */
    var lastClickTime: Long = System.currentTimeMillis()

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > throttleDuration) {
            lastClickTime = now
            block?.let { it() }
        }
    }
}
