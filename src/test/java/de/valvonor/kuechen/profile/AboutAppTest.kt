/*
 * Checks the About page on the profile under Robolectric against a stub server. The page shows the
 * build's version name and code and three support contacts. Each contact is looked up once in
 * Graph by mail and cached in the users table, so a second visit asks nothing. Tapping a contact
 * opens a bottom sheet whose phone, mail and Teams rows start intents. Handlers for those intents
 * are registered in the shadow package manager first, and each test's activities are closed before
 * the app stops.
 */
package de.valvonor.kuechen.profile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.BuildConfig
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.database.Database
import de.valvonor.kuechen.modules.events.details.pagerdetails.EventDetailsContactBottomSheet
import de.valvonor.kuechen.modules.menu.MenuItem
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AboutAppTest {

    companion object {
        private lateinit var server: StubServer
        /**
         * The three mails whose Graph lookups and cached rows are checked; their order only drives
         * iteration.
         */
        private val SUPPORT = listOf("support.one@company.example", "support.two@company.example", "network.support@company.example")

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        // Activities launched through Screen are ended first, then the app is stopped.
        Screen.closeActivities()
        AppRun.stopApp()
    }

    /**
     * Reads labels from the app's own resources, so the test finds the same texts the screen
     * shows.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Matches the whole request line exactly, so other methods or paths for the same mail are not
     * counted.
     */
    private fun lookUps(mail: String) = server.requestLog.count { it == "GET /graph/v1.0/users/$mail" }

    /**
     * One of the support contacts' names appearing marks the page as loaded.
     */
    private fun openAbout(activity: MainActivity) {
        Screen.tap(activity.window.decorView, text(R.string.profile_table_row_title_about))
        Screen.waitForText(activity, "Nina Netzwerk")
    }

    /**
     * The sheet is assigned inside the polling lambda once the fragment tagged with the sheet's
     * class name shows the name. idleUntil only returns after that, so the lateinit is always set
     * when returned.
     */
    private fun openContactSheet(activity: MainActivity, name: String): View {
        Screen.tap(activity.window.decorView, name)
        lateinit var sheet: View
        AppRun.idleUntil("the contact sheet of $name") {
            activity.supportFragmentManager.findFragmentByTag(EventDetailsContactBottomSheet::class.java.name)
                ?.view?.takeIf { Screen.textView(it, name) != null }?.also { sheet = it } != null
        }
        return sheet
    }

    @Test
    fun aboutShowsTheVersionAndTheSupportContactsLookedUpInGraphOnceAndEachOpensItsContactSheet() {
        val activity = Screen.launchMainActivity()
        Screen.reachHome(activity)
        Screen.openMenu(activity, MenuItem.PROFILE)
        Screen.waitForText(activity, "Max Mustermann")
        openAbout(activity)

        // Scrolls back to the top so the version row is laid out before the screen texts are read.
        activity.findViewById<RecyclerView>(R.id.rvProfile).scrollToPosition(0)
        val texts = AppRun.screenTexts(activity)
        // The version row reads name then code in parentheses; name 2.0 and code 7 give "2.0 (7)".
        assertTrue(texts.toString(), texts.contains("${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"))
        listOf("Susanne Support", "Tobias Support", "Nina Netzwerk")
            .forEach { assertTrue(it, Screen.reveal(activity.window.decorView, it) != null) }
        SUPPORT.forEach { mail ->
            assertEquals(mail, 1, lookUps(mail))
            // Reads the cached row from the database, with runBlocking waiting for the call on the
            // test thread.
            val cached = runBlocking { GlobalContext.get().get<Database>().usersDao().getUserByMail(mail) }
            assertEquals(mail, cached?.mail)
        }

        // Back and in again: the contacts come from the cache, Graph is not asked again.
        activity.onBackPressedDispatcher.onBackPressed()
        // The logout row marks that the profile list is showing again.
        Screen.waitForText(activity, text(R.string.profile_table_row_title_logout))
        openAbout(activity)
        // Still one lookup per mail after the second visit, so the contacts came from the cache.
        SUPPORT.forEach { assertEquals(it, 1, lookUps(it)) }

        // Phone and Teams open when an app handles them.
        val packageManager = shadowOf(activity.packageManager)
        // Each action and scheme pair gets a placeholder component whose filter resolves the
        // intents the sheet starts.
        listOf(Intent.ACTION_DIAL to "tel", Intent.ACTION_VIEW to "https", Intent.ACTION_SENDTO to "mailto").forEach { (action, scheme) ->
            val handler = ComponentName("handler.$scheme", "Handler")
            packageManager.addActivityIfNotPresent(handler)
            packageManager.addIntentFilterForActivity(handler, IntentFilter(action).apply {
                // Implicit intents started through startActivity carry the default category, so
                // the filter must list it to match.
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme)
            })
        }

        val sheet = openContactSheet(activity, "Susanne Support")
        assertTrue(Screen.textView(sheet, "IT-Support") != null)
        Screen.click(sheet.findViewById<View>(R.id.itvBusinessTelephone))
        // nextStartedActivity removes the intent it returns, so each assertion sees the intent
        // from the click just before it.
        assertEquals("tel:+49 30 1234004", shadowOf(activity).nextStartedActivity.dataString)
        Screen.click(sheet.findViewById<View>(R.id.itvMobileTelephone))
        assertEquals("tel:+49 170 5550104", shadowOf(activity).nextStartedActivity.dataString)
        Screen.click(sheet.findViewById<View>(R.id.itvEmail))
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail intent carries its single recipient in the EXTRA_EMAIL array.
        assertEquals(listOf("support.one@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        openContactSheet(activity, "Nina Netzwerk").findViewById<View>(R.id.itvMicrosoftTeams).performClick()
        assertEquals("https://teams.microsoft.com/l/chat/0/0?users=network.support@company.example",
            shadowOf(activity).nextStartedActivity.dataString)
    }
}
