/*
 * Tests the payment and signature steps of an active order under Robolectric against a stub server
 * shared by the class. The payment tests go through openPayment, which reaches the payment page,
 * waits for the amount due and the retainer reasons, and types a cash part. Each test types one
 * entry at a time and waits for the cached task to hold it before the next, so every change is
 * checked against the task as it was last saved. The signature tests fill checkboxes, name and
 * e-mail, and then either open SignatureActivity or check when finishing is allowed.
 * signatureScreen, findViewsById and viewsById are top-level helpers that TransmitTest also uses.
 */
package de.valvonor.kuechen.activeorder

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.modules.activeorder.ActiveOrderFragmentDirections
import de.valvonor.kuechen.modules.activeorder.signature.SignatureActiveOrderFragment
import de.valvonor.kuechen.modules.activeorder.signature.SignatureActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.order.data.PaymentDueMethod
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import de.valvonor.kuechen.modules.activeorder.paymentdue.PaymentDueActiveOrderFragment
import de.valvonor.kuechen.modules.activeorder.paymentdue.PaymentDueActiveOrderViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class PaymentAndSignatureTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = OrderAtStep.stop()

    /** The task's id and the payment page's view as shown now (the pager may create the page anew). */
    private fun openPayment(withReasons: Boolean = true): Pair<String, () -> View> {
        // Every call launches a fresh activity and starts ev-1003 at PAYMENT, so each test gets
        // its own task.
        val activity = OrderAtStep.launch()
        val task = OrderAtStep.start(activity, "ev-1003", ActiveOrderStep.PAYMENT)
        // A lambda rather than a view, so every use looks up the page's current view.
        val root = { OrderAtStep.page<PaymentDueActiveOrderFragment>(activity).requireView() }
        // the amount shows once the page has loaded; the cash field comes with it
        OrderAtStep.waitFor("payment due from the server") {
            // The amount due is formatted with a dot for thousands and a comma for decimals;
            // 2.399,00 is the total the retainer test later fills in full.
            root().findViewById<TextView>(R.id.tvPaymentDue).text.startsWith("2.399,00") && root().findViewById<View>(R.id.etCash).isShown
        }
        // the page loads the retainer's reasons with it (the cash it shows meanwhile must not drop them)
        OrderAtStep.waitFor("retainer reasons loaded") {
            // Reads the view model's LiveData directly, so the test waits for the data even before
            // any radio buttons exist.
            OrderAtStep.page<PaymentDueActiveOrderFragment>(activity).getViewModel<PaymentDueActiveOrderViewModel>().retainerReasonsLD.value?.size == 3
        }
        // a part paid in cash brings up the retainer and its reasons
        root().findViewById<EditText>(R.id.etCash).setText("100000")
        // The field reads typed digits as cents, so "100000" is kept as 1000.0.
        OrderAtStep.waitFor("cash kept") { OrderAtStep.cachedTask(task.taskId)?.paymentDueCash == 1000.0 }
        // With withReasons false, the reason buttons are not waited for, which lets a test check
        // what happens before any reason is chosen.
        if (withReasons) try {
            OrderAtStep.waitFor("retainer reasons from the server") {
                // Run on every poll, so global-layout listeners fire as they would on a device;
                // without it the group may never be rebuilt.
                root().rootView.viewTreeObserver.dispatchOnGlobalLayout() // the keyboard closes
                // Tags are compared as a set, so the order of the buttons does not matter, but a
                // missing or extra tag fails.
                root().findViewById<RadioGroup>(R.id.rgReasons)?.let { group ->
                    (0 until group.childCount).map { group.getChildAt(it).tag }.toSet() == setOf("RR1", "RR2", "RR3")
                } == true
            }
        } catch (e: AssertionError) {
            // Keeps the timeout message and appends what the page, the server log and the cache
            // held at that moment.
            throw AssertionError("${e.message}; ${reasonsSeen(root())}")
        }
        return task.taskId to root
    }

    /**
     * Builds a diagnostic line: the reason list's item count, the number of radio buttons, how
     * many logged requests mention retainerReasons, and the number of cached retainer reasons. A
     * missing view prints as null.
     */
    private fun reasonsSeen(root: View) = "rv items ${root.findViewById<RecyclerView>(R.id.rvReasons)?.adapter?.itemCount}, " +
        "buttons ${root.findViewById<RadioGroup>(R.id.rgReasons)?.childCount}, " +
        "server asked ${server.requestLog.count { it.contains("retainerReasons") }}, " +
        "cached ${OrderAtStep.io { OrderAtStep.koin<de.valvonor.kuechen.core.modules.activeorder.KeysRepository>().getCachedRetainerReasons().size }}"

    @Test
    fun paymentKeepsMethodCashRetainerAndReasonInTheTask() {
        val (taskId, root) = openPayment()

        // one entry at a time, as a user types: each is written over the task as it was kept last
        root().findViewById<EditText>(R.id.etRetainer).setText("139900")
        // As with cash, "139900" is read as cents and kept as 1399.0.
        OrderAtStep.waitFor("retainer kept") { OrderAtStep.cachedTask(taskId)?.paymentDueRetainer == 1399.0 }
        // Reasons are found by their tag, the key kept in the task, not by their visible text.
        root().findViewWithTag<RadioButton>("RR2").performClick()
        OrderAtStep.waitFor("reason kept") { OrderAtStep.cachedTask(taskId)?.paymentRetainerReason == "RR2" }
        // Picks the tab whose index equals the enum ordinal, which requires the tabs to be in
        // PaymentDueMethod order.
        root().findViewById<TabLayout>(R.id.tabLayout).getTabAt(PaymentDueMethod.DEBIT_CARD.ordinal)!!.select()

        OrderAtStep.waitFor("payment kept in the task") {
            OrderAtStep.cachedTask(taskId)?.let {
                it.paymentDueMethod == PaymentDueMethod.DEBIT_CARD && it.paymentDueCash == 1000.0 &&
                    it.paymentDueRetainer == 1399.0 && it.paymentRetainerReason == "RR2" && it.paymentDueFilled == true
            } == true
        }
        // The remaining amount is 2399.00 due minus 1000.00 cash minus 1399.00 retainer, which
        // gives 0,00 €.
        assertEquals("0,00 €", root().findViewById<TextView>(R.id.tvRemainingAmount).text.toString())
    }

    @Test
    fun aRetainerWithoutReasonStopsNextAndMarksTheReasons() {
        val (taskId, root) = openPayment(withReasons = false)
        // A retainer of 2399.00 covers the whole amount due, but no reason is chosen for it.
        root().findViewById<EditText>(R.id.etRetainer).setText("239900")
        OrderAtStep.waitFor("retainer kept") { OrderAtStep.cachedTask(taskId)?.paymentDueRetainer == 2399.0 }

        val activity = root().context as de.valvonor.kuechen.MainActivity
        OrderAtStep.find<android.view.View>(activity, R.id.btnNextStep)!!.performClick()
        // The refused step shows up only as the reason header switching to the error colour.
        OrderAtStep.waitFor("reasons marked") {
            root().findViewById<TextView>(R.id.tvRetainerReasonSectionHeader).currentTextColor ==
                ContextCompat.getColor(activity, R.color.error)
        }
        // The step stays at PAYMENT, so Next did not move the task on.
        assertEquals(ActiveOrderStep.PAYMENT.ordinal, OrderAtStep.cachedTask(taskId)?.activeOrderStep)
    }

    @Test
    fun signatureKeepsCheckboxesNameAndEmailAndSignsForFitterAndCustomer() {
        val activity = OrderAtStep.launch()
        val taskId = OrderAtStep.start(activity, "ev-1003", ActiveOrderStep.SIGNATURE).taskId
        // The RecyclerView is looked up once and then searched on every poll.
        val rv = OrderAtStep.page<SignatureActiveOrderFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvSignatureLayout)
        // Two EditTexts with id etNote are expected: the first for the customer's name, the second
        // for the e-mail.
        OrderAtStep.waitFor("signature page") { rv.findViewsById<EditText>(R.id.etNote).size == 2 }

        // one entry at a time, as a user makes them: each is written over the task as it was kept last
        rv.findViewsById<CheckBox>(R.id.cbSignatureCheckbox)[0].performClick()
        OrderAtStep.waitFor("terms kept") { OrderAtStep.cachedTask(taskId)?.signatureTermsAndConditionsChecked == true }
        rv.findViewsById<CheckBox>(R.id.cbSignatureCheckbox)[1].performClick()
        OrderAtStep.waitFor("digital signature kept") { OrderAtStep.cachedTask(taskId)?.signatureDigitalSignatureChecked == true }
        rv.findViewsById<EditText>(R.id.etNote)[0].setText("Anna Schmidt")
        OrderAtStep.waitFor("name kept") { OrderAtStep.cachedTask(taskId)?.signatureCustomerName == "Anna Schmidt" }
        rv.findViewsById<EditText>(R.id.etNote)[1].setText("anna.schmidt@kunde.example")

        // != true accepts both null and false for the untouched marketing flag.
        OrderAtStep.waitFor("signature kept in the task") {
            OrderAtStep.cachedTask(taskId)?.let {
                it.signatureTermsAndConditionsChecked == true && it.signatureDigitalSignatureChecked == true &&
                    it.signatureMarketingChecked != true &&
                    it.signatureCustomerName == "Anna Schmidt" && it.signatureCustomerEmail == "anna.schmidt@kunde.example"
            } == true
        }
        val texts = { screen: SignatureActivity -> screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString() }
        // Row 0 opens the delivery (forwarder) signature and row 1 the customer's; each screen is
        // told apart by its toolbar title.
        assertEquals(activity.getString(R.string.table_row_seperater_title_signature_delivery), texts(signatureScreen(activity, rv, 0)))
        assertEquals(activity.getString(R.string.table_row_seperater_title_signature_customer), texts(signatureScreen(activity, rv, 1)))
    }

    @Test
    fun aShortNameKeepsFinishOffAndAMissingEmailIsAskedForBeforeFinishing() {
        val activity = OrderAtStep.launch()
        // One placeholder file serves as both signature images, so only the customer's name and
        // e-mail are left to check.
        val signatures = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "signature.png").apply { writeText("png") }.path
        val taskId = OrderAtStep.start(activity, "ev-1003", ActiveOrderStep.SIGNATURE) {
            it.copy(signatureCustomerName = "Anna", signatureTermsAndConditionsChecked = true, signatureDigitalSignatureChecked = true,
                signatureCustomerSignatureImageFilePath = signatures, signatureForwarderSignatureImageFilePath = signatures)
        }.taskId
        val next = OrderAtStep.find<View>(activity, R.id.btnNextStep)!!
        // Calls the view model directly instead of typing into the field.
        OrderAtStep.page<SignatureActiveOrderFragment>(activity).activeOrderViewModel.onSignatureCustomerNameTextChange("Anna")
        // A four-letter name is expected to keep Finish disabled, even though every other
        // signature field is filled.
        OrderAtStep.waitFor("finish off for a four-letter name") { !next.isEnabled }

        OrderAtStep.page<SignatureActiveOrderFragment>(activity).activeOrderViewModel.onSignatureCustomerNameTextChange("Anna Schmidt")
        OrderAtStep.waitFor("finish on") { next.isEnabled }
        next.performClick()
        // With no e-mail, Finish opens a dialog instead of moving on, and the step stays SIGNATURE
        // as asserted next.
        OrderAtStep.waitFor("missing e-mail dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(ActiveOrderStep.SIGNATURE.ordinal, OrderAtStep.cachedTask(taskId)?.activeOrderStep)

        // Navigates to the terms sheet directly and only checks that it becomes the current
        // destination.
        OrderAtStep.navController(activity).navigate(ActiveOrderFragmentDirections.actionActiveOrderFragmentToTermsAndConditionsBottomSheet())
        OrderAtStep.waitFor("terms sheet") { AppRun.currentDestination(activity) == R.id.termsAndConditionsBottomSheet }
    }
}

/** "Sign" opens SignatureActivity for the fitter (forwarder) or the customer, as the app's contract asks. */
fun signatureScreen(activity: MainActivity, rv: RecyclerView, index: Int): SignatureActivity {
    rv.findViewsById<View>(R.id.clRootSignature)[index].performClick()
    // Requires the click to have started an activity for result; that intent is then used to build
    // the screen.
    val started = shadowOf(activity).nextStartedActivityForResult
    // setup() takes the activity through create, start and resume with the same intent the app
    // sent, so it reads the same extras.
    return Robolectric.buildActivity(SignatureActivity::class.java, started.intent).setup().get()
}

/**
 * Only matching views that are also of type T are returned, in the order viewsById finds them.
 */
inline fun <reified T : View> View.findViewsById(id: Int): List<T> = viewsById(this, id).filterIsInstance<T>()

/**
 * Searches depth first in pre-order and includes the view itself, so a parent carrying the id
 * comes before matching children.
 */
fun viewsById(view: View, id: Int): List<View> =
    (if (view.id == id) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { viewsById(view.getChildAt(it), id) } else emptyList())
