/*
 * Publishes a sorted map of document lists keyed by string, passing it unchanged to the view
 * model's documents live data.
 */
package de.valvonor.kuechen.modules.events.details

import de.valvonor.kuechen.core.modules.document.data.Document
import java.util.SortedMap

internal class EventDocumentsCallback(private val viewModel: EventDetailsViewModel) :
    (SortedMap<String, List<Document>>) -> Unit {
    override fun invoke(documentsSortedByDocType: SortedMap<String, List<Document>>) {
        viewModel.emitLD(viewModel.documentsMLD, documentsSortedByDocType)
    }
}
