/*
 * Holds a checkbox row's state; onCheckboxChecked receives each new checked value.
 */
package de.valvonor.kuechen.modules.activeorder.serviceprotocol.items

data class ServiceProtocolCheckbox(
    val isChecked: Boolean,
    val text: String,
    val onCheckboxChecked: (Boolean) -> Unit,
)
