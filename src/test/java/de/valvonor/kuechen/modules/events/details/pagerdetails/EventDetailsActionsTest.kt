/*
 * Checks the actions that the event details page hands to other apps or to other screens: a sales
 * person's contact sheet, the customer rows for calling, mailing and the map, and the navigate row
 * on a started order's first page. One StubServer serves the whole class. installApps registers
 * handler apps so that intents resolve, and each test taps a row or sheet item and reads the next
 * started activity's intent. Where no handler is registered, the test expects no started activity
 * and a message instead. After each test the activities are closed, the active order is cleared
 * and the app is stopped, in that order.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.activeorder.ActiveOrderRun
import de.valvonor.kuechen.activeorder.OrderAtStep
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.modules.events.details.DetailsRun
import de.valvonor.kuechen.modules.map.MapFragment
import de.valvonor.kuechen.profile.Screen
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class EventDetailsActionsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        // The activities are closed before the active order is cleared and the app is stopped.
        Screen.closeActivities()
        // an order started by a test stays the process's active one otherwise
        runBlocking { TaskRepository.emitNewTask(null) }
        AppRun.stopApp()
    }

    /**
     * The details page is looked up again on each call, so the list belongs to the current view.
     */
    private fun detailsList(activity: MainActivity): RecyclerView =
        DetailsRun.page<EventPagerDetailsFragment>(activity).requireView().findViewById(R.id.rvDetailsItems)

    /**
     * Each registration answers one action and scheme. The maps handler has that exact package
     * name because the navigate test checks the intent's package.
     */
    private fun installApps(activity: MainActivity) {
        DetailsRun.installAppFor(activity, "com.example.dialer", Intent.ACTION_DIAL, "tel")
        DetailsRun.installAppFor(activity, "com.example.mail", Intent.ACTION_SENDTO, "mailto")
        DetailsRun.installAppFor(activity, "com.example.browser", Intent.ACTION_VIEW, "https")
        DetailsRun.installAppFor(activity, "com.google.android.apps.maps", Intent.ACTION_VIEW, "geo")
    }

    @Test
    fun contactSheetOfASalesPersonCallsMailsAndChatsWithTheContactsNumbersAndAddress() {
        val activity = DetailsRun.openDetailsFromHome("A-240102")
        installApps(activity)
        val list = detailsList(activity)
        // The expected phone numbers are read from this server JSON, so they follow the seed.
        val salesPerson = server.getUser("sabine.verkauf@kuechen.example")

        // This is a local function because the sheet closes after the e-mail action and must be
        // opened a second time.
        fun openSheet(): EventDetailsContactBottomSheet {
            DetailsRun.scrollToRowWithText(list, "Sabine Verkauf").performClick()
            lateinit var sheet: EventDetailsContactBottomSheet
            AppRun.idleUntil("the contact sheet with its e-mail action") {
                // The sheet is found by a tag equal to its class name; the cast gives null if it
                // is not shown.
                val shown = activity.supportFragmentManager.findFragmentByTag(EventDetailsContactBottomSheet::class.java.name)
                    as EventDetailsContactBottomSheet?
                shown?.view?.findViewById<View>(R.id.itvEmail)?.visibility == View.VISIBLE && shown.isAdded && run { sheet = shown; true }
            }
            return sheet
        }

        var sheet = openSheet()
        // The sheet's first two texts are the person's name, then the job title.
        assertEquals(listOf("Sabine Verkauf", "Verkaufsberaterin"), DetailsRun.texts(sheet.requireView()).take(2))
        sheet.requireView().findViewById<View>(R.id.itvBusinessTelephone).performClick()
        // The !! makes the test fail here if the tap started no activity.
        var intent = DetailsRun.nextStartedActivity(activity)!!
        assertEquals(Intent.ACTION_DIAL, intent.action)
        // The dial URI is tel: followed by the first entry of the user's businessPhones.
        assertEquals("tel:" + salesPerson.getAsJsonArray("businessPhones")[0].asString, intent.dataString)
        sheet.requireView().findViewById<View>(R.id.itvMobileTelephone).performClick()
        assertEquals("tel:" + salesPerson.get("mobilePhone").asString, DetailsRun.nextStartedActivity(activity)!!.dataString)

        sheet.requireView().findViewById<View>(R.id.itvEmail).performClick()
        intent = DetailsRun.nextStartedActivity(activity)!!
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // The mail URI carries no address; the recipient travels in the EXTRA_EMAIL array.
        assertEquals("mailto:", intent.dataString)
        assertArrayEquals(arrayOf("sabine.verkauf@kuechen.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The sheet dismisses itself after the e-mail action, which is why openSheet is called
        // again.
        AppRun.idleUntil("the sheet closed after the e-mail") { !sheet.isAdded }

        sheet = openSheet()
        // The chat action opens an https link with the user's e-mail address as the users
        // parameter, so the browser handler registered for https answers it.
        sheet.requireView().findViewById<View>(R.id.itvMicrosoftTeams).performClick()
        intent = DetailsRun.nextStartedActivity(activity)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://teams.microsoft.com/l/chat/0/0?users=sabine.verkauf@kuechen.example", intent.dataString)
    }

    @Test
    fun customerActionsCallMailAndNavigateToTheCustomerAndShowTheEventOnTheMap() {
        val activity = DetailsRun.openDetailsFromHome("A-240102")
        val list = detailsList(activity)

        // no app on the device answers a call: the user is told so
        DetailsRun.scrollToRowWithText(list, "+49 30 9876501 anrufen").findViewById<View>(R.id.btnEventContact).performClick()
        // Without a handler no activity is started; the no-app message below is shown instead.
        assertNull(DetailsRun.nextStartedActivity(activity))
        AppRun.idleUntil("the no-app message") {
            AppRun.screenTexts(activity).contains("Es ist keine App installiert, die diese Aktion ausführen kann.")
        }

        // After registration the same tap resolves and starts the dialer.
        installApps(activity)
        DetailsRun.scrollToRowWithText(list, "+49 30 9876501 anrufen").findViewById<View>(R.id.btnEventContact).performClick()
        var intent = DetailsRun.nextStartedActivity(activity)!!
        assertEquals(Intent.ACTION_DIAL, intent.action)
        // The number is passed as shown in the row, spaces included.
        assertEquals("tel:+49 30 9876501", intent.dataString)
        DetailsRun.scrollToRowWithText(list, "+49 171 4443301 anrufen").findViewById<View>(R.id.btnEventContact).performClick()
        assertEquals("tel:+49 171 4443301", DetailsRun.nextStartedActivity(activity)!!.dataString)

        DetailsRun.scrollToRowWithText(list, "E-Mail an jonas.weber@kunde.example senden").findViewById<View>(R.id.btnEventContact).performClick()
        intent = DetailsRun.nextStartedActivity(activity)!!
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertArrayEquals(arrayOf("jonas.weber@kunde.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // The map row navigates inside the app instead of starting another app.
        DetailsRun.scrollToRowWithText(list, "Auf der Karte zeigen").findViewById<View>(R.id.btnEventContact).performClick()
        AppRun.idleUntil("the map") { AppRun.currentDestination(activity) == R.id.mapFragment }
        val map = DetailsRun.currentFragment(activity) as MapFragment
        // The map gets the opened event's id as its eventId argument.
        assertEquals("ev-1002", map.requireArguments().getString("eventId"))
    }

    @Test
    fun navigateToTheAddressOnTheStartedOrdersFirstPageHandsTheCustomersAddressToGoogleMaps() {
        // Creating the androidx.startup provider runs the initializers it discovers. This happens
        // before the activity launches, which the active-order flow here needs.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.valvonor.kuechen.androidx-startup")
        val activity = Screen.launchMainActivity()
        ActiveOrderRun.reachHome(activity)
        // The order is started through ActiveOrderRun, so its first page is the one that holds the
        // navigate row.
        ActiveOrderRun.startOrder(activity, ActiveOrderRun.DELIVERY_EVENT)
        installApps(activity)

        // the order's first page (navigating to the customer) shows its details with the navigate action
        val list = OrderAtStep.page<EventPagerDetailsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvDetailsItems)
        // The row is found by the navigate label's string resource, not by literal text.
        DetailsRun.scrollToRowWithText(list, activity.getString(R.string.label_order_navigate_to_customer))
            .findViewById<View>(R.id.btnEventContact).performClick()

        val intent = DetailsRun.nextStartedActivity(activity)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The intent names the maps package explicitly, so it is not left to a chooser.
        assertEquals("com.google.android.apps.maps", intent.`package`)
        // the seed's address of ev-1001: street and number, postal code and town, country
        assertEquals("geo:0,0?q=Invalidenstraße 12, 10115 Berlin, Deutschland", intent.dataString)
    }
}
