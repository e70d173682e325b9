/*
 * Single no-argument click callback for the pause-order action.
 */
package de.valvonor.kuechen.modules.activeorder

interface OnPauseOrderActionListener {
    fun onClick()
}
