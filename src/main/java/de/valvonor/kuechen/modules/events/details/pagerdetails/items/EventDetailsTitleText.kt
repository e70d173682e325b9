/*
 * Describes one labelled detail row; the listener, when set, takes an extra of type T.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

import androidx.annotation.StringRes

data class EventDetailsTitleText<T>(
    @StringRes val title: Int,
    val content: String,
    val extra: T? = null,
    val listener: ((T) -> Unit)? = null,
    val isError: Boolean = false,
    val isSelectable: Boolean = false
) {

    companion object {
        /**
         * Builds a row with no extra or listener, typed Unit so that callers need not name a T.
         */
        fun getInstanceWithNoExtra(@StringRes title: Int, content: String, isSelectable: Boolean = false) =
            EventDetailsTitleText<Unit>(title = title, content = content, isSelectable = isSelectable)
    }
}
