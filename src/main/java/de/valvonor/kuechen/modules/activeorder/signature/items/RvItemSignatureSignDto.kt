/*
 * Holds a signature row's optional image path and its tap callback.
 */
package de.valvonor.kuechen.modules.activeorder.signature.items

data class RvItemSignatureSignDto(
    val imagePath: String?,
    val onSignatureClick: () -> Unit,
)
