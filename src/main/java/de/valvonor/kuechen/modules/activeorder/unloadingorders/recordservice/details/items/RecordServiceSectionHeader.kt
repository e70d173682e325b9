/*
 * Defines the fixed section headers of the record-service details list, each pairing a constant
 * with a localized title looked up from string resources.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.utils.toplevelfun.getString

/**
 * Each title is read once, when the enum is first used, and stays fixed for the rest of the
 * process.
 */
enum class RecordServiceSectionHeader(val title: String) {
    RECORD_SERVICE_FOR(getString(R.string.table_row_seperater_title_record_service_for)),
    REASON(getString(R.string.table_row_seperater_title_complaint_reason)),
    COMPONENTS(getString(R.string.table_row_seperater_title_components)),
    COMPLIANT_NOTE(getString(R.string.table_row_seperater_title_complaint_note)),
    INTERNAL_COMPLIANT_NOTE(getString(R.string.table_row_seperater_title_complaint_note_intern)),
    IMAGES(getString(R.string.table_row_seperater_title_images))
}
