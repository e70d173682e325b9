/*
 * Hands the given batch contacts to the view model's batch repository for saving.
 */
package de.valvonor.kuechen.modules.events.details

import de.valvonor.kuechen.core.modules.batch.data.BatchContact

internal suspend fun saveContacts(viewModel: EventDetailsViewModel, contacts: List<BatchContact>) {
    viewModel.batchRepository.saveBatchContacts(contacts)
}
