/*
 * Single no-argument click callback for the abort-order action.
 */
package de.valvonor.kuechen.modules.activeorder

interface OnAbortOrderActionListener {
    fun onClick()
}
