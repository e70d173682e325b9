package de.valvonor.kuechen.activeorder

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.order.data.PaymentDueMethod
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.data.CreateGraphTaskRequest
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.core.modules.tasks.data.TaskStatus
import de.valvonor.kuechen.core.modules.tasks.data.UserId
import de.valvonor.kuechen.core.utils.extensions.getEventBucketId
import de.valvonor.kuechen.core.utils.extensions.getTaskTitle
import androidx.lifecycle.ViewModelProvider
import de.valvonor.kuechen.modules.activeorder.ActiveOrderFragment
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.ContentType
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * Puts an order at a given step as the app holds it once started: the Planner task created on the
 * server through the app's TaskRepository and kept in the tasks table with the event id, then the
 * active-order screen opened for it (ActiveOrderRun.startOrder starts one from the event's details).
 */
object OrderAtStep {

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get(T::class)

    private var shown: MainActivity? = null

    /** MainActivity on a network with internet, as the finish step and its worker ask for. */
    fun launch(): MainActivity {
        val connectivity = org.robolectric.RuntimeEnvironment.getApplication()
            .getSystemService(android.net.ConnectivityManager::class.java)
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
                org.robolectric.Shadows.shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                org.robolectric.Shadows.shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
        return AppRun.launchMainActivity()
    }

    /** A view of the screen or of a sheet or dialog fragment over it. */
    fun <T : android.view.View> find(activity: MainActivity, id: Int): T? {
        fun search(fragments: List<Fragment>): android.view.View? = fragments.firstNotNullOfOrNull {
            it.view?.findViewById<android.view.View>(id) ?: search(it.childFragmentManager.fragments)
        }
        AppRun.screenTexts(activity)
        @Suppress("UNCHECKED_CAST")
        return (search(activity.supportFragmentManager.fragments) ?: activity.findViewById(id)) as T?
    }

    /** AppRun.idleUntil that tells, when it times out, what the screen showed. */
    fun waitFor(what: String, timeoutMillis: Long = 180_000, condition: () -> Boolean) = try {
        AppRun.idleUntil(what, timeoutMillis, condition)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; screen: ${shown?.let { AppRun.screenTexts(it) }}")
    }

    fun start(activity: MainActivity, eventId: String, step: ActiveOrderStep, edit: (GraphTask) -> GraphTask = { it }): GraphTask {
        shown = activity
        waitFor("home with upcoming events", 240_000) {
            AppRun.currentDestination(activity) == R.id.homeFragment &&
                (activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvUpcomingEvents)?.adapter?.itemCount ?: 0) > 0
        }
        val event = io { koin<EventsRepository>().getSingleEvent(eventId)!! }
        val task = io {
            val userId = koin<AuthRepository>().getUser()!!.id!!
            val created = koin<TaskRepository>().createTask(
                CreateGraphTaskRequest(
                    planId = event.getEventBucketId(),
                    title = event.getTaskTitle(),
                    assignments = mapOf(userId to UserId("#microsoft.graph.plannerAssignment", " !")),
                    appliedCategories = ActiveOrderStep.NAVIGATING_TO_CUSTOMER.appliedCategories
                )
            ) as SuccessResponse
            edit(created.data!!.copy(
                eventId = eventId, taskStatus = TaskStatus.ACTIVE, paymentDueMethod = PaymentDueMethod.CASH,
                isDelivery = event.properties?.category?.isDelivery(),
                activeOrderStep = step.ordinal, percentComplete = step.progress
            )).also { koin<TaskRepository>().createTask(it) }
        }
        AppRun.idleUntil("the task active") { TaskRepository.activeGraphTask.value?.taskId == task.taskId }
        // a running order opens without an event id, as the details and the menu open it
        navController(activity).navigate(NavGraphDirections.actionGlobalActiveOrderFragment())
        AppRun.idleUntil("the active order screen") { AppRun.currentDestination(activity) == R.id.activeOrderFragment }
        val viewModel = ViewModelProvider(activity)[ActiveOrderViewModel::class.java]
        AppRun.idleUntil("the task on the screen") { viewModel.activeTaskLD.value?.taskId == task.taskId }
        OrderAtStep.waitFor("the wizard") { viewModel.showContentLD.value == ContentType.ACTIVE_ORDER }
        return task
    }

    fun navController(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController

    fun activeOrderFragment(activity: MainActivity): ActiveOrderFragment =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<ActiveOrderFragment>().first()

    /** The wizard page of the given type once the pager shows it. */
    inline fun <reified T : Fragment> page(activity: MainActivity): T {
        var found: T? = null
        try {
            AppRun.idleUntil("page ${T::class.simpleName}") {
                // Robolectric does not run ViewPager2's smooth scroll to its end: settle it at once
                activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)?.let { it.setCurrentItem(it.currentItem, false) }
                AppRun.screenTexts(activity)
                found = activeOrderFragment(activity).childFragmentManager.fragments.filterIsInstance<T>()
                    .firstOrNull { it.isResumed && it.view != null }
                found != null
            }
        } catch (e: AssertionError) {
            val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
            throw AssertionError("${e.message}: pages ${activeOrderFragment(activity).childFragmentManager.fragments}, " +
                "pager shown ${pager?.isShown} ${pager?.width}x${pager?.height} item ${pager?.currentItem} adapter ${pager?.adapter}")
        }
        return found!!
    }

    fun cachedTask(taskId: String): GraphTask? = io { koin<TaskRepository>().getCachedTasks().find { it.taskId == taskId } }

    /** Room refuses the main thread: reads and writes of a test go through IO. */
    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** AppRun.stopApp ends the screen, whose view models would go on writing into the shared task flows, and clears them. */
    fun stop() = AppRun.stopApp()
}
