/*
 * Task progress of an event, each constant carrying a string resource for its button label.
 */
package de.valvonor.kuechen.core.modules.events.data

import de.valvonor.kuechen.core.R

enum class EventTaskState(val buttonText: Int) {
    /**
     * Carries -1 instead of a resource id; check isNone before using buttonText.
     */
    NONE(-1),
    IN_PROGRESS(R.string.button_label_order_in_progress),
    COMPLETED(R.string.button_label_order_completed);

    fun isNone(): Boolean {
        return this == NONE
    }
}
