/*
 * Holds a checkbox row's label, checked state, change callback and optional link.
 */
package de.valvonor.kuechen.modules.activeorder.signature.items

data class RvItemSignatureActiveOrderTextCheckboxDto(
    val text: String,
    val isChecked: Boolean,
    val onCheckboxChecked: (Boolean) -> Unit,
    val link: LinkData? = null,
)
