/*
 * Pairs a display string with the kind of action that a tapped detail row should trigger.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

data class EventDetailsAction(val value: String, val actionType: ActionType) {

    enum class ActionType {
        PHONE, EMAIL, SHOW_ON_MAP, NAVIGATE_TO_ADDRESS;

        fun isPhone() = this == PHONE

        fun isEmail() = this == EMAIL
    }
}
