/*
 * Checkbox state and label, plus a callback that receives the new checked state.
 */
package de.valvonor.kuechen.modules.common.rvitems

data class CheckboxData (
    val isChecked : Boolean,
    val text: String,
    val onCheckboxChecked: (isChecked : Boolean) -> Unit
)
