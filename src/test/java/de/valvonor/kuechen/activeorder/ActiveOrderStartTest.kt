/*
 * Robolectric tests drive the app against a stub server through starting an active order from an
 * event's details. One StubServer is shared per class. After each test the app is stopped and the
 * server swapped for the instance restartServer returns, so every test begins from the same seed.
 * The first test checks three things: the Planner task created on the server, the row kept in the
 * tasks table, and the first wizard button. The second adds a second event for the same user,
 * starts the first order, then starts the other from its details and confirms the pause dialog.
 */
package de.valvonor.kuechen.activeorder

import android.content.DialogInterface
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.data.TaskStatus
import de.valvonor.kuechen.core.modules.tasks.storage.TasksDao
import de.valvonor.kuechen.modules.events.EventScreens
import de.valvonor.kuechen.modules.events.details.DetailsRun
import de.valvonor.kuechen.modules.menu.MenuItem
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ActiveOrderStartTest {

    companion object {
        /**
         * Set in startServer before any test and reassigned after each one, so helpers such as
         * plannerTask always read the field at call time.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        OrderAtStep.stop()
        // The app is stopped before the server is replaced; the field takes the returned instance
        // so later tests and stopServer use it.
        server = ActiveOrderRun.restartServer(server)
    }

    /**
     * single throws if no task or more than one task has a title starting with the prefix, so a
     * prefix like "A-240101 - " must pick out exactly one task.
     */
    private fun plannerTask(title: String) = server.plannerTasks.values.single { it["title"].asString.startsWith(title) }

    @Test
    fun startingAnOrderFromTheEventDetailsCreatesThePlannerTaskAndShowsTheOrder() {
        val activity = AppRun.launchMainActivity()
        ActiveOrderRun.reachHome(activity)

        ActiveOrderRun.startOrder(activity, ActiveOrderRun.DELIVERY_EVENT)

        // The title starts with the order number; its end, checked next, carries the postcode,
        // city and a number.
        val planner = plannerTask("A-240101 - ")
        assertTrue(planner["title"].asString, planner["title"].asString.endsWith(", 10115 Berlin - 5001"))
        assertEquals(TaskRepository.DELIVERY_BUCKET_ID, planner["bucketId"].asString)
        // The assignments object is keyed by user id, looked up here from the seeded user's mail
        // address.
        assertTrue(planner["assignments"].asJsonObject.has(server.getUser("max.mustermann@kuechen.example")["id"].asString))
        assertEquals(setOf("category1"), planner["appliedCategories"].asJsonObject.keySet())
        // The DAO read goes through offMain, and single asserts that exactly one task row was
        // stored.
        val stored = ActiveOrderRun.offMain { ActiveOrderRun.koin<TasksDao>().getTasks() }.single()
        assertEquals(planner["id"].asString, stored.taskId)
        assertEquals(ActiveOrderRun.DELIVERY_EVENT, stored.eventId)
        assertEquals(TaskStatus.ACTIVE, stored.taskStatus)
        // The repository's current task is the same one that was stored.
        assertEquals(stored.taskId, ActiveOrderRun.task()?.taskId)
        assertTrue(AppRun.screenTexts(activity).contains(activity.getString(R.string.button_label_order_arrive_at_customer)))
    }

    @Test
    fun startingAnotherEventsOrderOffersToPauseTheRunningOneFirstAndConfirmingPausesItAndStartsTheNewOne() {
        // a second order of today for the user (the seed has one startable today): ev-1001 under another order number
        val first = server.events.single { it.eventId() == ActiveOrderRun.DELIVERY_EVENT }
        // deepCopy leaves the seeded event's JSON untouched while the copy gets its own event id,
        // epId and order number, under the same user and start.
        server.addEvent(first.user, first.json.deepCopy().apply {
            addProperty("eventId", "ev-1098")
            getAsJsonObject("event").addProperty("epId", "5098")
            getAsJsonObject("order").addProperty("orderNumber", "A-240198")
        }, first.start)
        val activity = AppRun.launchMainActivity()
        ActiveOrderRun.reachHome(activity)
        ActiveOrderRun.startOrder(activity, ActiveOrderRun.DELIVERY_EVENT)
        // Kept so the pause can be checked against this task id later.
        val running = ActiveOrderRun.task()!!

        // back home through the menu, then the other event's details and their start button
        EventScreens.openMenu(activity, MenuItem.HOME)
        ActiveOrderRun.reachHome(activity)
        ActiveOrderRun.openEventDetails(activity, "ev-1098")
        ActiveOrderRun.click(activity, R.id.btnStatusAction)
        // Waits until the dialog shows before it is cast and read.
        ActiveOrderRun.idle("the pause dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(DetailsRun.texts(dialog.window!!.decorView).contains("Auftrag A-240101 pausieren?"))
        // While the dialog is open, the running task has not been replaced.
        assertEquals(running.taskId, ActiveOrderRun.task()?.taskId)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // All four must hold in the same poll: the repository's task, the screen, the view model's
        // task, and a paused list holding only the first task.
        ActiveOrderRun.idle("the new order running, the first one paused") {
            ActiveOrderRun.task()?.eventId == "ev-1098" && AppRun.currentDestination(activity) == R.id.activeOrderFragment &&
                ActiveOrderRun.viewModel(activity).activeTaskLD.value?.eventId == "ev-1098" &&
                TaskRepository.pausedTasks.value.map { it.taskId } == listOf(running.taskId)
        }
        // The cached copy of the first task is marked paused.
        assertEquals(TaskStatus.PAUSED, OrderAtStep.cachedTask(running.taskId)?.taskStatus)
        // the new order starts only once the server took the pause
        assertEquals(true, server.plannerTasks[running.taskId]!!.getAsJsonObject("appliedCategories").get("category9")?.asBoolean)
        // The new order's planner task becomes the running task and does not carry category9.
        val started = plannerTask("A-240198 - ")
        assertEquals(started["id"].asString, ActiveOrderRun.task()?.taskId)
        assertNull(started["appliedCategories"].asJsonObject.get("category9"))
    }
}
