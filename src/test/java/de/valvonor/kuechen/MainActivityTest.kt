/*
 * Tests MainActivity against a StubServer started once per class, with the app stopped after each
 * test. Tasks inserted into TasksDao before launch must show up in TaskRepository's active and
 * paused flows, and the home menu icon's shape follows whether a paused task exists. An error sent
 * through CoreAppController must appear in a closable snackbar. A server translation must replace
 * one resource string while other texts keep theirs. Waits go through AppRun.idleUntil, with
 * conditions polled until they hold.
 */
package de.valvonor.kuechen

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.core.modules.tasks.data.TaskStatus
import de.valvonor.kuechen.core.modules.tasks.storage.TasksDao
import de.valvonor.kuechen.modules.menu.MenuItem
import de.valvonor.kuechen.modules.menu.MenuViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = AppRun.stopApp()

    /**
     * Builds a delivery task in the repository's plan and delivery bucket at step 2 with the given
     * status; the id also forms eventId as "ev-" plus id and the eTag, and most protocol fields
     * stay null.
     */
    private fun task(id: String, status: TaskStatus) = GraphTask(
        dataContext = "", eTag = "W/\"etag-$id\"", planId = TaskRepository.EVENT_ID, bucketId = TaskRepository.DELIVERY_BUCKET_ID,
        title = "A-240101 - Schmidt Anna, 10115 Berlin - 5001", orderHint = "", assigneePriority = "", percentComplete = 50,
        taskId = id, eventId = "ev-$id", taskStatus = status, activeOrderStep = 2, paymentDueAvailable = false,
        checkedUnloadingItems = null, unloadingItemsChecked = null, answeredQuestions = null, acceptanceProtocolChecked = false,
        usingImagesChecked = false, acceptanceProtocolNote = null, paymentDueCash = null, paymentRetainerReason = null,
        signatureTermsAndConditionsChecked = null, signatureDigitalSignatureChecked = null, signatureMarketingChecked = null,
        signatureCustomerEmail = null, signatureCustomerName = null, signatureCustomerSignatureImageFilePath = null,
        signatureForwarderSignatureImageFilePath = null, signatureCustomerSignatureDocumentFilePath = null,
        signatureForwarderSignatureDocumentFilePath = null, transmittingStatus = null, serviceProtocolImages = null,
        arrivedAtTheCustomerImages = null, isDelivery = true
    )

    /** The shape the home icon shows, which its tint keeps. */
    private fun homeIcon(activity: MainActivity): Int {
        val menuItems = mutableListOf<MenuViewItem>()
        // Walks the menu view depth first, collecting MenuViewItems without descending into them.
        fun collect(view: android.view.View) {
            if (view is MenuViewItem) menuItems += view
            else if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.binding.menuView)
        // first throws if no item is HOME, and the cast below throws if the icon is not a
        // GradientDrawable.
        val icon = menuItems.first { it.menuItem == MenuItem.HOME }.findViewById<ImageView>(R.id.menuItemIv)
        return (icon.drawable as GradientDrawable).shape
    }

    @Test
    fun activeAndPausedOrdersAreRestoredAtLaunchAndThePausedBadgeFollowsThem() {
        // Both tasks are stored before launch, so the activity's start has to restore them.
        val tasks = GlobalContext.get().get<TasksDao>()
        val paused = task("t-paused", TaskStatus.PAUSED)
        runBlocking { tasks.insertTask(task("t-active", TaskStatus.ACTIVE)); tasks.insertTask(paused) }

        val activity = AppRun.launchMainActivity()

        // Polls until the active task, exactly one paused task and the RING icon all hold at once.
        AppRun.idleUntil("the orders restored with the paused badge") {
            TaskRepository.activeGraphTask.value?.taskId == "t-active" &&
                TaskRepository.pausedTasks.value.map { it.taskId } == listOf("t-paused") &&
                homeIcon(activity) == GradientDrawable.RING
        }
        // With the only paused task set to NONE, the paused list must empty and the icon turn back
        // to RECTANGLE.
        runBlocking(Dispatchers.IO) { tasks.updateTaskData(paused.copy(taskStatus = TaskStatus.NONE)) }
        AppRun.idleUntil("the badge gone") {
            TaskRepository.pausedTasks.value.isEmpty() && homeIcon(activity) == GradientDrawable.RECTANGLE
        }
    }

    @Test
    fun emittedErrorShowsInASnackbarThatCloses() {
        val activity = AppRun.launchMainActivity()
        val error = ErrorMessage("UNKNOWN_ERROR", "Der Auftrag konnte nicht geladen werden.")
        val close = RuntimeEnvironment.getApplication().getString(R.string.action_label_close)

        // The error channel is one per test JVM: collectors of earlier tests' activities may take
        // an emission, so it is repeated until this activity shows it.
        AppRun.idleUntil("the snackbar") {
            // The message text must be present in the screen texts; until it is, the error is
            // emitted again.
            val shown = error.errorMessage!! in AppRun.screenTexts(activity)
            if (!shown) CoreAppController.emitError(error)
            shown
        }
        val action = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        // The action label is compared with the close string ignoring case.
        assertTrue(action.text.toString().equals(close, ignoreCase = true))
        action.performClick()
        // Clicking the action must remove the message from the screen texts.
        AppRun.idleUntil("the snackbar closed") { error.errorMessage!! !in AppRun.screenTexts(activity) }
    }

    @Test
    fun servedTranslationShowsInTheAppAndTheOtherTextsComeFromTheResources() {
        val application = RuntimeEnvironment.getApplication()
        val activity = AppRun.launchMainActivity()

        AppRun.reachHome(activity)

        // the server's "en" text for list_header_upcoming; list_action_label_view_all has none
        val texts = AppRun.screenTexts(activity)
        // The failure messages print all texts found on screen.
        assertTrue(texts.toString(), "Upcoming" in texts)
        assertFalse(application.getString(R.string.list_header_upcoming) in texts)
        assertTrue(texts.toString(), application.getString(R.string.list_action_label_view_all) in texts)
    }
}
