/*
 * Lists the section headings of the event details list, each tied to a string resource that the
 * items factory resolves into header text.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

import androidx.annotation.StringRes
import de.valvonor.kuechen.R

enum class EventDetailsSectionHeader(@StringRes val title: Int) {
    CUSTOMER_INFORMATION(R.string.table_row_seperater_title_customer_information),
    CONTACT(R.string.table_row_seperater_title_employee_contact),
    CUSTOMER_ADDRESS(R.string.table_row_seperater_title_cutomer_address)
}
