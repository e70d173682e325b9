/*
 * Wraps one nullable outlet number, carrying no serialization annotation.
 */
package de.valvonor.kuechen.core.modules.events.data.order

data class Outlet(
    val outletNumber: String?
)
