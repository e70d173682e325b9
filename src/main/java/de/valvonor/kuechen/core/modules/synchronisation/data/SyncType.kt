/*
 * The kinds of synchronisation whose running state SyncStatesRepository tracks in its set.
 */
package de.valvonor.kuechen.core.modules.synchronisation.data

enum class SyncType {
    EVENTS,
    TOUR_NUMBERS
}
