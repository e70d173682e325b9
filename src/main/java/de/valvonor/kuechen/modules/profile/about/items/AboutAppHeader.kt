/*
 * Section headers for the about screen, each carrying a string resource id.
 */
package de.valvonor.kuechen.modules.profile.about.items

import de.valvonor.kuechen.R

enum class AboutAppHeader(val title: Int) {

    APP_VERSION(R.string.table_row_seperater_title_app_version),
    CONTACT(R.string.table_row_seperater_title_employee_contact);

}
