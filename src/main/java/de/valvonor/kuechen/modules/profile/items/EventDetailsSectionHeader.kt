/*
 * Maps each section of the profile list to the string resource used as its header title.
 */
package de.valvonor.kuechen.modules.profile.items

import de.valvonor.kuechen.R

enum class EventDetailsSectionHeader(val title:Int) {
  GENERAL(R.string.table_row_seperater_title_general),
  LEGAL(R.string.table_row_seperater_title_legal),
  OTHER(R.string.profile_table_row_title_other);
}
