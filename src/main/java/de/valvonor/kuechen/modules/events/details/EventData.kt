/*
 * Bundles an event with its paused flag, its batch contacts and a flag marking partial data.
 */
package de.valvonor.kuechen.modules.events.details

import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.modules.events.data.Event

data class EventData(
    val event: Event,
    val paused: Boolean,
    val contacts: List<BatchContact>,
    val partialData: Boolean
)
