package de.valvonor.kuechen.modules.events.details.pagerdocuments.preview.usecase

import de.valvonor.kuechen.core.modules.document.DocumentRepository
import de.valvonor.kuechen.core.modules.document.data.DocumentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

object LoadDocumentTypesUseCase {

    /**
     * Typen laden.
     * Ist die geladene Liste leer, wird einmalig ein erneutes Laden angestoßen;
     * die Liste wird in jedem Fall an onDataAvailable weitergegeben.
     */
    suspend fun loadDocumentTypes(
        documentRepository: DocumentRepository,
        onDataAvailable: (List<DocumentType>) -> Unit,
    ) {
        var shouldRetry = true

        withContext(Dispatchers.IO) {
            documentRepository.getDocumentTypes()
                .collectLatest {
                    // A null emission counts as empty and can trigger the reload.
                    val res = it ?: emptyList()
                    if (res.isEmpty() && shouldRetry) {
                        // Cleared before reloading, so an empty result after the reload triggers
                        // no further reload.
                        shouldRetry = false
                        documentRepository.loadDocumentTypes()
                    }
                    // Runs on the IO dispatcher, also for empty lists.
                    onDataAvailable(res)
                }
        }
    }

}
