package de.valvonor.kuechen.modules.events.details.pagerdocuments.items

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.HeaderData
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.RVItemEventSectionHeader
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import java.util.SortedMap

/**
 * Flattens grouped documents into the single list the adapter renders, with each section header
 * followed by its documents.
 */
object EventPagerDocumentsRVItemsFactory {
    /**
     * Produces a list of documents as required by an adapter of type [BaseRecyclerViewAdapter].
     *
     * @param items sorted map where each key becomes a section header; value is the list of documents
     * shown under that header
     *
     */
    fun getEventDocuments(
        items: SortedMap<String, List<Document>>,
        onDownloadDocumentClick: (Document) -> Unit,
        onDownloadCancelDocumentClick: (Document) -> Unit,
        onDocumentClick: (Document) -> Unit,
        onUploadCancelDocumentClick: (Document) -> Unit
    ): List<BaseRecyclerViewItem<*>> {
        // Sections follow the SortedMap's key order. An empty map gives an empty list, and a key
        // with no documents still gets a header.
        val itemsForAdapter = ArrayList<BaseRecyclerViewItem<*>>()
        for (entry in items) {
            // A null key is shown under the "unknown" label instead of an empty header.
            val eventDate = entry.key ?: getString(R.string.label_unknown)
            val header = HeaderData(eventDate)
            itemsForAdapter.add(RVItemEventSectionHeader(header))

            for (eventDocument in entry.value) {
                itemsForAdapter.add(
                    RVItemDocument(
                        eventDocument,
                        onDownloadDocumentClick,
                        onDownloadCancelDocumentClick,
                        onDocumentClick,
                        onUploadCancelDocumentClick
                    )
                )
            }
        }
        return itemsForAdapter
    }
}
