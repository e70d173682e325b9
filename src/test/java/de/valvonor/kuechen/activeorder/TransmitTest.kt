/*
 * Tests finishing a signed order and sending its data to a stub server under Robolectric. Each
 * test starts a task already filled up to the signature step, either through the signature screen
 * (sign) or with placeholder files (signed), and then finishes through the confirm dialog. steps
 * reads back, for one order key, which step each transmission carried. The tests then check a
 * complete run, a run refused because the event is locked and retried after unlocking, and a
 * cancel that returns to the signature step and drops the requests kept for the retry.
 */
package de.valvonor.kuechen.activeorder

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataStatus
import de.valvonor.kuechen.core.modules.activeorder.storage.TransmitDataDao
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import de.valvonor.kuechen.modules.activeorder.signature.SignatureActiveOrderFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class TransmitTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = OrderAtStep.stop()

    /**
     * Writes the text into the app's files directory and returns the path that the task fields
     * store.
     */
    private fun file(name: String, text: String) =
        File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText(text) }.path

    /** An order filled up to its signatures, as the steps before leave it in the task. */
    private fun filled(task: GraphTask) = task.copy(
        paymentDueAvailable = true, usingImagesChecked = true, acceptanceProtocolChecked = true,
        arrivedAtTheCustomerImages = listOf(file("arrived1.jpg", "jpeg one"), file("arrived2.jpg", "jpeg two")),
        paymentDueFilled = true, paymentDueCash = 720.0,
        signatureTermsAndConditionsChecked = true, signatureDigitalSignatureChecked = true,
        signatureCustomerName = "Lena Fischer", signatureCustomerEmail = "lena.fischer@kunde.example"
    )

    /** The same signed, with the signature files put in the task. */
    private fun signed(task: GraphTask) = filled(task).copy(
        signatureCustomerSignatureImageFilePath = file("customerSignature1.png", "png"),
        signatureCustomerSignatureDocumentFilePath = file("customerSignature1.pdf", "%PDF customer"),
        signatureForwarderSignatureImageFilePath = file("forwarderSignature1.png", "png"),
        signatureForwarderSignatureDocumentFilePath = file("forwarderSignature1.pdf", "%PDF forwarder")
    )

    private fun finish(activity: MainActivity) {
        // Reaching the signature page first makes sure its Finish button is the one found below.
        OrderAtStep.page<SignatureActiveOrderFragment>(activity)
        OrderAtStep.waitFor("finish enabled") { OrderAtStep.find<View>(activity, R.id.btnNextStep)!!.isEnabled }
        OrderAtStep.find<View>(activity, R.id.btnNextStep)!!.performClick()
        OrderAtStep.waitFor("finish dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Each transmission's data object is expected to hold exactly one key, the step's name;
     * single() throws otherwise. A key with no transmissions gives an empty list.
     */
    private fun steps(key: String) = server.transmissions[key].orEmpty().map { it.getAsJsonObject("data").keySet().single() }

    /** Draws on SignatureActivity as the signature page opens it, confirms and hands its result back to the page. */
    private fun sign(activity: MainActivity, taskId: String, index: Int, kept: (GraphTask) -> String?) {
        val rv = OrderAtStep.page<SignatureActiveOrderFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvSignatureLayout)
        OrderAtStep.waitFor("signature page") { rv.findViewsById<View>(R.id.clRootSignature).size == 2 }
        val screen = signatureScreen(activity, rv, index)
        // Confirming an empty pad must leave the screen open, which is asserted next.
        screen.findViewById<View>(R.id.ivConfirm).performClick()
        assertTrue("an empty pad is not saved", !screen.isFinishing)
        // Draws one stroke of three touch events at (10,5), (60,25) and (110,45): x grows by 50
        // and y by 20 for each index.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            screen.findViewById<View>(R.id.signatureView).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f + 50 * i, 5f + 20 * i, 0))
        }
        screen.findViewById<View>(R.id.ivConfirm).performClick()
        OrderAtStep.waitFor("signature screen closed") { screen.isFinishing }
        // The result is handed back by hand; otherwise the signature page never receives the saved
        // files.
        shadowOf(activity).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // kept picks the task field this signature should fill, so the wait ends once that path is
        // set.
        OrderAtStep.waitFor("signature files kept") { OrderAtStep.cachedTask(taskId)?.let(kept) != null }
    }

    @Test
    fun signingForFitterAndCustomerThenFinishPostsEveryStepAndUploadsEveryPhotoAndSignatureThenCompletesTheTask() {
        val activity = OrderAtStep.launch()
        // Counted before the run so only the documents this run uploads are checked.
        val documentsBefore = server.getDocuments("A-240104").size
        val task = OrderAtStep.start(activity, "ev-1004", ActiveOrderStep.SIGNATURE, ::filled)

        // Index 0 is the forwarder's signature and index 1 the customer's, each checked through
        // its own document path.
        sign(activity, task.taskId, 0) { it.signatureForwarderSignatureDocumentFilePath }
        sign(activity, task.taskId, 1) { it.signatureCustomerSignatureDocumentFilePath }
        finish(activity)

        OrderAtStep.waitFor("process complete on the server") { steps("5004|OK-9004").lastOrNull() == "processComplete" }
        // dropLast(1) removes processComplete, and sorting by the fixed list makes the check
        // independent of the order in which steps arrived.
        assertEquals(
            listOf("startOrder", "invoiceChecklist", "customerService", "questionnaire", "qualityProtocol", "payment", "signature"),
            steps("5004|OK-9004").dropLast(1).sortedBy { listOf("startOrder", "invoiceChecklist", "customerService", "questionnaire", "qualityProtocol", "payment", "signature").indexOf(it) }
        )
        assertEquals("completed", server.events.first { it.eventId() == "ev-1004" }.status)
        // take(size - before) assumes the new documents come first in the list, e.g. 3 before and
        // 7 after leaves the first 4.
        val uploaded = server.getDocuments("A-240104").let { it.take(it.size - documentsBefore) }
        assertEquals(4, uploaded.size)
        // Two of the four uploads are expected to be PDFs, found by their first four bytes being
        // "%PDF".
        assertEquals(2, uploaded.count { String(server.getDocumentFile(it.get("docFileid").asString), 0, 4, Charsets.US_ASCII) == "%PDF" })
        OrderAtStep.waitFor("Planner task at 100 % and the task done with") {
            server.plannerTasks[task.taskId]?.get("percentComplete")?.asInt == 100 && OrderAtStep.cachedTask(task.taskId) == null
        }
    }

    @Test
    fun aRefusedStepOffersRetryThatSendsWhatFailedAndCancelThatGoesBackToTheSignature() {
        val activity = OrderAtStep.launch()
        val event = server.events.first { it.eventId() == "ev-1007" }
        // A locked event makes the server refuse the steps, which drives the task into ERROR.
        event.status = "locked"
        val task = OrderAtStep.start(activity, "ev-1007", ActiveOrderStep.SIGNATURE, ::signed)
        finish(activity)
        OrderAtStep.waitFor("transmission error") { OrderAtStep.cachedTask(task.taskId)?.transmittingStatus == TransmitDataStatus.ERROR }
        val dao = OrderAtStep.koin<TransmitDataDao>()
        // At least seven requests must stay stored for the retry.
        assertTrue("failed steps kept for a retry", OrderAtStep.io { dao.getTransmitDataRequests("ev-1007").orEmpty().size } >= 7)

        event.status = "open"
        OrderAtStep.find<View>(activity, R.id.tryAgain)!!.performClick()
        OrderAtStep.waitFor("process complete after the retry") { steps("5007|OK-9007").lastOrNull() == "processComplete" }
        // Eight transmissions after the retry: seven steps plus processComplete.
        assertEquals(8, steps("5007|OK-9007").size)
    }

    @Test
    fun cancelAfterAnErrorReturnsToTheSignatureAndDropsTheKeptRequests() {
        val activity = OrderAtStep.launch()
        // Locking the event makes the finish fail, so there is an error state to cancel from.
        server.events.first { it.eventId() == "ev-1002" }.status = "locked"
        val task = OrderAtStep.start(activity, "ev-1002", ActiveOrderStep.SIGNATURE, ::signed)
        finish(activity)
        OrderAtStep.waitFor("transmission error") { OrderAtStep.cachedTask(task.taskId)?.transmittingStatus == TransmitDataStatus.ERROR }

        OrderAtStep.find<View>(activity, R.id.cancel)!!.performClick()
        OrderAtStep.waitFor("back at the signature") {
            OrderAtStep.cachedTask(task.taskId)?.let {
                // Cancel resets the task to SIGNATURE with status NONE, and the stored requests
                // for the event are deleted.
                it.activeOrderStep == ActiveOrderStep.SIGNATURE.ordinal && it.transmittingStatus == TransmitDataStatus.NONE
            } == true && OrderAtStep.io { OrderAtStep.koin<TransmitDataDao>().getTransmitDataRequests("ev-1002").isEmpty() }
        }
    }
}
