/*
 * Names the map screen's two tabs.
 */
package de.valvonor.kuechen.modules.map

enum class MapTab {
    ALL_EVENTS,
    TODAY_EVENTS;

    companion object {
        /**
         * A null or out-of-range ordinal, such as 2, gives ALL_EVENTS.
         */
        fun valueOf(ordinal: Int?) = values().find { it.ordinal == ordinal } ?: ALL_EVENTS
    }
}
