/*
 * Loads events for a map screen and publishes them through LiveData: one preselected event looked
 * up by id, and the events that start within the coming month. If some of those events lack
 * geometry coordinates, the complete ones are emitted first. The missing geo data is then fetched
 * in chunks of five, with today's events and later events handled as two parallel groups. After
 * each chunk, the stored events are filtered again and re-emitted, so the list observers see grows
 * over time.
 */
package de.valvonor.kuechen.modules.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.common.todayDate
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.Event as LiveDataEvent
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MapViewModel(val eventsRepository: EventsRepository) : BaseViewModel() {

    internal val preselectedEventMLD = MutableLiveData<LiveDataEvent<Event>>()
    val preselectedEventLD: LiveData<LiveDataEvent<Event>> = preselectedEventMLD.toLiveData()

    internal val eventsMLD = MutableLiveData<List<Event>>()
    val eventsLD: LiveData<List<Event>> = eventsMLD.toLiveData()

    private val geoDataEmitMutex = Mutex()

    /**
     * Emits nothing when eventId is null or the repository finds no event.
     */
    fun getPreselectedEventIfAvailable(eventId: String?) {
        launchIO(viewModelScope) {
            eventId?.let {
                eventsRepository.getSingleEvent(it)
                    ?.let { event -> preselectedEventMLD.emitLD(LiveDataEvent(event)) }
            }
        }
    }

    fun getEventsOfMonth() {
        launchIO(viewModelScope) {
            val eventsOfCurrentMonth = eventsRepository.getAllEvents().filter { event ->
                event.properties?.startDate?.let {
                    // Keeps events starting strictly after today's midnight and strictly before
                    // the current time one month ahead. An event exactly at midnight today fails
                    // isAfter, and events without properties or a startDate are dropped.
                    it.isAfter(todayDate.withTimeAtStartOfDay()) && it.isBefore(todayDate.plusMonths(1))
                } ?: false
            }
            // If every event already has coordinates, the single emission in the else branch is
            // all that happens.
            if (eventsOfCurrentMonth.any { doesEventMissRequiredData(it) }) {
                eventsOfCurrentMonth.filterNot { doesEventMissRequiredData(it) }.also { fullEvents ->
                    eventsMLD.emitLD(fullEvents)
                }
                // Today's events and the remaining ones get their geo data loaded in parallel
                eventsOfCurrentMonth.filter { doesEventMissRequiredData(it) }
                    .partition { event ->
                        event.properties?.startDate?.let {
                            // Same strict bounds, ending at tomorrow's midnight, so the
                            // missing-data events split into those starting today and all others.
                            it.isAfter(todayDate.withTimeAtStartOfDay()) && it.isBefore(
                                todayDate.plusDays(1).withTimeAtStartOfDay()
                            )
                        } ?: false
                    }.let { (todays, nonTodays) ->
                        listOf(
                            async { loadEventGeoDataAsync(this@launchIO, todays) },
                            async { loadEventGeoDataAsync(this@launchIO, nonTodays) }
                        ).awaitAll()
                    }
            } else {
                eventsMLD.emitLD(eventsOfCurrentMonth)
            }
        }
    }

    /**
     * Only null coordinates count as missing; an empty coordinate list passes.
     */
    private fun doesEventMissRequiredData(event: Event) =
        event.geoJSON?.geometry?.coordinates == null

    private suspend fun loadEventGeoDataAsync(coroutineScope: CoroutineScope, eventsList: List<Event>) {
        if (eventsList.isEmpty())
            return
        // For example, 12 events become chunks of 5, 5 and 2, each started on the launchIO scope,
        // so chunks from both groups load concurrently.
        val jobList = eventsList.chunked(5).map { chunk ->
            coroutineScope.async { loadChunkGeoData(chunk) }
        }
        jobList.awaitAll()
    }

    private suspend fun loadChunkGeoData(chunk: List<Event>) {
        eventsRepository.loadEventsListGeoData(chunk)
        // Each finished chunk re-emits this month's stored events with coordinates, so the shown
        // list grows as chunks complete.
        geoDataEmitMutex.withLock {
            // The mutex keeps concurrent chunks from interleaving their read-filter-emit steps.
            eventsRepository.getAllEvents().filter {
                it.geoJSON?.geometry?.coordinates != null && it.properties?.startDate?.let { start ->
                    start.isAfter(todayDate.withTimeAtStartOfDay()) && start.isBefore(todayDate.plusMonths(1))
                } == true
            }.also {
                eventsMLD.emitLD(it)
            }
        }
    }
}
