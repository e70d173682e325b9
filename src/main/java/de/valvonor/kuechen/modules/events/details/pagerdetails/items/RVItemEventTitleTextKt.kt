/*
 * Click callback for event-detail text items; it receives an optional enum value.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

typealias OnEventDetailsTextItemClick = (Enum<*>?) -> Unit
