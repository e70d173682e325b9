/*
 * Sets whether any record request holds images, then re-checks the next button.
 */
package de.valvonor.kuechen.modules.activeorder

import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest

/**
 * Aktualisiert [ActiveOrderViewModel.anyImagesRecorded] für den Button
 */
internal fun ActiveOrderViewModel.updateAnyImagesRecorded(newList: List<RecordServiceRequest>?) {
    // Null list or null images count as false.
    anyImagesRecorded = newList?.any {
        it.images?.isNotEmpty() ?: false
    } == true
    checkNextButtonCondition()
}
