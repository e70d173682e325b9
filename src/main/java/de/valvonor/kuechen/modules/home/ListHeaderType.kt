/*
 * Ties each home-list section to its title and action-label string resources and to whether a
 * badge count shows. Only OPEN_CUSTOMER_SERVICES turns the badge on.
 */
package de.valvonor.kuechen.modules.home

import androidx.annotation.StringRes
import de.valvonor.kuechen.R

enum class ListHeaderType(
    @StringRes val sectionTitle: Int,
    @StringRes val actionText: Int,
    val isBadgeCountVisible: Boolean = false
) {

    PAUSED_ORDERS(
        R.string.list_header_paused_order,
        R.string.list_action_label_all_calendar_events
    ),
    UPCOMING(
        R.string.list_header_upcoming,
        R.string.list_action_label_view_all
    ),
    OPEN_CUSTOMER_SERVICES(
        R.string.list_header_open_customer_service,
        R.string.list_action_label_view_all,
        isBadgeCountVisible = true
    )
}
