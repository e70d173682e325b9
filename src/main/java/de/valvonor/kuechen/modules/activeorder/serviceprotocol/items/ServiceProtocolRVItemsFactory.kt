/*
 * Turns a ServiceProtocolData snapshot into the ordered list of recycler view items for the
 * service protocol screen. The list is built in a fixed order: the acceptance checkbox, a note
 * header with an editable note, a recorded-services header followed by either one empty-state item
 * or one item per service, and finally an images section. The caller's callbacks are attached to
 * these items, so checkbox, note and edit input goes back to the caller rather than being handled
 * here. The images section is decided by the task held in TaskRepository.activeGraphTask at the
 * moment createLayout runs, not by the protocol data.
 */
package de.valvonor.kuechen.modules.activeorder.serviceprotocol.items

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.activeorder.data.RecordService
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceProtocolData
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.modules.activeorder.signature.items.NoteData
import de.valvonor.kuechen.modules.common.rvitems.RVItemEventSectionHeaderError
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.HeaderData
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.RVItemEventSectionHeader
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

// Minimum number of images shown in the upload error message
private const val IMAGES_MIN_ALLOWED = 2

object ServiceProtocolRVItemsFactory {

    /**
     * Returns a new list on every call, and an empty list when the data is null. For example, data
     * with two recorded services and a task whose usingImagesChecked is false gives six items: the
     * checkbox, a header, the note, a header and two service rows.
     */
    fun createLayout(
        serviceProtocolData: ServiceProtocolData?,
        onNoteTextChange: (String) -> Unit,
        afterNoteTextChange: (String) -> Unit,
        onEditServiceClick: (RecordService) -> Unit,
        onServiceProtocolChecked: (Boolean) -> Unit
    ): MutableList<BaseRecyclerViewItem<*>> {
        val recyclerViewItems: MutableList<BaseRecyclerViewItem<*>> = mutableListOf()
        serviceProtocolData?.let {

            val checkboxChecked = it.acceptanceProtocolChecked ?: false
            val services = it.acceptanceProtocolRegisteredServices
            // A null service list is treated like an empty one, so both get the "no service"
            // checkbox wording.
            val text = if (services?.isNotEmpty() == true) {
                getString(R.string.checkbox_order_text_accept_with_service)
            } else {
                getString(R.string.checkbox_order_text_accept_no_service)
            }
            recyclerViewItems += RvItemServiceProtocolCheckbox(
                ServiceProtocolCheckbox(
                    isChecked = checkboxChecked,
                    text = text,
                    onCheckboxChecked = onServiceProtocolChecked

                )
            )


            recyclerViewItems += RVItemEventSectionHeader(
                HeaderData(
                    text = getString(R.string.table_row_seperater_title_note)
                )
            )
            recyclerViewItems += RvItemServiceProtocolNote(
                NoteData(
                    content = it.acceptanceProtocolNote.orEmpty(),
                    onNoteTextChange = onNoteTextChange,
                    afterNoteTextChange = afterNoteTextChange
                )
            )
            recyclerViewItems += RVItemEventSectionHeader(
                HeaderData(
                    text = getString(R.string.table_row_seperater_title_list_recorded_services)
                )
            )
            // This uses the same null-or-empty test as the checkbox text above, so the checkbox
            // wording and this section always agree.
            if (it.acceptanceProtocolRegisteredServices.isNullOrEmpty()) {
                recyclerViewItems += RvItemServiceProtocolEmptyState(
                    data = getString(R.string.text_order_service_protocol_no_service)
                )
            } else {
                // This branch is reached only when the list checked above has at least one entry.
                // Every service row shares the same edit callback and receives its own
                // RecordService.
                it.acceptanceProtocolRegisteredServices!!.forEach { recordedService ->
                    recyclerViewItems += RvItemServiceProtocolRecordedService(
                        data = recordedService,
                        onEditServiceClick = onEditServiceClick
                    )
                }
            }
            // If there is no active task, or its image flag is not true, the images header and
            // error are left out entirely.
            val activeGraphTask = TaskRepository.activeGraphTask.value
            if (activeGraphTask?.usingImagesChecked == true) {
                recyclerViewItems += RVItemEventSectionHeader(
                    sectionType = HeaderData(
                        text = getString(R.string.table_row_seperater_title_images),
                        isError = it.imagesError
                    )
                )
                // The error line is added only when imagesError is set, and it then follows a
                // header that is flagged with the same value.
                if (it.imagesError) {
                    recyclerViewItems += RVItemEventSectionHeaderError(
                        content = getString(
                            R.string.alert_label_upload_images_min,
                            IMAGES_MIN_ALLOWED
                        )
                    )
                }
            }
        }
        return recyclerViewItems
    }
}
