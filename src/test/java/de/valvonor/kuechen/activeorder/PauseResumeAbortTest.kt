/*
 * Tests pausing, resuming and aborting an active order under Robolectric against a stub server.
 * The server runs once for the whole class. Each test launches the app, brings a task to a step
 * through OrderAtStep and stores a record service with a photo file. It then drives the pause or
 * abort flow through the overflow sheet. The checks poll with OrderAtStep.waitFor until the
 * locally cached task, the local record services and the server's planner task all show the
 * expected state. After each test the app is stopped.
 */
package de.valvonor.kuechen.activeorder

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.activeorder.RecordServiceRepository
import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.data.TaskStatus
import de.valvonor.kuechen.modules.activeorder.ActiveOrderFragmentDirections
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class PauseResumeAbortTest {

    companion object {
        /**
         * Set by startServer before any test runs, and shared by both tests of the class, so
         * server lists such as aborts are read from one instance.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun stopApp() = OrderAtStep.stop()

    /** A damage recorded on the order's first position with one photo, as the record-service sheet keeps it. */
    private fun recordService(epId: String): File {
        // The file's content is a placeholder, and only its existence matters. It is returned so a
        // test can check that clearing the record deletes it.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "damage.jpg").apply { writeText("jpeg") }
        OrderAtStep.io {
            // The record is keyed by the given epId and lists the photo's path as its only image,
            // so clearing records for that epId should remove both.
            OrderAtStep.koin<RecordServiceRepository>().insertRecordService(
                RecordServiceRequest("1", epId, emptyList(), null, "Kratzer", "AK-1", "4711", "Nobilia", images = listOf(photo.path))
            )
        }
        return photo
    }

    /**
     * An empty list here means the records for that epId were cleared.
     */
    private fun recordServices(epId: String) = OrderAtStep.io { OrderAtStep.koin<RecordServiceRepository>().getRecordServicesByEpId(epId) }

    private fun overflow(activity: MainActivity, item: Int) {
        // The button and then the sheet item appear asynchronously, so each is waited for before
        // it is clicked; the !! relies on those waits.
        OrderAtStep.waitFor("overflow button") { OrderAtStep.find<View>(activity, R.id.btnMore) != null }
        OrderAtStep.find<View>(activity, R.id.btnMore)!!.performClick()
        OrderAtStep.waitFor("overflow sheet") { OrderAtStep.find<View>(activity, item) != null }
        OrderAtStep.find<View>(activity, item)!!.performClick()
    }

    private fun confirmDialog() {
        // Takes the most recent dialog Robolectric saw. The cast fails if that dialog is not an
        // AlertDialog.
        OrderAtStep.waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun pauseKeepsTheTaskPausedOnServerAndLocallyClearsRecordServicesAndResumeRestoresTheStep() {
        val activity = OrderAtStep.launch()
        val task = OrderAtStep.start(activity, "ev-1002", ActiveOrderStep.PAYMENT)
        // Taken before pausing, so the final assertion can compare against the count that existed
        // before the order screen was left and reopened.
        val pausedTasksWatchers = TaskRepository.pausedTasks.subscriptionCount.value
        val photo = recordService("5002")

        overflow(activity, R.id.itvPause)
        confirmDialog()

        // Both conditions sit in one wait because the status change and the clearing of records
        // may finish in either order.
        OrderAtStep.waitFor("paused") {
            OrderAtStep.cachedTask(task.taskId)?.taskStatus == TaskStatus.PAUSED && recordServices("5002").isEmpty()
        }
        assertFalse(photo.exists())
        assertNull(TaskRepository.activeGraphTask.value)
        // The server marks a paused planner task with category9 set to true in appliedCategories;
        // resume is expected to remove that key again.
        assertEquals(true, server.plannerTasks[task.taskId]!!.getAsJsonObject("appliedCategories").get("category9")?.asBoolean)

        // Navigates straight to the event's details, where the resume button is offered for a
        // paused task.
        OrderAtStep.navController(activity).navigate(ActiveOrderFragmentDirections.actionActiveOrderFragmentToEventDetailsFragment2("ev-1002", null))
        OrderAtStep.waitFor("resume on the event's details") { OrderAtStep.find<View>(activity, R.id.btnResumeAction)?.isShown == true }
        OrderAtStep.find<View>(activity, R.id.btnResumeAction)!!.performClick()

        OrderAtStep.waitFor("resumed at its step") {
            // Resume counts as done only when the task is ACTIVE at the step it was paused on
            // (PAYMENT), is again the repository's active task, and the server no longer holds
            // category9.
            OrderAtStep.cachedTask(task.taskId)?.let { it.taskStatus == TaskStatus.ACTIVE && it.activeOrderStep == ActiveOrderStep.PAYMENT.ordinal } == true &&
                TaskRepository.activeGraphTask.value?.taskId == task.taskId &&
                server.plannerTasks[task.taskId]!!.getAsJsonObject("appliedCategories").has("category9").not()
        }
        OrderAtStep.waitFor("the order screen again") { AppRun.currentDestination(activity) == R.id.activeOrderFragment }
        // the order screen keeps one watcher of the paused tasks, however often it opens
        assertEquals(pausedTasksWatchers, TaskRepository.pausedTasks.subscriptionCount.value)
    }

    @Test
    fun abortPostsTheReasonClearsRecordServicesAndDeletesThePlannerTask() {
        val activity = OrderAtStep.launch()
        val task = OrderAtStep.start(activity, "ev-1003", ActiveOrderStep.UNLOADING_ORDER)
        recordService("5003")

        overflow(activity, R.id.itvStop)
        // Elvis binds tighter than the comparison here, so a missing group counts as 0 children
        // and the wait goes on.
        OrderAtStep.waitFor("abort reasons from the server") { OrderAtStep.find<RadioGroup>(activity, R.id.rgReasons)?.childCount ?: 0 > 0 }
        val reasons = OrderAtStep.find<RadioGroup>(activity, R.id.rgReasons)!!
        val shown = (0 until reasons.childCount).map { (reasons.getChildAt(it) as RadioButton).text.toString() }
        // Reasons meant for the first step are expected to be filtered out because the task was
        // started at UNLOADING_ORDER.
        assertEquals("first-step reasons left out after the start", listOf("Ware beschädigt", "Kunde verweigert die Annahme", "Montage nicht möglich"), shown)
        (reasons.getChildAt(0) as RadioButton).performClick()
        OrderAtStep.find<EditText>(activity, R.id.etNote)!!.setText("Front zerkratzt")
        OrderAtStep.find<View>(activity, R.id.btnAbortOrder)!!.performClick()

        OrderAtStep.waitFor("Planner task deleted") { !server.plannerTasks.containsKey(task.taskId) && OrderAtStep.cachedTask(task.taskId) == null }
        // single() also asserts that exactly one abort reached the server during this class.
        val abort = server.aborts.single()
        assertEquals("5003", abort.get("epId").asString)
        assertEquals("Ware beschädigt", abort.getAsJsonObject("data").get("complaintNote").asString)
        assertEquals("Front zerkratzt", abort.getAsJsonObject("data").get("complaintNoteInternal").asString)
        assertTrue(recordServices("5003").isEmpty())
    }
}
