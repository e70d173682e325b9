/*
 * Runs the app under Robolectric against a stub server and checks the open customer services. It
 * covers the show-all list of the home card and the scheduling of a customer service appointment,
 * with partner delivery or with refused dates. One server is started for the class and replaced
 * after each test, while each test launches MainActivity anew and the @After closes activities and
 * stops the app. Assertions compare the screen with the server's fixtures, its requestLog and
 * appointments, and with the event ids in the local database.
 */
package de.valvonor.kuechen.customerservices

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.database.Database
import de.valvonor.kuechen.profile.Screen
import de.valvonor.kuechen.utils.pickers.ListPickerBottomSheet
import de.valvonor.kuechen.utils.views.SwitchTextView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CustomerServicesTest {

    companion object {
        /**
         * The signed-in user: fixtures are filtered by it and it appears in the expected request
         * paths.
         */
        private const val MAIL = "max.mustermann@kuechen.example"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        Screen.closeActivities()
        // restartServer returns the server to use from now on, so the field is reassigned for
        // later tests and for stopServer.
        server = Screen.restartServer(server)
        AppRun.stopApp()
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Reads the stored events off the main thread, as Room asks, and blocks on get() until they
     * arrive; a null result counts as no events.
     */
    private fun storedEventIds(): List<String?> = Executors.newSingleThreadExecutor().submit<List<String?>> {
        GlobalContext.get().get<Database>().eventsDao().getAllEvents().orEmpty().map { it.eventId }
    }.get()

    private fun navArguments(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .navController.currentBackStackEntry?.arguments

    /**
     * Taps the order's row in home's customer service list, then the schedule button on the
     * details screen. The wait also requires btnSave, because the destination can switch before
     * the fragment's views exist.
     */
    private fun openFromHome(activity: MainActivity, orderNumber: String) {
        Screen.reachHome(activity)
        Screen.waitForText(activity, orderNumber)
        Screen.tap(activity.findViewById(R.id.rvCustomerService), orderNumber)
        AppRun.idleUntil("the event details") { AppRun.currentDestination(activity) == R.id.eventDetailsFragment2 }
        Screen.waitForText(activity, text(R.string.label_schedule_customer_service_appointment))
        Screen.tap(activity.window.decorView, text(R.string.label_schedule_customer_service_appointment))
        AppRun.idleUntil("the appointment screen") {
            AppRun.currentDestination(activity) == R.id.scheduleCustomerServiceAppointmentFragment &&
                activity.findViewById<View>(R.id.btnSave) != null
        }
    }

    /**
     * Throws if the navigation host shows no fragment.
     */
    private fun shownFragment(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun showAllOnHomeListsTheOpenCustomerServicesEachOpeningItsDetails() {
        val activity = Screen.launchMainActivity()
        Screen.reachHome(activity)
        val home = activity.findViewById<RecyclerView>(R.id.rvCustomerService)
        AppRun.idleUntil("the customer services card") { home.findViewById<View>(R.id.btnHeaderAction) != null }
        Screen.click(home.findViewById<View>(R.id.btnHeaderAction))
        // Waits for both the destination and a non-empty adapter, since the list fills only after
        // loading.
        AppRun.idleUntil("the customer services list") {
            AppRun.currentDestination(activity) == R.id.customerServicesListFragment &&
                (activity.findViewById<RecyclerView>(R.id.rvItems)?.adapter?.itemCount ?: 0) > 0
        }

        // Every open customer service of this user on the server must appear once in the list.
        val open = server.openCustomerServices.filter { it.user == MAIL }
        val list = activity.findViewById<RecyclerView>(R.id.rvItems)
        assertEquals(open.size, list.adapter!!.itemCount)
        open.forEach { Screen.waitForText(activity, it.orderNumber()) }

        Screen.tap(list, open.last().orderNumber())
        AppRun.idleUntil("the details") { AppRun.currentDestination(activity) == R.id.eventDetailsFragment2 }
        // The details receive the tapped service's openCustomerServiceId as a navigation argument,
        // equal to the fixture's JSON field.
        assertEquals(open.last().json["openCustomerServiceId"].asString, navArguments(activity)?.getString("openCustomerServiceId"))
        Screen.waitForText(activity, open.last().orderNumber())
    }

    @Test
    fun aPartnerAppointmentOnASchedulableDayIsKeptByTheServerAndTheEventLeavesTheLocalList() {
        val activity = Screen.launchMainActivity()
        openFromHome(activity, "A-231015")
        // Event 7002 is stored locally before saving, and it must be gone once the server accepts
        // the appointment.
        assertTrue("7002" in storedEventIds())

        // With the partner switched on, the date label reads as a delivery date and the date opens
        // a list picker instead of a date-time picker.
        activity.findViewById<SwitchTextView>(R.id.switchPartnerDelivers).binding.root.performClick()
        assertEquals(text(R.string.label_delivery_date), activity.findViewById<TextView>(R.id.tvLabelDeliveryDate).text.toString())
        Screen.click(activity.findViewById<View>(R.id.tvDeliveryDate))
        lateinit var picker: View
        // The picker is found by its class name as tag in the shown fragment's child manager. The
        // wait also needs rows, since the days arrive from the server; picker is assigned inside
        // the wait.
        AppRun.idleUntil("the partner's days") {
            shownFragment(activity).childFragmentManager.findFragmentByTag(ListPickerBottomSheet::class.java.name)
                ?.view?.also { picker = it } != null && (picker.findViewById<RecyclerView>(R.id.rvPicker).adapter?.itemCount ?: 0) > 0
        }
        val today = server.today
        val format = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        // Exactly two days are offered, today plus 4 and today plus 9, after the app looked up
        // order key OK-9102 and then the schedulable slots of P-302.
        assertEquals(2, picker.findViewById<RecyclerView>(R.id.rvPicker).adapter!!.itemCount)
        listOf(4L, 9L).forEach { assertTrue(Screen.textView(picker, today.plusDays(it).format(format)) != null) }
        assertTrue(server.requestLog.any { it == "GET /prod/api/customerService/delivery/forwarding/$MAIL/key/OK-9102" })
        assertTrue(server.requestLog.any { it == "GET /prod/api/customerService/delivery/forwarding/slots/schedulable/P-302" })
        Screen.tap(picker, today.plusDays(4).format(format))

        Screen.click(activity.findViewById<View>(R.id.tvAssemblyDate))
        Screen.pickDateTime(today.plusDays(5).atTime(9, 30))
        Screen.click(activity.findViewById<View>(R.id.btnSave))

        AppRun.idleUntil("the appointment on the server") { server.appointments.isNotEmpty() }
        val appointment = server.appointments.single()
        assertEquals("forwarding", appointment["type"].asString)
        assertEquals("OK-9102", appointment["orderKey"].asString)
        // The server gets "yyyy-MM-dd HH:mm:ss". Assembly at today plus 5 at 9:30 gives "<that
        // date> 09:30:00", and the picked delivery day has no time, so it is sent with 00:00:00.
        assertEquals("${today.plusDays(5)} 09:30:00", appointment["assemblyDate"].asString)
        assertEquals("${today.plusDays(4)} 00:00:00", appointment["deliveryDate"].asString)
        AppRun.idleUntil("back home") { AppRun.currentDestination(activity) == R.id.homeFragment }
        assertTrue("7002" !in storedEventIds())
    }

    @Test
    fun anAssemblyBeforeDeliveryIsRefusedAndTheServersErrorBodyShowsAsTheMessage() {
        val activity = Screen.launchMainActivity()
        openFromHome(activity, "A-231015")
        val today: LocalDate = server.today

        Screen.click(activity.findViewById<View>(R.id.tvDeliveryDate))
        // Assembly on day 2 before delivery on day 3 is refused by the app itself: the hint shows
        // and no POST is sent.
        Screen.pickDateTime(today.plusDays(3).atTime(8, 0))
        Screen.click(activity.findViewById<View>(R.id.tvAssemblyDate))
        Screen.pickDateTime(today.plusDays(2).atTime(8, 0))
        Screen.click(activity.findViewById<View>(R.id.btnSave))
        Screen.waitForText(activity, text(R.string.hint_assembly_not_before_delivery))
        assertTrue(server.requestLog.none { it.startsWith("POST /prod/api/customerService/") })

        // Far beyond the planning range: the server refuses with its error body.
        Screen.click(activity.findViewById<View>(R.id.tvAssemblyDate))
        Screen.pickDateTime(today.plusDays(120).atTime(8, 0))
        Screen.tap(activity.window.decorView, text(R.string.action_label_close))
        Screen.click(activity.findViewById<View>(R.id.btnSave))

        // This text comes from the server's error body, not from a string resource.
        Screen.waitForText(activity, "Die Termine liegen nicht im planbaren Zeitraum")
        assertTrue(server.requestLog.any { it == "POST /prod/api/customerService/delivery/self/$MAIL" })
        // A refused request leaves no appointment, keeps the screen open and keeps event 7002
        // stored.
        assertTrue(server.appointments.isEmpty())
        assertEquals(R.id.scheduleCustomerServiceAppointmentFragment, AppRun.currentDestination(activity))
        assertTrue("7002" in storedEventIds())
    }
}
