/*
 * Holds the profile screen's user state and runs a user-triggered logout. loadProfile fetches the
 * signed-in user on a background coroutine and publishes it through userLD. logout signs out
 * through the application object, then wipes locally stored documents, events, tasks, articles,
 * record services, service errors, batch data and tour numbers, all in one coroutine.
 */
package de.valvonor.kuechen.modules.profile

import android.app.Activity
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.LogoutReason
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.modules.activeorder.KeysRepository
import de.valvonor.kuechen.core.modules.activeorder.RecordServiceRepository
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.core.modules.batch.BatchRepository
import de.valvonor.kuechen.core.modules.document.DocumentRepository
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.order.OrderRepository
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tour_numbers.TourNumberRepository
import de.valvonor.kuechen.core.utils.toplevelfun.getApplicationContext
import de.valvonor.kuechen.utils.extensions.launchIO

class ProfileVM(
    private val authRepository: AuthRepository,
    private val documentRepository: DocumentRepository,
    private val eventsRepository: EventsRepository,
    private val taskRepository: TaskRepository,
    private val orderRepository: OrderRepository,
    private val recordServiceRepository: RecordServiceRepository,
    private val keysRepository: KeysRepository,
    private val batchRepository: BatchRepository,
    private val tourNumberRepository: TourNumberRepository,
    val preferences: SharedPreferences,
    val appConfig: AppConfig,

    ) : BaseViewModel() {

    /**
     * Read by the profile screen. In this class only loadProfile fills it.
     */
    val userLD = MutableLiveData<Office365User>()

    fun logout(context: Activity) {
        viewModelScope.launchIO {
            // Sign-out runs first, with the USER_TRIGGERED reason and the MSAL config. The
            // removals below run after it returns, one after another in the same coroutine, so a
            // throw here or in any removal skips every later one.
            getApplicationContext().logout(LogoutReason.USER_TRIGGERED, context, appConfig.getMsalConfig())
            documentRepository.removeAllFiles()
            eventsRepository.removeEvents()
            taskRepository.removeTasks()
            eventsRepository.removeEventsArticles()
            recordServiceRepository.removeRecordServices()
            keysRepository.removeServiceErrors()
            batchRepository.removeBatchData()
            tourNumberRepository.removeAllEntries()
            // Called on the class rather than the injected instance, it publishes null as the new
            // task only after every store has been cleared.
            TaskRepository.emitNewTask(null)
        }
    }

    fun loadProfile() {
        viewModelScope.launchIO {
            // A null user emits nothing, so userLD keeps whatever value it held before.
            authRepository.getUser()?.let {
                emitLD(userLD, it)
            }
        }
    }
}
