/*
 * Exposes the repository's customer services flow as LiveData for the list screen and collects it
 * on a dispatcher that the view model owns.
 */
package de.valvonor.kuechen.modules.customerservices.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.Event
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class CustomerServicesListViewModel(
  private val repository: EventsRepository
) : BaseViewModel() {

  private val collectDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

  val customerServicesLD: LiveData<List<Event>> = repository.customerServicesFlow.asLiveData(collectDispatcher)

  override fun onCleared() {
    super.onCleared()
    // The dispatcher wraps an executor that this view model created, so it is closed here when the
    // view model is cleared.
    collectDispatcher.close()
  }

}
