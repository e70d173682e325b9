/*
 * Tests recording a service on an order position and answering the quality protocol, under
 * Robolectric against a stub server. Lookups go through ActiveOrderRun's rows and roots, so rows
 * and texts in bottom sheets and dialogs are found as well as those on the screen. The idle helper
 * polls until a condition holds. The record-service test creates a record and checks the stored
 * repository entry, then edits it and deletes it together with its photos. The protocol tests
 * check that Next is refused, that answers are kept in the cached task, and that sub-group answers
 * are merged into their group without duplicates.
 */
package de.valvonor.kuechen.activeorder

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.activeorder.ActiveOrderRun.idle
import de.valvonor.kuechen.activeorder.ActiveOrderRun.step
import de.valvonor.kuechen.core.modules.activeorder.RecordServiceRepository
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.QualityProtocolFragment
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.QualityProtocolViewModel
import de.valvonor.kuechen.modules.activeorder.unloadingorders.UnloadingOrdersFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

/** Jobs 28 and 29: a service recorded on a position, and the quality protocol's questionnaire. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RecordServiceAndQualityProtocolTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Unlike the other test classes, this one also restarts the server after each test; the field
     * takes the returned instance, so later tests and stopServer use it.
     */
    @After
    fun stopApp() {
        OrderAtStep.stop()
        server = ActiveOrderRun.restartServer(server)
    }

    /** The shown row of a list in a sheet or on the screen that holds this text. */
    private fun row(activity: MainActivity, listId: Int, text: String): View? = ActiveOrderRun.rows(activity, listId).firstOrNull { row ->
        fun texts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        // Matches a row when any TextView inside it, at any depth, has exactly this text; the
        // first such row is returned.
        text in texts(row)
    }

    /**
     * The shown text view with exactly this text, in a sheet or dialog or on the screen, as the
     * windows laid themselves out (ActiveOrderRun.texts measures a sheet's window anew).
     */
    private fun textView(activity: MainActivity, text: String): TextView? {
        // Hidden views and their whole subtrees are skipped, so text left in a closed sheet does
        // not match.
        fun find(view: View): TextView? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Roots are searched in ActiveOrderRun's order, and the first root with a match wins.
        return ActiveOrderRun.roots(activity).firstNotNullOfOrNull { find(it) }
    }

    /**
     * Rows without an etNote are dropped, so index 0 is the first note field shown, not the first
     * row.
     */
    private fun notes(activity: MainActivity) = ActiveOrderRun.rows(activity, R.id.rvEventOrderDetails).mapNotNull { it.findViewById<EditText>(R.id.etNote) }

    private fun recordService(epId: String, orderPosNumber: String) =
        OrderAtStep.io { OrderAtStep.koin<RecordServiceRepository>().getRecordService(epId, orderPosNumber) }

    @Test
    fun recordServiceKeepsReasonsNotesComponentsAndPhotosAndIsEditedAndDeleted() {
        val activity = OrderAtStep.launch()
        // Images are switched on in the task, which the photo steps below need.
        OrderAtStep.start(activity, ActiveOrderRun.DELIVERY_EVENT, ActiveOrderStep.UNLOADING_ORDER) { it.copy(usingImagesChecked = true) }
        OrderAtStep.page<UnloadingOrdersFragment>(activity)
        // The delivery order is expected to show exactly two positions before a record service is
        // started.
        idle("the positions") { ActiveOrderRun.rows(activity, R.id.rvEventOrders).size == 2 }
        // the order's second position is a group of two components
        row(activity, R.id.rvEventOrders, "Hängeschrank 80 cm")!!.findViewById<View>(R.id.btnRecordService).performClick()
        // All four reasons must be shown, but only "Fehlteil" is chosen; it is stored as key SE2.
        val reasons = listOf("Transportschaden", "Fehlteil", "Falsche Lieferung", "Montagefehler")
        idle("the service-error reasons from the server") { reasons.all { textView(activity, it) != null } }
        assertTrue(server.requestLog.any { it.startsWith("GET") && it.contains("/keys/serviceError") })

        textView(activity, "Fehlteil")!!.performClick()
        // The row is found by its label from string resources, so a change to that string changes
        // this lookup.
        row(activity, R.id.rvEventOrderDetails, activity.getString(R.string.table_row_label_choose_components))!!.performClick()
        idle("the components") { ActiveOrderRun.rows(activity, R.id.rvOrderEvents).size == 2 }
        row(activity, R.id.rvOrderEvents, "Hängeschrank 80 cm Zubehör")!!.performClick()
        ActiveOrderRun.click(activity, R.id.ivConfirm)
        // Waits for the chosen component and for both note fields: the complaint note and the
        // internal note.
        idle("the chosen component shown") { textView(activity, "Hängeschrank 80 cm Zubehör") != null && notes(activity).size == 2 }
        notes(activity)[0].setText("Tür fehlt")
        notes(activity)[1].setText("Nachlieferung bestellt")
        repeat(2) { taken ->
            ActiveOrderRun.takePhoto(activity, ActiveOrderRun.shown(activity, R.id.takeImagesView)!!)
            // After the first photo the list must hold more than 1 item, after the second more
            // than 2.
            idle("photo ${taken + 1} shown") { ActiveOrderRun.shown<ViewGroup>(activity, R.id.takeImagesView)!!.let { ((it.getChildAt(0) as RecyclerView).adapter?.itemCount ?: 0) > taken + 1 } }
        }
        ActiveOrderRun.click(activity, R.id.ivConfirm)

        idle("the record service kept") { recordService("5001", "2") != null }
        val kept = recordService("5001", "2")!!
        assertEquals(listOf("SE2"), kept.errorReasons.map { it.serviceErrorKey })
        // The first note field is kept as compliantNote and the second as internalNote.
        assertEquals("Tür fehlt" to "Nachlieferung bestellt", kept.compliantNote to kept.internalNote)
        assertEquals(listOf("OK-9001-P2-2"), kept.components)
        assertEquals(2, kept.images!!.size)
        // File.length() returns 0 for a missing file, so this checks that each image was written
        // and is not empty.
        assertTrue(kept.images!!.all { File(it!!).length() > 0 })
        idle("the sheet closed and the position offering edit") {
            AppRun.currentDestination(activity) == R.id.activeOrderFragment &&
                row(activity, R.id.rvEventOrders, "Hängeschrank 80 cm")?.findViewById<View>(R.id.btnEditService)?.isShown == true
        }

        // edit: the kept record comes back and a changed note is written over it
        row(activity, R.id.rvEventOrders, "Hängeschrank 80 cm")!!.findViewById<View>(R.id.btnEditService).performClick()
        // The notes come back in the same order they were typed, which shows the editor loaded the
        // kept record.
        idle("the kept notes shown") { notes(activity).map { it.text.toString() } == listOf("Tür fehlt", "Nachlieferung bestellt") }
        assertTrue((textView(activity, "Fehlteil") as Chip).isChecked)
        notes(activity)[0].setText("Tür und Griff fehlen")
        ActiveOrderRun.click(activity, R.id.ivConfirm)
        idle("the changed note kept") { recordService("5001", "2")?.compliantNote == "Tür und Griff fehlen" }
        // Editing a note keeps the chosen reason as it was.
        assertEquals(listOf("SE2"), recordService("5001", "2")!!.errorReasons.map { it.serviceErrorKey })

        // delete, once confirmed, with its photos
        idle("back on the positions") { AppRun.currentDestination(activity) == R.id.activeOrderFragment }
        // the app lets a screen navigate once a second, by the looper's clock
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_100))
        // The edit button is pressed again to reach the sheet that holds the delete action.
        row(activity, R.id.rvEventOrders, "Hängeschrank 80 cm")!!.findViewById<View>(R.id.btnEditService).performClick()
        idle("the delete action") { ActiveOrderRun.shown<View>(activity, R.id.tvDeleteRecordService) != null }
        ActiveOrderRun.click(activity, R.id.tvDeleteRecordService)
        idle("the delete question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle("the record service deleted") { recordService("5001", "2") == null }
        // kept was read before deletion, so its image paths are still known and can be checked to
        // be gone from disk.
        assertTrue(kept.images!!.none { File(it!!).exists() })
    }

    @Test
    fun qualityProtocolRefusesNextUntilTheRequiredQuestionsAreAnsweredAndKeepsTheAnswersInTheTask() {
        val activity = OrderAtStep.launch()
        // A fresh task at QUALITY_PROTOCOL with no answers, so Next has required questions to
        // refuse.
        val task = OrderAtStep.start(activity, ActiveOrderRun.DELIVERY_EVENT, ActiveOrderStep.QUALITY_PROTOCOL)
        OrderAtStep.page<QualityProtocolFragment>(activity)
        idle("the delivery questionnaire from the server") { row(activity, R.id.rvQuestions, "Ware unbeschädigt angeliefert?") != null }
        // The questionnaire is fetched with questionnaire=delivery for the delivery event.
        assertTrue(server.requestLog.any { it.startsWith("GET") && it.contains("/questionnaire?") && it.contains("questionnaire=delivery") })

        val required = listOf("Ware unbeschädigt angeliefert?", "Verpackung entsorgt?")
        ActiveOrderRun.click(activity, R.id.btnNextStep)
        idle("the unanswered required questions marked") {
            // Each unanswered required question is marked by its question text turning to the
            // error colour.
            required.all { row(activity, R.id.rvQuestions, it)?.findViewById<TextView>(R.id.tvQuestion)?.currentTextColor == activity.getColor(R.color.error) }
        }
        // Next was refused, so the step is still QUALITY_PROTOCOL.
        assertEquals(ActiveOrderStep.QUALITY_PROTOCOL, step())

        // The first answer of each question is expected to be stored with index 0 and value "Ja".
        required.forEach { row(activity, R.id.rvQuestions, it)!!.findViewById<View>(R.id.flFirstAnswer).performClick() }
        idle("the answers kept in the task") {
            // Compared as sets of (uuid, index, value), so the order does not matter, but an extra
            // or duplicate answer would fail.
            OrderAtStep.cachedTask(task.taskId)?.answeredQuestions?.map { Triple(it.questionUuid, it.selectedAnswerIndex, it.selectedAnswerValue) }?.toSet() ==
                setOf(Triple("delivery-q1", 0, "Ja"), Triple("delivery-q2", 0, "Ja"))
        }
        // Once both required questions are answered, Next moves on to SERVICE_PROTOCOL.
        ActiveOrderRun.next(activity)
        assertEquals(ActiveOrderStep.SERVICE_PROTOCOL, step())
    }

    @Test
    fun qualityProtocolGroupsAnswersOfTheirSubGroupsIntoTheTask() {
        val activity = OrderAtStep.launch()
        // ev-1002 uses the assembly questionnaire, whose group "Montage" holds sub-groups.
        val task = OrderAtStep.start(activity, "ev-1002", ActiveOrderStep.QUALITY_PROTOCOL)
        OrderAtStep.page<QualityProtocolFragment>(activity)
        idle("the assembly questionnaire's group") { row(activity, R.id.rvQuestions, "Montage") != null }
        assertTrue(server.requestLog.any { it.startsWith("GET") && it.contains("questionnaire=assembly") })

        row(activity, R.id.rvQuestions, "Montage")!!.performClick()
        idle("its sub-groups") { row(activity, R.id.rvQuestions, "Schränke") != null && row(activity, R.id.rvQuestions, "Geräte") != null }
        // Each pair gives a sub-group and the number of questions it shows: 2 for "Schränke" and 1
        // for "Geräte", which makes 3 answers in all.
        listOf("Schränke" to 2, "Geräte" to 1).forEach { (subGroup, questions) ->
            // the app lets a screen navigate once a second, by the looper's clock
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_100))
            row(activity, R.id.rvQuestions, subGroup)!!.performClick()
            // Counts only rows with a visible first-answer button, so the sub-group headers are
            // not counted as questions.
            idle("the questions of $subGroup") { ActiveOrderRun.rows(activity, R.id.rvQuestions).count { it.findViewById<View>(R.id.flFirstAnswer)?.isShown == true } == questions }
            ActiveOrderRun.rows(activity, R.id.rvQuestions).filter { it.findViewById<View>(R.id.flFirstAnswer)?.isShown == true }
                .forEach { it.findViewById<View>(R.id.flFirstAnswer).performClick() }
            ActiveOrderRun.click(activity, R.id.ivConfirm)
            // A sub-group counts as done once its answered marker shows after the confirm.
            idle("$subGroup answered") { row(activity, R.id.rvQuestions, subGroup)?.findViewById<View>(R.id.ivIsAnswered)?.isShown == true }
        }
        // The second confirm closes the group itself and writes the sub-group answers into the
        // task.
        ActiveOrderRun.click(activity, R.id.ivConfirm)

        idle("the answers kept in the task") {
            OrderAtStep.cachedTask(task.taskId)?.answeredQuestions?.map { Triple(it.questionUuid, it.selectedAnswerIndex, it.selectedAnswerValue) }?.toSet() ==
                setOf(Triple("assembly-q1", 0, "Ja"), Triple("assembly-q2", 0, "Ja"), Triple("assembly-q3", 0, "Ja"))
        }
        idle("the group shown answered") { row(activity, R.id.rvQuestions, "Montage")?.findViewById<View>(R.id.ivIsAnswered)?.isShown == true }

        // confirmed once more, the group still holds one answer a question
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_100))
        row(activity, R.id.rvQuestions, "Montage")!!.performClick()
        idle("its sub-groups again") { row(activity, R.id.rvQuestions, "Schränke") != null }
        ActiveOrderRun.click(activity, R.id.ivConfirm)
        idle("the group closed again") { row(activity, R.id.rvQuestions, "Schränke") == null }
        // Three answers for three questions; a confirm that appended answers again would give
        // more.
        assertEquals(3, activity.getViewModel<QualityProtocolViewModel>().answeredQuestionsLD.value?.size)
    }
}
