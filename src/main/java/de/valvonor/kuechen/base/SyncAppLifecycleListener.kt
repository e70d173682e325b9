/*
 * Reloads all events in the background whenever the observed lifecycle reaches ON_START and the
 * user is logged in, and stops that work at ON_STOP. Each start gets a fresh Job, and work is
 * launched in that Job on the IO dispatcher, so cancelling the Job at stop ends any load still
 * running.
 */
package de.valvonor.kuechen.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.events.EventsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class SyncAppLifecycleListener : LifecycleObserver, CoroutineScope, KoinComponent {

    private lateinit var job: Job

    /**
     * Combining the current job with Dispatchers.IO ties each launch to the latest start and keeps
     * the repository calls off the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    private val eventsRepository: EventsRepository by inject()
    private val authRepository: AuthRepository by inject()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        // A new Job is needed because a cancelled Job cannot start new children.
        job = Job()
        launch {
            if (authRepository.isLoggedIn()) {
                eventsRepository.loadAllEvents(true)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        // This must follow an onAppForeground call, since job is lateinit and is only assigned
        // there.
        job.cancel()
    }

}
