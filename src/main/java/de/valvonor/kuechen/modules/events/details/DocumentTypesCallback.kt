/*
 * Publishes non-empty document type lists to the view model as a mutable copy.
 */
package de.valvonor.kuechen.modules.events.details

import de.valvonor.kuechen.core.modules.document.data.DocumentType

internal class DocumentTypesCallback(private val viewModel: EventDetailsViewModel) :
    (List<DocumentType>?) -> Unit {
    override fun invoke(docTypes: List<DocumentType>?) {
        // Null or empty input leaves the previously emitted value in place.
        if (docTypes?.isNotEmpty() == true) {
            viewModel.emitLD(viewModel.documentTypesMLD, docTypes.toMutableList())
        }
    }
}
