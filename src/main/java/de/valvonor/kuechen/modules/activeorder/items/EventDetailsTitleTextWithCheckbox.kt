/*
 * Holds a detail row's title, content, mutable checked state and optional checkbox listener.
 */
package de.valvonor.kuechen.modules.activeorder.items

data class EventDetailsTitleTextWithCheckbox(
    val title: String,
    val content: String,
    val realPaymentDue: Double?,
    var isChecked: Boolean = false,
    val listener: ((isChecked: Boolean) -> Unit)? = null
)
