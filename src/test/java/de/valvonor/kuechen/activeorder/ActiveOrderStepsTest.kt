/*
 * Robolectric tests walk a started order through its wizard steps. They check what each step
 * writes to the Planner task on the stub server and to the stored task row. started launches the
 * app and starts the default order. planner looks up the server's task by the app's current task
 * id. awaitPlanner polls until the progress and the category set both match. storedTask reads the
 * single row through offMain. After each test the app is stopped and the server replaced, so every
 * test starts from the seed.
 */
package de.valvonor.kuechen.activeorder

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.R
import de.valvonor.kuechen.activeorder.ActiveOrderRun.driveTo
import de.valvonor.kuechen.activeorder.ActiveOrderRun.idle
import de.valvonor.kuechen.activeorder.ActiveOrderRun.shown
import de.valvonor.kuechen.activeorder.ActiveOrderRun.shownIn
import de.valvonor.kuechen.activeorder.ActiveOrderRun.step
import de.valvonor.kuechen.activeorder.ActiveOrderRun.task
import de.valvonor.kuechen.core.modules.tasks.storage.TasksDao
import de.valvonor.kuechen.core.utils.toplevelfun.generalPriceFormatter
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ActiveOrderStepsTest {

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
        // The server field takes the new instance restartServer returns.
        server = ActiveOrderRun.restartServer(server)
    }

    /**
     * also hands back the activity once home is reached and the order started.
     */
    private fun started() = AppRun.launchMainActivity().also {
        ActiveOrderRun.reachHome(it)
        ActiveOrderRun.startOrder(it)
    }

    /**
     * getValue throws if the server has no task under the app's current id, and task()!! throws if
     * no order is running.
     */
    private fun planner() = server.plannerTasks.getValue(task()!!.taskId)

    /**
     * Categories compare as a set, so order does not matter but extra ones fail: awaitPlanner(15,
     * "category1") passes only at 15 percent with exactly {category1}.
     */
    private fun awaitPlanner(percent: Int, vararg categories: String) = idle("the Planner task at $percent% ${categories.toList()}") {
        planner()["percentComplete"].asInt == percent && planner()["appliedCategories"].asJsonObject.keySet() == categories.toSet()
    }

    /**
     * single fails unless exactly one task row is stored.
     */
    private fun storedTask() = ActiveOrderRun.offMain { ActiveOrderRun.koin<TasksDao>().getTasks() }.single()

    @Test
    fun nextAndBackPatchEachStepsProgressAndCategoriesToThePlannerTask() {
        val activity = started()

        // The first Next raises progress to 15 with category1.
        ActiveOrderRun.next(activity)
        awaitPlanner(15, "category1")
        driveTo(activity, ActiveOrderStep.UNLOADING_ORDER)
        // a delivery applies only the unloading category while unloading
        awaitPlanner(30, "category10")
        // The stored step is the enum's ordinal.
        assertEquals(ActiveOrderStep.UNLOADING_ORDER.ordinal, storedTask().activeOrderStep)
        // The app keeps the etag the server returned for its last change.
        assertEquals(planner()["@odata.etag"].asString, task()!!.eTag)

        // Back restores the previous step's progress and categories on the server.
        ActiveOrderRun.back(activity)
        awaitPlanner(15, "category1")
        assertTrue(AppRun.screenTexts(activity).contains(activity.getString(R.string.button_label_order_unloading_start)))
    }

    @Test
    fun aRefusedEtagIsFetchedAgainAndThePatchRetriedOnce() {
        val activity = started()
        val id = task()!!.taskId
        // someone else changed the task since the app read it
        planner().addProperty("@odata.etag", "W/\"changed-elsewhere\"")

        ActiveOrderRun.next(activity)

        awaitPlanner(15, "category1")
        // Log entries begin with the HTTP method and a space, so substringBefore keeps just the
        // method of each call on this task.
        val calls = server.requestLog.filter { it.contains("/planner/tasks/$id") }.map { it.substringBefore(" ") }
        // Exactly one refetch and one retried PATCH, no more.
        assertEquals(listOf("PATCH", "GET", "PATCH"), calls)
        // After the retry the app holds the server's current etag.
        idle("the new etag kept") { task()!!.eTag == planner()["@odata.etag"].asString }
    }

    @Test
    fun arrivedAtTheCustomerShowsThePaymentDueAndKeepsTheCheckboxesAndPhotosInTheTask() {
        val activity = started()
        ActiveOrderRun.next(activity)
        // Waits until the payments box shows a non-empty amount.
        idle("the payment due") { shown<View>(activity, R.id.paymentsLayout)?.let { shownIn<TextView>(activity, it, R.id.tvContent)?.text?.isNotEmpty() } == true }

        // The payment request names the order's key.
        assertTrue(server.requestLog.any { it.contains("/order/paymentDue?") && it.contains("orderKey=OK-9001") })
        val payments = shown<View>(activity, R.id.paymentsLayout)!!
        // The due amount is shown as a formatted zero.
        assertEquals(generalPriceFormatter(0f), shownIn<TextView>(activity, payments, R.id.tvContent)!!.text.toString())
        // nothing is due for this order, so the payment-due box comes ticked and Next is open
        assertTrue(shownIn<CheckBox>(activity, payments, R.id.checkbox)!!.isChecked)
        idle("payment due kept") { storedTask().paymentDueAvailable }

        // Ticking use images makes photos required before this step can be left.
        shownIn<View>(activity, shown(activity, R.id.imagesCheckboxLayout)!!, R.id.cbGeneral)!!.performClick()
        idle("use images kept") { storedTask().usingImagesChecked }
        // A plain click rather than next, because the step must refuse to advance while no photos
        // are taken.
        ActiveOrderRun.click(activity, R.id.btnNextStep)
        idle("the missing photos shown") { shown<View>(activity, R.id.imagesErrorLayout) != null }
        assertEquals(ActiveOrderStep.ARRIVED_AT_THE_CUSTOMER, step())

        // taken counts from 0, so taken + 1 is the stored count expected after each photo: 1, then
        // 2.
        repeat(2) { taken ->
            ActiveOrderRun.takePhoto(activity, shown(activity, R.id.takeImagesView)!!)
            idle("photo ${taken + 1} kept") { storedTask().arrivedAtTheCustomerImages.orEmpty().size == taken + 1 }
        }
        // Every stored path points to a non-empty file.
        assertTrue(storedTask().arrivedAtTheCustomerImages!!.all { File(it).length() > 0 })
        ActiveOrderRun.next(activity)
        assertEquals(ActiveOrderStep.UNLOADING_ORDER, step())
    }

    @Test
    fun unloadingShowsThePositionsAndNextWaitsUntilAllAreTicked() {
        val activity = started()
        driveTo(activity, ActiveOrderStep.UNLOADING_ORDER)
        // On a timeout the error is rethrown with the row count, the view model's positions and
        // the screen texts.
        try {
            idle("the positions") { ActiveOrderRun.rows(activity, R.id.rvEventOrders).size == 2 }
        } catch (e: AssertionError) {
            throw AssertionError("${ActiveOrderRun.rows(activity, R.id.rvEventOrders).size} rows, ${ActiveOrderRun.viewModel(activity).eventOrderGroupLD.value?.first?.map { it.epId + "/" + it.orderPosNumber }} ${AppRun.screenTexts(activity)}", e)
        }
        val texts = AppRun.screenTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Unterschrank 60 cm", "Hängeschrank 80 cm")))

        val rows = ActiveOrderRun.rows(activity, R.id.rvEventOrders)
        rows[0].findViewById<CheckBox>(R.id.checkbox).performClick()
        // The first row's position is kept by its id "1".
        idle("one position kept") { storedTask().checkedUnloadingItems == listOf("1") }
        // the positions reloaded, as a recorded service reloads them, keep the tick
        val shownList = ActiveOrderRun.viewModel(activity).eventOrderGroupLD.value
        // Reloading offline creates a new list, so the wait below checks identity (!==) to know
        // the reload finished.
        ActiveOrderRun.viewModel(activity).getEventArticles(ActiveOrderRun.DELIVERY_EVENT, hasInternet = false)
        idle("the positions reloaded") { ActiveOrderRun.viewModel(activity).eventOrderGroupLD.value !== shownList }
        // The reloaded list keeps the first tick and leaves the second unticked.
        assertEquals(listOf(true, false), ActiveOrderRun.viewModel(activity).eventOrderGroupLD.value!!.first.map { it.isChecked })
        // With one of two positions ticked, the step is not complete and Next stays disabled.
        assertFalse(storedTask().unloadingItemsChecked == true)
        assertFalse(shown<View>(activity, R.id.btnNextStep)!!.isEnabled)

        // Clicking the row itself also ticks its position.
        ActiveOrderRun.rows(activity, R.id.rvEventOrders)[1].performClick()
        // Both ids are kept in tick order, and the all-ticked flag is set.
        idle("both positions kept") { storedTask().checkedUnloadingItems == listOf("1", "2") && storedTask().unloadingItemsChecked == true }
        ActiveOrderRun.next(activity)
        assertEquals(ActiveOrderStep.QUALITY_PROTOCOL, step())
    }

    @Test
    fun serviceProtocolTakesAcceptanceNoteAndThePhotosRequiredWithUseImages() {
        val activity = started()
        driveTo(activity, ActiveOrderStep.ARRIVED_AT_THE_CUSTOMER)
        // The payment box filling in shows the arrived step is ready before use images is ticked.
        idle("use images") { shown<View>(activity, R.id.paymentsLayout)?.let { shownIn<TextView>(activity, it, R.id.tvContent)?.text?.isNotEmpty() } == true }
        shownIn<View>(activity, shown(activity, R.id.imagesCheckboxLayout)!!, R.id.cbGeneral)!!.performClick()
        idle("use images kept") { storedTask().usingImagesChecked }
        repeat(2) { taken ->
            ActiveOrderRun.takePhoto(activity, shown(activity, R.id.takeImagesView)!!)
            idle("photo ${taken + 1} kept") { storedTask().arrivedAtTheCustomerImages.orEmpty().size == taken + 1 }
        }
        driveTo(activity, ActiveOrderStep.SERVICE_PROTOCOL)
        idle("the acceptance") { shown<View>(activity, R.id.cbServiceRecorded) != null }
        // Next is disabled until the acceptance box is ticked.
        assertFalse(shown<View>(activity, R.id.btnNextStep)!!.isEnabled)

        shown<View>(activity, R.id.cbServiceRecorded)!!.performClick()
        shown<EditText>(activity, R.id.etNote)!!.setText("Kunde zufrieden")
        idle("acceptance and note kept") { storedTask().acceptanceProtocolChecked && storedTask().acceptanceProtocolNote == "Kunde zufrieden" }
        ActiveOrderRun.click(activity, R.id.btnNextStep)
        // Lets the click settle; the step must not change without protocol photos.
        idle("the missing photos shown") { step() == ActiveOrderStep.SERVICE_PROTOCOL && AppRun.screenTexts(activity).isNotEmpty() }
        assertEquals(ActiveOrderStep.SERVICE_PROTOCOL, step())

        // Service protocol photos go into their own list, separate from the arrival photos.
        repeat(2) { taken ->
            ActiveOrderRun.takePhoto(activity, shown(activity, R.id.takeImagesView)!!)
            idle("photo ${taken + 1} kept") { storedTask().serviceProtocolImages.orEmpty().size == taken + 1 }
        }
        ActiveOrderRun.next(activity)
        assertEquals(ActiveOrderStep.PAYMENT, step())
    }
}
