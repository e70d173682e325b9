/*
 * Loads an event's articles and delivers them once, sorted, through onDataAvailable. Stored
 * articles are read first and replaced by a remote load when that load succeeds with data. When a
 * record service repository is given, each container is flagged if any record service matches its
 * epId and position number.
 */
package de.valvonor.kuechen.modules.events.details.pagerinvoice.usecase

import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.activeorder.RecordServiceRepository
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.utils.extensions.isRecordServicePresent

object LoadEventArticlesUseCase {
    suspend fun loadEventArticles(
        eventsRepository: EventsRepository,
        recordServiceRepository: RecordServiceRepository? = null,
        event: Event,
        hasInternet: Boolean,
        forceUpdate: Boolean = false,
        isOpenCustomerService: Boolean = false,
        onDataAvailable: (List<EventArticlesContainer>) -> Unit
    ) {
        var localItems: List<EventArticlesContainer>? = eventsRepository.getAllEventsArticles()
        val recordServices = recordServiceRepository?.getRecordServices()
        // Local items are kept unless the remote call succeeds with data
        if (localItems?.isEmpty() == true || forceUpdate || hasInternet) {
            val response = eventsRepository.loadAllEventArticles(event, isOpenCustomerService)
            if (response is SuccessResponse && response.data?.data != null) {
                localItems = response.data?.data
            }
        }
        // Without a repository, or when it returns null, hasRecordService keeps whatever value the
        // containers already had.
        recordServices?.let {
            localItems?.forEach { articleContainer ->

                articleContainer.hasRecordService = recordServices.any {
                    it.isRecordServicePresent(articleContainer.epId, articleContainer.orderPosNumber)
                }
            }
        }
        // The list is ordered by the integer value of orderPosNumber. A null list is delivered as
        // an empty list.
        onDataAvailable(localItems?.sortedBy { it.orderPosNumber.toInt() }.orEmpty())
    }
}
