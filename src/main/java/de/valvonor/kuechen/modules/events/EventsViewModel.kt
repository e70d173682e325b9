/*
 * Exposes the repository's event flows as LiveData and starts loading of all events and paused
 * events. Each of the three list flows is collected on its own single-thread dispatcher, and
 * onCleared closes those dispatchers. Paused events are re-queried whenever
 * TaskRepository.pausedTasks emits. loadAllEvents posts loading flags to isLoadingLD before and
 * after the repository load.
 */
package de.valvonor.kuechen.modules.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class EventsViewModel(private val repository: EventsRepository) : BaseViewModel() {

  /**
   * One thread per stream, so a slow collection of one flow does not hold up the other two.
   */
  private val eventsDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  private val customerServicesDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  private val otherEventsDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  /**
   * distinctUntilChanged drops a list equal to the previous one, so observers are not called again
   * for unchanged data; the other two flows have no such filter.
   */
  val eventsLD: LiveData<List<Event>> = repository.eventsFlow.distinctUntilChanged()
      .asLiveData(eventsDispatcher)
  val customerServicesLD: LiveData<List<Event>> = repository.customerServicesFlow
      .asLiveData(customerServicesDispatcher)
  val otherEventsLD: LiveData<List<Event>> = repository.otherEventsFlow
      .asLiveData(otherEventsDispatcher)

  private val pausedEventsMLD: MutableLiveData<List<Event>> = MutableLiveData()
  val pausedEventsLD: LiveData<List<Event>> = pausedEventsMLD.toLiveData()


  /**
   * Kept so that a second call returns early while the collector is still active, instead of
   * starting a duplicate.
   */
  private var pausedEventsJob: Job? = null

  fun loadPausedEvents() {
    // collectLatest cancels the running events query when paused tasks change, so only the newest
    // task set emits. One collector serves every fragment that shares this view model.
    if (pausedEventsJob?.isActive == true) return
    pausedEventsJob = viewModelScope.launch(Dispatchers.IO) {
      // Re-query the paused events whenever the paused tasks change
      TaskRepository.pausedTasks.collectLatest { tasks ->
        repository.getPausedEventsFlow(tasks).collectLatest { events ->
          emitLD(pausedEventsMLD, events)
        }
      }
    }
  }

  /**
   * The false flag is posted only if repository.loadAllEvents returns normally; if it throws, the
   * last value seen stays true.
   */
  fun loadAllEvents(forceUpdate: Boolean = false) {
    launchIO(viewModelScope) {
      // This Event is the core.utils wrapper around the loading flag, a different type from the
      // event data class held in the lists.
      emitLD(isLoadingMLD, de.valvonor.kuechen.core.utils.Event(true))
      repository.loadAllEvents(forceUpdate)
      emitLD(isLoadingMLD, de.valvonor.kuechen.core.utils.Event(false))
    }
  }

  /**
   * Declared after loadAllEvents, but property initializers run during construction, so it exists
   * before any call.
   */
  private val isLoadingMLD: MutableLiveData<de.valvonor.kuechen.core.utils.Event<Boolean>> = MutableLiveData()
  val isLoadingLD: LiveData<de.valvonor.kuechen.core.utils.Event<Boolean>> = isLoadingMLD.toLiveData()

  /**
   * close() shuts down each dispatcher's executor, which ends the three threads created above.
   */
  override fun onCleared() {
    super.onCleared()
    eventsDispatcher.close()
    customerServicesDispatcher.close()
    otherEventsDispatcher.close()
  }
}
