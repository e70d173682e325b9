/*
 * Builds one selectable row per document type, in input order, all sharing the same
 * onDocumentTypeClick callback; an empty list gives no rows.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments.preview.items

import de.valvonor.kuechen.core.modules.document.data.DocumentType
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object PreviewDocumentRVItemsFactory {
    fun getDocumentTypeScreen(
        items: List<DocumentType>,
        onDocumentTypeClick: (DocumentType) -> Unit
    ): List<BaseRecyclerViewItem<*>> = items.map {
        RVItemDocumentType(it, onDocumentTypeClick)
    }
}
