/*
 * Keeps a local store of events and their articles in step with the remote events API, and gives
 * callers the stored events filtered by the selected tour numbers. loadAllEvents pages the remote
 * event list into EventsDao and then replaces the customer-service events. The EVENTS sync state
 * is set to in progress during a load, so a second call made while that flag is set returns at
 * once. The event flows combine DAO flows with the selected-tour-number flow, so they re-emit when
 * either side changes. Detail loaders merge remote detail fields into the stored row and write it
 * back, while article loaders replace the stored articles for one ep id.
 */
package de.valvonor.kuechen.core.modules.events

import androidx.annotation.WorkerThread
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.AppError
import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.base.UnexpectedNetworkError
import de.valvonor.kuechen.core.base.mapResponse
import de.valvonor.kuechen.core.base.validateAndFlatMapResponse
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.auth.data.GraphRequestData
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventsGeoJsonRequestDto
import de.valvonor.kuechen.core.modules.events.data.EventsPageResponse
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.core.modules.events.data.customerservice.PartnerScheduleDayDto
import de.valvonor.kuechen.core.modules.events.data.customerservice.ScheduleOpenCustomerServiceErrorDto
import de.valvonor.kuechen.core.modules.events.data.customerservice.ScheduleOpenCustomerServicePartnerDto
import de.valvonor.kuechen.core.modules.events.data.customerservice.ScheduleOpenCustomerServiceSelfDto
import de.valvonor.kuechen.core.modules.events.net.EventsAPI
import de.valvonor.kuechen.core.modules.events.storage.EventArticlesDao
import de.valvonor.kuechen.core.modules.events.storage.EventsDao
import de.valvonor.kuechen.core.modules.synchronisation.SyncStatesRepository
import de.valvonor.kuechen.core.modules.synchronisation.data.SyncType
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.core.modules.tour_numbers.TourNumberRepository
import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber
import de.valvonor.kuechen.core.utils.extensions.epId
import de.valvonor.kuechen.core.utils.extensions.orderKey

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Each user-scoped call reads the current user's mail from authRepository at call time. Most
 * endpoints send an empty string when no user is known, while getEvents passes null.
 */
class EventsRepository(
    internal val api: EventsAPI,
    private val eventsDao: EventsDao,
    private val eventArticlesDao: EventArticlesDao,
    private val syncRepository: SyncStatesRepository,
    private val authRepository: AuthRepository,
    private val tourNumberRepository: TourNumberRepository,
) {

    /**
     * An empty selection means no tour filter is active, so every event passes; see
     * [TourNumberFilter] for the rule of a non-empty selection.
     */
    private fun tourNumberFilter(selectedTourNumbers: List<TourNumber>): (Event) -> Boolean =
        TourNumberFilter(selectedTourNumbers)

    /**
     * Returns at once if an EVENTS sync is already in progress. Otherwise it marks the sync in
     * progress and calls setDone both on the early cached path and at the end of a full load. With
     * forceUpdate false and rows already stored, no request is made at all.
     */
    @WorkerThread
    suspend fun loadAllEvents(forceUpdate: Boolean = false) = withContext(Dispatchers.IO) {
        // check if sync-process is in progress - init Sync
        if (syncRepository.isInProgress(SyncType.EVENTS)) return@withContext
        // The flag is set before the existence check, so a concurrent caller sees it and returns
        // instead of starting a second load.
        syncRepository.setInProgress(SyncType.EVENTS)

        // check if data already synced - load from db
        if (eventsDao.isExists() && forceUpdate.not()) {
            syncRepository.setDone(SyncType.EVENTS)
            return@withContext
        }

        // Articles are cleared together with events, so a forced reload starts with both tables
        // empty.
        if (forceUpdate) {
            // clear db
            eventsDao.deleteEvents()
            removeEventsArticles()
        }

        // Offset paging: each successful page advances skip by EVENTS_NUMBER_OF_ITEMS. With a page
        // size of 50, for example, the requests use skip 0, 50, 100 and so on until canLoadMore()
        // is not true.
        var requestSkip = 0
        loop@while (true) {
            // load from server
            when (val result = getEvents(requestSkip)) {
                // save to db
                is SuccessResponse -> {
                    val eventsPageData = result.data.data
                    // Each page is inserted as soon as it arrives, so pages stored before a later
                    // failure stay in the table.
                    eventsPageData?.value?.let { eventsDao.insert(it) }
                    if (eventsPageData?.canLoadMore() == true) {
                        requestSkip += GraphRequestData.EVENTS_NUMBER_OF_ITEMS
                        continue@loop
                    } else {
                        break@loop
                    }
                }
                // emit error
                is UnexpectedNetworkError ->
                    CoreAppController.emitError(
                        CoreAppController.getInstance().getGeneralAppError(
                        isNoNetworkException = result.errorCode == ErrorCode.NO_NETWORK_ERROR
                    ))
                is ErrorResponse ->
                    CoreAppController.emitError(CoreAppController.getInstance().getGeneralAppError())
                else -> {}
            }
            // Any non-success result ends paging after its error is reported. The method still
            // goes on to load customer-service events and reach setDone, so a failed page does not
            // leave the sync marked in progress.
            break@loop
        }

        // Customer-service events are replaced only on success with non-null data: the old ones
        // are deleted and the fresh list inserted. On failure or null data, the stored
        // customer-service events are kept as they are.
        when (val result = getCustomerServiceEvents())
        {
            is SuccessResponse -> {
                val events = result.data.data
                if(events != null){
                    eventsDao.deleteCustomerServiceEvents()
                    eventsDao.insert(events.map {
                        // A missing openCustomerServiceId gets a fixed fallback, and that same
                        // value is copied into properties.epId. Every stored customer-service
                        // event therefore passes the non-null check in customerServicesFlow, and
                        // loadAllEventArticles can read its id from properties.epId.
                        val openCustomerServiceId = it.openCustomerServiceId ?: "unknown"
                        it.copy(openCustomerServiceId = openCustomerServiceId, properties = it.properties?.copy(epId = openCustomerServiceId))
                    })
                }
            }
            else -> ({})
        }

        syncRepository.setDone(SyncType.EVENTS)
    }

    /**
     * Sends one geo request for all given events, then writes each event back with the returned
     * geometry and properties. Returns without changes when events is null or the request does not
     * succeed. Results are matched to events by list position, so the response order must follow
     * the order of epIds in the request.
     */
    @WorkerThread
    suspend fun loadEventsListGeoData(events: List<Event>?) {
        events ?: return
        // An event without an epId is sent with a fixed fallback id. This keeps one entry per
        // event, so positions still line up with the response.
        val epIds: List<String> = events.map { event -> event.epId ?: "missingEpId" }

        val geoJsonsResult = api.getEventsListGeoData(
            epIds = EventsGeoJsonRequestDto(epIds)
        )

        val geoJsons = when (geoJsonsResult) {
            is SuccessResponse -> geoJsonsResult.data.data?.geoJsons
            else -> return
        }

        events.mapIndexed { index, event ->
            val geoJSONDto = geoJsons?.get(index)
            // Only events that already have a geoJSON receive the new geometry. For an event whose
            // geoJSON is null the copy stays null, and the row is rewritten unchanged.
            event.copy(
                geoJSON = event.geoJSON?.copy(
                    geometry = geoJSONDto?.geometry,
                    properties = geoJSONDto?.properties,
                )
            )
        }.forEach {
            updateEvent(it)
        }
    }

    /**
     * Each get builds a new flow, and a null list from the DAO is treated as empty.
     */
    val eventsFlow: Flow<List<Event>> get() {
        val eventsFlow = eventsDao.getAllEventsFlow()
        val selectedTourNumbersFlow = tourNumberRepository.getSelectedTourNumbersFlow()
        return eventsFlow.combine(selectedTourNumbersFlow) { events, selectedTourNumbers ->
            events.orEmpty().filter(tourNumberFilter(selectedTourNumbers))
        }
    }

    /**
     * Blocking snapshot version of eventsFlow that applies the same tour-number filter to the
     * current selection. Returns an empty list when the DAO returns null.
     */
    @WorkerThread
    fun getAllEvents(): List<Event> {
        val selectedTourNumbers = tourNumberRepository.getSelectedTourNumbers()
        return eventsDao.getAllEvents()?.filter(tourNumberFilter(selectedTourNumbers)) ?: emptyList()
    }

    /**
     * Customer-service events are those with an openCustomerServiceId, and otherEventsFlow
     * takes the complement. Together the two split the event table without overlap.
     */
    val customerServicesFlow: Flow<List<Event>> get() {
        val eventsFlow = eventsDao.getAllCustomerServiceEventsFlow()
        val eventsMappedFlow = eventsFlow.map { customerServices ->
            customerServices.orEmpty().filter { it.openCustomerServiceId != null }
        }
        val selectedTourNumbersFlow = tourNumberRepository.getSelectedTourNumbersFlow()
        // distinctUntilChanged drops an emission whose filtered list equals the previous one, so
        // table changes that do not alter this subset do not re-emit.
        return CustomerServicesFlow(eventsMappedFlow.combine(selectedTourNumbersFlow) { customerServices, selectedTourNumbers ->
            customerServices.filter(tourNumberFilter(selectedTourNumbers))
        }).distinctUntilChanged()
    }

    /**
     * Reads the full event table and keeps rows without openCustomerServiceId, then applies the
     * tour filter and the same duplicate suppression as customerServicesFlow.
     */
    val otherEventsFlow: Flow<List<Event>> get() {
        val eventsFlow = eventsDao.getAllEventsFlow()
        val otherEventsFlow = eventsFlow.map { allEvents ->
            allEvents.orEmpty().filter { it.openCustomerServiceId == null }
        }
        val selectedTourNumbersFlow = tourNumberRepository.getSelectedTourNumbersFlow()
        return OtherEventsFlow(otherEventsFlow.combine(selectedTourNumbersFlow) { otherEvents, selectedTourNumbers ->
            otherEvents.filter(tourNumberFilter(selectedTourNumbers))
        }).distinctUntilChanged()
    }

    /**
     * Events are matched by eventId against the tasks' eventIds. That id list is fixed when the
     * flow is built, so a changed task list needs a new call.
     */
    fun getPausedEventsFlow(events: List<GraphTask>): Flow<List<Event>> {
        val pausedEventIds = events.map { it.eventId }
        return eventsDao.getAllEventsFlow().let {
            val eventsMappedFlow = it.map { allEvents ->
                allEvents.orEmpty().filter { event -> event.eventId in pausedEventIds }
            }
            val selectedTourNumbersFlow = tourNumberRepository.getSelectedTourNumbersFlow()
            eventsMappedFlow.combine(selectedTourNumbersFlow) { pausedEvents, selectedTourNumbers ->
                pausedEvents.filter(tourNumberFilter(selectedTourNumbers))
            }
        }
    }

    /**
     * When the DAO returns no flow, the caller gets a flow that emits a single null.
     */
    fun getSingleEventFlow(eventId: String): Flow<Event?> {
        return eventsDao.getSingleEventFlow(eventId) ?: flowOf(null)
    }

    fun getSingleEvent(eventId: String?): Event? {
        return eventsDao.getSingleEvent(eventId)
    }

    /**
     * Used here to write back modified copies of stored events, as in loadEventsListGeoData and
     * handleSingleEventResponse.
     */
    @WorkerThread
    suspend fun updateEvent(event: Event) {
        eventsDao.insertEvent(event)
    }

    @WorkerThread
    fun removeEvents() = eventsDao.deleteEvents()

    @WorkerThread
    fun deleteEventByEventId(eventId: String) {
        eventsDao.deleteEventByEventId(eventId)
    }

    /**
     * skip is the offset into the server's paged list, and the user email may be null.
     */
    private suspend fun getEvents(skip: Int = 0): GenericResponse<MiddlewareResponse<EventsPageResponse>, Unit> {
        return api.getEvents(
            userEmail = authRepository.getUser()?.mail,
            skip = skip,
        )
    }

    private suspend fun getCustomerServiceEvents(): GenericResponse<MiddlewareResponse<List<Event>>, Unit> {
        return api.getCustomerServiceEvents(
            userEmail = authRepository.getUser()?.mail ?: "",
        )
    }

    /**
     * The final mapResponse turns missing data or a missing forwardingDelivery into an empty list,
     * so a successful result always carries a list.
     */
    suspend fun getPartnerSchedulableSlotsByOrderKey(orderKey: String): GenericResponse<List<PartnerScheduleDayDto>, Unit> {
        return api.getPartnerKeyFromOrderKey(
            userPrincipalName = authRepository.getUser()?.mail ?: "",
            orderKey = orderKey,
        ).validateAndFlatMapResponse(
            PartnerKeyPresent,
            { partnerKeyResponse -> PartnerSchedulableSlotsRequest(this)(partnerKeyResponse) }
        ).mapResponse { partnerScheduleResponse ->
            partnerScheduleResponse.data?.forwardingDelivery.orEmpty()
        }
    }

    /**
     * Both schedule posts send the body unchanged along with the current user's principal name.
     * Their error side is typed as ScheduleOpenCustomerServiceErrorDto.
     */
    suspend fun postScheduleOpenCustomerServiceSelf(requestBody: ScheduleOpenCustomerServiceSelfDto): GenericResponse<Unit, ScheduleOpenCustomerServiceErrorDto> {
        return api.postScheduleOpenCustomerServiceSelf(
            userPrincipalName = authRepository.getUser()?.mail ?: "",
            requestBody,
        )
    }

    suspend fun postScheduleOpenCustomerServicePartner(requestBody: ScheduleOpenCustomerServicePartnerDto): GenericResponse<Unit, ScheduleOpenCustomerServiceErrorDto> {
        return api.postScheduleOpenCustomerServicePartner(
            userPrincipalName = authRepository.getUser()?.mail ?: "",
            requestBody,
        )
    }

    /**
     * The stored event is read before the API call because handleSingleEventResponse needs both.
     * If the event is not stored locally, the result is DEPENDENCY_ERROR even when the remote call
     * succeeds.
     */
    suspend fun getEventDetails(
        eventId: String
    ): GenericResponse<MiddlewareResponse<Event>, Unit> {
        val dbEventData = getSingleEvent(eventId)
        val remoteEventData = api.getEventDetails(eventId)
        return handleSingleEventResponse(dbEventData, remoteEventData)
    }

    suspend fun getOpenCustomerServiceEventDetails(
        openCustomerServiceId: String?,
    ): GenericResponse<MiddlewareResponse<Event>, Unit> =
        when (openCustomerServiceId) {
            // A null id cannot be looked up locally or remotely, so DEPENDENCY_ERROR is returned
            // without any request.
            null -> AppError(ErrorCode.DEPENDENCY_ERROR)
            else -> {
                // The stored row is looked up by passing openCustomerServiceId as the event id.
                val dbEventData = getSingleEvent(openCustomerServiceId)
                val remoteEventData = api.getOpenCustomerServiceEventDetails(
                    email = authRepository.getUser()?.mail ?: "",
                    openCustomerServiceId = openCustomerServiceId,
                )
                handleSingleEventResponse(dbEventData, remoteEventData)
            }
        }

    /**
     * Cases are checked in order. A remote non-success is returned unchanged. A success with a
     * null payload, or with no local row, becomes DEPENDENCY_ERROR. Otherwise the local row is
     * enriched, saved and returned inside the remote response envelope.
     */
    private suspend fun handleSingleEventResponse(
        dbEventData: Event?,
        remoteEventData: GenericResponse<MiddlewareResponse<Event>, Unit>
    ): GenericResponse<MiddlewareResponse<Event>, Unit> {
        return when {
            remoteEventData !is SuccessResponse ->
                remoteEventData
            remoteEventData.data.data == null || dbEventData == null ->
                AppError(ErrorCode.DEPENDENCY_ERROR)
            else -> {
                val remoteEvent = remoteEventData.data.data
                // Only the detail fields come from the remote event; every other field keeps its
                // local value. allEventDetailsLoaded marks the row as enriched.
                val dbEvent = dbEventData.copy(
                    customer = remoteEvent.customer,
                    outlet = remoteEvent.outlet,
                    order = remoteEvent.order,
                    employee = remoteEvent.employee,
                    geoJSON = remoteEvent.geoJSON,
                    allEventDetailsLoaded = true,
                )
                // The row is written before returning, so flows observing this event emit the
                // enriched row.
                updateEvent(dbEvent)
                // The remote envelope is kept and only its payload is swapped for the merged
                // event, so callers get the local fields as well.
                remoteEventData.copy(
                    data = remoteEventData.data.copy(
                        data = dbEvent
                    )
                )
            }
        }
    }

    /**
     * A null result from the DAO becomes an empty list.
     */
    fun getSingleEventsList(eventIds: Array<String>): List<Event> =
        eventsDao.getSingleEventsList(eventIds).orEmpty()

    // EventArticles

    suspend fun loadAllEventArticles(
        event: Event?,
        isOpenCustomerService: Boolean,
    ): GenericResponse<MiddlewareResponse<List<EventArticlesContainer>>, Unit> {
        // For customer-service events, loadAllEvents sets properties.epId to the
        // openCustomerServiceId, which is why that id is read from this field.
        val openCustomerServiceId = event?.properties?.epId

        val eventArticlesResponse = when {
            // A regular event needs both orderKey and epId; if either is missing, the result is
            // DEPENDENCY_ERROR and no request is made.
            !isOpenCustomerService -> {
                val orderKey = event?.orderKey
                val epId = event?.epId
                when {
                    epId == null || orderKey == null -> ErrorResponse(ErrorCode.DEPENDENCY_ERROR)
                    else -> api.getEventArticles(
                        orderKey = orderKey,
                        eventEpId = epId
                    )
                }
            }
            else -> {
                val orderKey = event?.orderKey
                when {
                    // A customer-service event needs orderKey plus the id from properties.epId;
                    // without both, no request is made.
                    orderKey == null || openCustomerServiceId == null -> ErrorResponse(ErrorCode.DEPENDENCY_ERROR)
                    else -> {
                        val remoteResponse = api.getOpenCustomerServiceArticles(
                            email = authRepository.getUser()?.mail ?: "",
                            orderKey = orderKey
                        )
                        when (remoteResponse) {
                            is SuccessResponse -> {
                                // Each returned container is stamped in place with the
                                // customer-service id as its epId. The articles are then stored
                                // under that id, where getEventArticlesGroup can find them.
                                remoteResponse.data?.data?.onEach { it.epId = openCustomerServiceId }
                                remoteResponse
                            }
                            else -> remoteResponse
                        }
                    }
                }
            }
        }

        // On success, the articles stored for the id are deleted before the new ones are inserted,
        // so the stored set matches the latest response. A null list still clears that id's
        // articles and inserts nothing.
        if (eventArticlesResponse is SuccessResponse && eventArticlesResponse.data != null) {
            eventArticlesDao.deleteEventArticlesByEpId(openCustomerServiceId!!)
            eventArticlesDao.insert(eventArticlesResponse.data.data ?: emptyList())
            return eventArticlesResponse
        }

        // Failures are sent to the app-wide error channel and also returned to the caller. The
        // DEPENDENCY_ERROR built above is an ErrorResponse, so missing keys also emit the general
        // error.
        when (eventArticlesResponse) {
            is UnexpectedNetworkError -> {
                CoreAppController.emitError(
                    CoreAppController.getInstance().getGeneralAppError(
                        isNoNetworkException = eventArticlesResponse.errorCode == ErrorCode.NO_NETWORK_ERROR
                    )
                )
            }
            is ErrorResponse -> {
                CoreAppController.emitError(CoreAppController.getInstance().getGeneralAppError())
            }
            else -> {}
        }

        return eventArticlesResponse
    }

    /**
     * Looks up one stored container by epId and article position number; returns null when none is
     * stored.
     */
    suspend fun getEventArticlesGroup(epId: String, articlePosNumber: String): EventArticlesContainer? {
        return eventArticlesDao.getEventArticle(epId, articlePosNumber)
    }

    fun getAllEventsArticles(): List<EventArticlesContainer> =
        eventArticlesDao.getAllEventArticles().orEmpty()

    /**
     * Deletes every stored article, not just those of one event; loadAllEvents calls it on a
     * forced reload.
     */
    fun removeEventsArticles() = eventArticlesDao.deleteEventArticles()
}
