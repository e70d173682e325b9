package de.valvonor.kuechen.activeorder

import android.app.AlertDialog
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.data.TaskStatus
import de.valvonor.kuechen.core.modules.tasks.storage.TasksDao
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        AppRun.stopApp()
        server = ActiveOrderRun.restartServer(server)
    }

    private fun plannerTask(title: String) = server.plannerTasks.values.single { it["title"].asString.startsWith(title) }

    @Test
    fun startingAnOrderFromTheEventDetailsCreatesThePlannerTaskAndShowsTheOrder() {
        val activity = AppRun.launchMainActivity()
        ActiveOrderRun.reachHome(activity)

        ActiveOrderRun.startOrder(activity, ActiveOrderRun.DELIVERY_EVENT)

        val planner = plannerTask("A-240101 - ")
        assertTrue(planner["title"].asString, planner["title"].asString.endsWith(", 10115 Berlin - 5001"))
        assertEquals(TaskRepository.DELIVERY_BUCKET_ID, planner["bucketId"].asString)
        assertTrue(planner["assignments"].asJsonObject.has(server.getUser("max.mustermann@kuechen.example")["id"].asString))
        assertEquals(setOf("category1"), planner["appliedCategories"].asJsonObject.keySet())
        val stored = ActiveOrderRun.offMain { ActiveOrderRun.koin<TasksDao>().getTasks() }.single()
        assertEquals(planner["id"].asString, stored.taskId)
        assertEquals(ActiveOrderRun.DELIVERY_EVENT, stored.eventId)
        assertEquals(TaskStatus.ACTIVE, stored.taskStatus)
        assertEquals(stored.taskId, ActiveOrderRun.task()?.taskId)
        assertTrue(AppRun.screenTexts(activity).contains(activity.getString(R.string.button_label_order_arrive_at_customer)))
    }
}
