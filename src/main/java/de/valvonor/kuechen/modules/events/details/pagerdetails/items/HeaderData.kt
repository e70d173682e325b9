/*
 * Carries a section header's resolved text and an error flag.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

data class HeaderData(
    val text: String,
    val isError: Boolean = false
)
