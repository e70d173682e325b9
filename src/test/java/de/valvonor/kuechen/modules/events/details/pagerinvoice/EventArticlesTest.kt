/*
 * Runs Robolectric tests that open an order's details from home against a stub server and check
 * the articles tab, then the screen that one of its groups opens into. The server is started once
 * for the class and shared by both tests. After each test the activities are closed and the app is
 * stopped, so every test starts with a fresh launch. The first test works through the activity's
 * main graph, where the activity's toolbar shows the group's name. The second reaches the same tab
 * through the map's nested NavHostFragment, where the group's screen shows a toolbar of its own.
 */
package de.valvonor.kuechen.modules.events.details.pagerinvoice

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.storage.EventArticlesDao
import de.valvonor.kuechen.modules.events.details.DetailsRun
import de.valvonor.kuechen.modules.events.details.EventDetailsFragment
import de.valvonor.kuechen.modules.events.details.pagerdetails.EventPagerDetailsFragment
import de.valvonor.kuechen.modules.map.MapFragment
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
class EventArticlesTest {

    companion object {
        /**
         * Set in startServer before any test runs and stopped by stopServer once all tests have
         * finished; it is lateinit because a companion object cannot receive it through a
         * constructor.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        // Activities are closed before the app is stopped, so the next test's launch does not find
        // a screen left over from this one.
        Screen.closeActivities()
        AppRun.stopApp()
    }

    @Test
    fun articlesTabShowsTheOrdersPositionsAndAGroupOpensItsArticles() {
        // The returned activity hosts the details pager of the order opened from the home list.
        val activity = DetailsRun.openDetailsFromHome("A-240102")
        // Index 2 is the third tab, the articles page; the `!!` fails the test if the TabLayout
        // has fewer than three tabs.
        DetailsRun.currentFragment(activity).requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val page = DetailsRun.page<EventPagerArticlesFragment>(activity).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rvEventOrders)
        // Scrolling to the last expected row makes the list lay out its rows up to it before their
        // texts are collected below.
        DetailsRun.scrollToRowWithText(list, "Arbeitsplatte Eiche")
        // the tab has no toolbar of its own
        assertEquals(View.GONE, page.findViewById<View>(R.id.toolbar).visibility)

        // positions in order, a group shows its first article
        val texts = DetailsRun.allTexts(list)
        // The filter keeps only position numbers and article names, so other labels in the rows
        // cannot break the check; position 02 shows only "Backofen", the first article of its
        // group.
        assertEquals(listOf("01", "Hängeschrank 80 cm", "02", "Backofen", "03", "Arbeitsplatte Eiche"),
            texts.filter { it in setOf("01", "02", "03", "Hängeschrank 80 cm", "Backofen", "Arbeitsplatte Eiche") })
        // Reads the stored group for event "5002", position "2" through the DAO inside
        // DetailsRun.io; the `!!` fails if nothing was stored.
        val stored = DetailsRun.io { DetailsRun.koin<EventArticlesDao>().getEventArticle("5002", "2")!! }
        // Two article types are stored under this position while the list shows one row, so
        // "Backofen Zubehör" can only appear after the group is opened.
        assertEquals(listOf("Backofen", "Backofen Zubehör"), stored.orderPosList!!.map { it.articleTypeDesc })

        // The click goes to the row view that scrollToRowWithText returns.
        DetailsRun.scrollToRowWithText(list, "Backofen").performClick()

        // Navigation completes asynchronously, so the test waits until the main graph's
        // destination is the articles fragment again, now showing the group.
        AppRun.idleUntil("the group's articles") { AppRun.currentDestination(activity) == R.id.eventPagerArticlesFragment }
        val groupList = DetailsRun.currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.rvEventOrders)
        DetailsRun.scrollToRowWithText(groupList, "Backofen Zubehör")
        val groupTexts = DetailsRun.allTexts(groupList)
        // The failure message prints every text in the list; both of the group's articles must
        // appear together with their further row texts.
        assertTrue(groupTexts.toString(), groupTexts.containsAll(listOf("Backofen", "Backofen Zubehör", "HB634GBS1", "2")))
        // Articles of the other positions must be absent, so the screen lists only the group's
        // articles.
        assertTrue(groupTexts.toString(), groupTexts.none { it == "Hängeschrank 80 cm" || it == "Arbeitsplatte Eiche" })
        // the activity's toolbar names the group
        assertEquals(View.GONE, DetailsRun.currentFragment(activity).requireView().findViewById<View>(R.id.toolbar).visibility)
        // The title is read from the activity's binding, because the fragment's own toolbar is
        // hidden.
        assertEquals("Backofen", activity.binding.toolbar.title)
    }

    @Test
    fun besideTheMapAGroupOpensWithItsOwnToolbar() {
        val activity = DetailsRun.openDetailsFromHome("A-240102")
        val detailsList = DetailsRun.page<EventPagerDetailsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvDetailsItems)
        // In the "Auf der Karte zeigen" row, the view with id btnEventContact is the one that
        // leads to the map.
        DetailsRun.scrollToRowWithText(detailsList, "Auf der Karte zeigen").findViewById<View>(R.id.btnEventContact).performClick()
        AppRun.idleUntil("the map") { AppRun.currentDestination(activity) == R.id.mapFragment }
        val map = DetailsRun.currentFragment(activity) as MapFragment
        // The map fragment hosts its own NavHostFragment; its graph opens the event's details,
        // which is awaited next.
        val mapHost = map.childFragmentManager.findFragmentById(R.id.mapNavHostFragment) as NavHostFragment
        AppRun.idleUntil("the event's details beside the map") { mapHost.navController.currentDestination?.id == R.id.eventDetailsFragment }
        // primaryNavigationFragment is the nested host's current fragment; the cast fails if it is
        // not the details screen.
        val details = mapHost.childFragmentManager.primaryNavigationFragment as EventDetailsFragment
        details.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        // The pager's pages are child fragments of the details fragment, and a page exists before
        // its view does, so the wait also requires the view.
        AppRun.idleUntil("the articles tab beside the map") { details.childFragmentManager.fragments.any { it is EventPagerArticlesFragment && it.view != null } }
        val list = details.childFragmentManager.fragments.filterIsInstance<EventPagerArticlesFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.rvEventOrders)

        DetailsRun.scrollToRowWithText(list, "Backofen").performClick()

        // The map's graph uses its own destination id, eventPagerArticlesFragment2, for the
        // articles screen.
        AppRun.idleUntil("the group's articles beside the map") { mapHost.navController.currentDestination?.id == R.id.eventPagerArticlesFragment2 }
        val group = mapHost.childFragmentManager.primaryNavigationFragment!!
        val toolbar = group.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The group's toolbar turns visible only after the screen has shown, so the test waits for
        // it instead of asserting at once.
        AppRun.idleUntil("the group's toolbar") { toolbar.visibility == View.VISIBLE }
        assertEquals("Backofen", toolbar.title)
        // The scroll fails unless the group's second article is listed beside the map too.
        DetailsRun.scrollToRowWithText(group.requireView().findViewById(R.id.rvEventOrders), "Backofen Zubehör")
    }
}
