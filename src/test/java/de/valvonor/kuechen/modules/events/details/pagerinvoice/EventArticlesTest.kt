package de.valvonor.kuechen.modules.events.details.pagerinvoice

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.storage.EventArticlesDao
import de.valvonor.kuechen.modules.events.details.DetailsRun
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
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = AppRun.stopApp()

    @Test
    fun articlesTabShowsTheOrdersPositionsAndAGroupOpensItsArticles() {
        val activity = DetailsRun.openDetailsFromHome("A-240102")
        DetailsRun.currentFragment(activity).requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val list = DetailsRun.page<EventPagerArticlesFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvEventOrders)
        DetailsRun.scrollToRowWithText(list, "Arbeitsplatte Eiche")

        // positions in order, a group shows its first article
        val texts = DetailsRun.allTexts(list)
        assertEquals(listOf("01", "Hängeschrank 80 cm", "02", "Backofen", "03", "Arbeitsplatte Eiche"),
            texts.filter { it in setOf("01", "02", "03", "Hängeschrank 80 cm", "Backofen", "Arbeitsplatte Eiche") })
        val stored = DetailsRun.io { DetailsRun.koin<EventArticlesDao>().getEventArticle("5002", "2")!! }
        assertEquals(listOf("Backofen", "Backofen Zubehör"), stored.orderPosList!!.map { it.articleTypeDesc })

        DetailsRun.scrollToRowWithText(list, "Backofen").performClick()

        AppRun.idleUntil("the group's articles") { AppRun.currentDestination(activity) == R.id.eventPagerArticlesFragment }
        val groupList = DetailsRun.currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.rvEventOrders)
        DetailsRun.scrollToRowWithText(groupList, "Backofen Zubehör")
        val groupTexts = DetailsRun.allTexts(groupList)
        assertTrue(groupTexts.toString(), groupTexts.containsAll(listOf("Backofen", "Backofen Zubehör", "HB634GBS1", "2")))
        assertTrue(groupTexts.toString(), groupTexts.none { it == "Hängeschrank 80 cm" || it == "Arbeitsplatte Eiche" })
    }
}
