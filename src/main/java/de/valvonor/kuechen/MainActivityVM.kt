package de.valvonor.kuechen

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.modules.synchronisation.SyncStatesRepository
import de.valvonor.kuechen.core.modules.synchronisation.data.SyncType
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.utils.extensions.launchIO
import kotlinx.coroutines.flow.map

class MainActivityVM(
    val appConfig: AppConfig,
    syncStatesRepository: SyncStatesRepository,
    private val taskRepository: TaskRepository
) : BaseViewModel() {

    /**
     * The synchronisations running at the moment.
     */
    val syncingStateLD: LiveData<Set<SyncType>> = syncStatesRepository.syncStates.asLiveData()

    /**
     * The errors any part of the app emits through CoreAppController.emitError, each once.
     */
    val errorLD: LiveData<Event<ErrorMessage>?> = CoreAppController.appError
        .map { error -> error?.let { Event(it) } }
        .asLiveData()

    /**
     * Finds the task in progress among the Planner tasks, so the active order shows it.
     */
    fun loadActiveTask() {
        viewModelScope.launchIO {
            taskRepository.loadActiveTask()
        }
    }
}
