/*
 * Tests that the payment due row in an order's details opens a screen listing the order's amounts
 * from the stub server, and that this screen does not keep asking the server. The server is shared
 * by the class. After the test the activities are closed and the app is stopped.
 */
package de.valvonor.kuechen.modules.paymentdue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.R
import de.valvonor.kuechen.modules.events.details.DetailsRun
import de.valvonor.kuechen.modules.events.details.pagerdetails.EventPagerDetailsFragment
import de.valvonor.kuechen.profile.Screen
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PaymentDueTest {

    companion object {
        /**
         * Set in startServer before the tests and stopped in stopServer after them.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        Screen.closeActivities()
        AppRun.stopApp()
    }

    @Test
    fun paymentDueRowOpensTheAmountsOfTheOrderFromTheServer() {
        // Opens the order's details from home; the first pager page holds the details rows.
        val activity = DetailsRun.openDetailsFromHome("A-240102")
        val details = DetailsRun.page<EventPagerDetailsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvDetailsItems)
        // the row shows the open amount once the server's answer is in
        DetailsRun.scrollToRowWithText(details, "6.650,50 €").performClick()

        // Navigation completes asynchronously, so the test waits for the payment due destination
        // in the main graph.
        AppRun.idleUntil("the payment due screen") { AppRun.currentDestination(activity) == R.id.paymentDueFragment }
        val list = DetailsRun.currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.rvItems)
        // Scrolling to the "Offener Betrag" row fails unless the screen's list has filled.
        DetailsRun.scrollToRowWithText(list, "Offener Betrag")
        // the activity's toolbar serves here, the screen shows its own only beside the map
        assertEquals(View.GONE, DetailsRun.currentFragment(activity).requireView().findViewById<View>(R.id.toolbar).visibility)
        // The title is a CharSequence, hence toString before comparing with a String.
        assertEquals("Offener Betrag", activity.binding.toolbar.title.toString())
        // Only texts ending in "€" are compared, in list order, formatted with dot thousands and
        // comma decimals; trace: 12.650,50 minus the 6.000,00 down payment leaves the 6.650,50
        // shown on the clicked row.
        val texts = DetailsRun.allTexts(list)
        // OK-9002: gross 12650.50, no discount, net 10630.67, down payment 6000, balance 6650.50
        assertEquals(listOf("12.650,50 €", "0,00 €", "10.630,67 €", "6.000,00 €", "0,00 €", "6.650,50 €"),
            texts.filter { it.endsWith("€") })

        // the screen asks the server once per change of the event, not again and again
        fun paymentDueCalls() = server.requestLog.count { it.contains("order/paymentDue") }
        // The baseline is taken only after the screen has shown its amounts.
        val calls = paymentDueCalls()
        // Lets the app run idle for a while, so any repeated requests would appear in the log.
        DetailsRun.idle(3_000)
        // Allows at most one further call in that time; the failure message reports how many were
        // made.
        assertTrue("payment due calls after the screen showed: ${paymentDueCalls() - calls}", paymentDueCalls() - calls <= 1)
    }
}
