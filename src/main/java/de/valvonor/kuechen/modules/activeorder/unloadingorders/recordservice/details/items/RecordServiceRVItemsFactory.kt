/*
 * Turns a RecordServiceItem into the ordered list of recycler rows for the record-service details
 * screen. The rows go in a fixed order: target order, reasons, components, compliant note,
 * internal note, then images or a spacer. Some sections are added only under a condition. Each
 * section header gets an error flag from the item, and the callbacks passed in are handed to the
 * rows that edit data. The component row's text comes from getComponentsText, which counts the
 * checked order positions.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.RecordServiceDetailsFragment
import de.valvonor.kuechen.modules.common.rvitems.RVItemEventSectionHeaderError
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.EventDetailsTitleText
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.HeaderData
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.RVItemEventSectionHeader
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.RVItemEventTitleText
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import de.valvonor.kuechen.utils.recyclerv2.SpaceRvItem

object RecordServiceRVItemsFactory {

    fun createOrderItemRecordService(
        recordServiceItem: RecordServiceItem?,
        isEditMode: Boolean,
        onServiceErrorReasonClick: (List<ServiceErrorReason>) -> Unit,
        onCompliantNoteTextChange: (String) -> Unit,
        onInternalNoteTextChange: (String) -> Unit,
        afterCompliantNoteTextChange: (text: String) -> Unit,
        afterInternalNoteTextChange: (text: String) -> Unit,
        onChooseComponentClick: (articlesContainer: EventArticlesContainer) -> Unit,
    ): MutableList<BaseRecyclerViewItem<*>> {
        // With no item or no articles container there is nothing to show, so the caller gets an
        // empty list, not a partly built one.
        if (recordServiceItem == null) {
            return mutableListOf()
        }
        val eventArticlesContainer = recordServiceItem.eventArticlesContainer
        val serviceErrorReasons = recordServiceItem.errorReasons

        if (eventArticlesContainer == null) {
            return mutableListOf()
        }
        val rvItems = mutableListOf<BaseRecyclerViewItem<*>>()
        rvItems.add(RVItemEventSectionHeader(HeaderData(RecordServiceSectionHeader.RECORD_SERVICE_FOR.title)))
        rvItems.add(RVItemRecordServiceOrderInfo(eventArticlesContainer))

        // The reason header and chip row appear only when there is at least one reason to choose
        // from.
        if (serviceErrorReasons.isNotEmpty()) {
            rvItems.add(
                RVItemEventSectionHeader(
                    HeaderData(
                        RecordServiceSectionHeader.REASON.title,
                        recordServiceItem.errorOnReasonSection
                    )
                )
            )
            rvItems.add(
                RVItemRecordServiceReason(
                    recordServiceItem,
                    onServiceErrorReasonClick,
                )
            )
        }

        // The component picker appears only when the position type is a group, and a null type
        // counts as not a group.
        if (eventArticlesContainer.orderPosType?.isGroup() == true) {
            rvItems.add(
                RVItemEventSectionHeader(
                    HeaderData(
                        RecordServiceSectionHeader.COMPONENTS.title,
                        recordServiceItem.errorOnComponentSection
                    )
                ),
            )

            rvItems.add(
                RVItemEventTitleText(
                    EventDetailsTitleText(
                        R.string.table_row_seperater_title_components,
                        recordServiceItem.getComponentsText(),
                        eventArticlesContainer,
                        onChooseComponentClick
                    )
                )
            )
        }
        // The compliant note header carries an error flag, but the internal note header below does
        // not.
        rvItems.add(
            RVItemEventSectionHeader(
                HeaderData(
                    RecordServiceSectionHeader.COMPLIANT_NOTE.title,
                    recordServiceItem.errorOnCompliantNote
                )
            )
        )
        rvItems.add(
            RVItemRecordServiceNote(
                NoteData(
                    recordServiceItem.compliantNote,
                    onCompliantNoteTextChange,
                    afterCompliantNoteTextChange
                )
            )
        )
        rvItems.add(RVItemEventSectionHeader(HeaderData(RecordServiceSectionHeader.INTERNAL_COMPLIANT_NOTE.title)))
        rvItems.add(
            RVItemRecordServiceNote(
                NoteData(recordServiceItem.internalNote, onInternalNoteTextChange, afterInternalNoteTextChange)
            )
        )
        // The images section depends on the current value of the active task in TaskRepository,
        // not on the item, so the same item can yield different rows when the task changes.
        val activeTask = TaskRepository.activeGraphTask.value

        if (activeTask?.usingImagesChecked == true) {
            rvItems.add(
                RVItemEventSectionHeader(
                    HeaderData(
                        RecordServiceSectionHeader.IMAGES.title,
                        recordServiceItem.errorOnImages
                    )
                )
            )
            // The minimum-image warning row appears only under the images header and only when the
            // item flags an image error; the number of images comes from the details fragment's
            // constant.
            if (recordServiceItem.errorOnImages) {
                val alertLabelUploadImagesMin =
                    getString(R.string.alert_label_upload_images_min, RecordServiceDetailsFragment.MIN_IMAGES_REQUIRED)
                rvItems.add(RVItemEventSectionHeaderError(alertLabelUploadImagesMin))
            }
        } else {
            // When images are not used, the list ends with a 16-unit spacer instead.
            rvItems.add(SpaceRvItem(16))
        }

        return rvItems
    }
}

/**
 * Gives the summary text for the component row, based on how many order positions are checked.
 */
fun RecordServiceItem.getComponentsText(): String = when {
    // An empty position list also takes this branch, because none is true for an empty list. A
    // null container or null list gives null here, so the code falls to the else branch.
    eventArticlesContainer?.orderPosList?.none { it.isChecked } == true -> {
        getString(R.string.table_row_label_choose_components)
    }

    else -> {
        val components = eventArticlesContainer?.orderPosList?.filter { it.isChecked }
        // Example: three positions with two checked gives size 2, so the else branch formats the
        // count 2. A null container gives a null size and formats 0.
        when (components?.size) {
            // A single checked component shows its article type description, or an empty string if
            // that is null.
            1 -> {
                components.first().articleTypeDesc ?: ""
            }
            else -> {
                getString(R.string.order_process_component_number, components?.size ?: 0)
            }
        }
    }
}
