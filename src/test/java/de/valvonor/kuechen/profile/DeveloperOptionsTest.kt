/*
 * Checks the developer options page under Robolectric against a stub server. The HTTP log switch
 * toggles AppConfig's Chucker notification flag and stores when it was turned on. Reset all data
 * empties the database and restarts through ProcessPhoenix into MainActivity. The environment
 * spinner changes AppConfig's environment, base URL, stored preference and menu bar colour.
 * AppConfig and Database are resolved from the global Koin context on every read, so assertions
 * see the instances the app is using at that moment.
 */
package de.valvonor.kuechen.profile

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.CompoundButton
import android.widget.Spinner
import android.view.View
import com.jakewharton.processphoenix.ProcessPhoenix
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.common.AppConfigData.AppEnvironment
import de.valvonor.kuechen.core.modules.database.Database
import de.valvonor.kuechen.modules.menu.MenuItem
import de.valvonor.kuechen.modules.menu.MenuView
import java.util.concurrent.Executors
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class DeveloperOptionsTest {

    companion object {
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

    /**
     * Each getter resolves again on every access rather than holding an instance.
     */
    private val application get() = RuntimeEnvironment.getApplication()
    private val appConfig get() = GlobalContext.get().get<AppConfig>()
    private val database get() = GlobalContext.get().get<Database>()

    /**
     * Launches, reaches home, opens the profile, taps the developer options row and waits for its
     * destination.
     */
    private fun openDeveloperOptions(): MainActivity = Screen.launchMainActivity().also { activity ->
        Screen.reachHome(activity)
        Screen.openMenu(activity, MenuItem.PROFILE)
        Screen.waitForText(activity, "Max Mustermann")
        Screen.tap(activity.window.decorView, application.getString(R.string.label_developer_options))
        AppRun.idleUntil("developer options") { AppRun.currentDestination(activity) == R.id.developerOptionsFragment }
    }

    /**
     * Runs the query on a separate thread and blocks until it returns. orEmpty counts a null
     * result as no events.
     */
    private fun storedEvents() =
        Executors.newSingleThreadExecutor().submit<List<Any>> { database.eventsDao().getAllEvents().orEmpty() }.get()

    /**
     * The cast fails the test if the menu's background is not a plain colour.
     */
    private fun menuColor(activity: MainActivity) =
        (activity.findViewById<MenuView>(R.id.menuView).background as ColorDrawable).color

    @Test
    fun theHttpLogSwitchTurnsChuckersNotificationOnAndOffThroughAppConfig() {
        val activity = openDeveloperOptions()
        val switch = activity.findViewById<CompoundButton>(R.id.btnExportHttpLogs)
        // Both the switch and the config start off.
        assertFalse(switch.isChecked)
        assertFalse(appConfig.appConfigData.canShowChuckerNotification())

        switch.performClick()
        assertTrue(appConfig.appConfigData.canShowChuckerNotification())
        // Turning it on also stores a chuckerVisibleSince value in the app config preferences
        // (mode 0).
        assertTrue(application.getSharedPreferences("securePrefsAppConfig", 0).getString("chuckerVisibleSince", null) != null)
        // Leaving and returning rebuilds the page, so the switch is looked up again and must show
        // the stored state.
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.waitForText(activity, application.getString(R.string.label_developer_options))
        Screen.tap(activity.window.decorView, application.getString(R.string.label_developer_options))
        AppRun.idleUntil("developer options again") { AppRun.currentDestination(activity) == R.id.developerOptionsFragment }
        val shown = activity.findViewById<CompoundButton>(R.id.btnExportHttpLogs)
        assertTrue(shown.isChecked)

        shown.performClick()
        // A second click turns the flag back off.
        assertFalse(appConfig.appConfigData.canShowChuckerNotification())
    }

    @Test
    fun resetAllDataClearsTheDatabaseAndRestartsTheApp() {
        val activity = openDeveloperOptions()
        // The launch has filled the database, so the reset has something to clear.
        assertTrue(storedEvents().isNotEmpty())

        Screen.click(activity.findViewById<View>(R.id.btnResetAllData))

        lateinit var restart: Intent
        AppRun.idleUntil("the restart") {
            // The restart is started from the application, so the application's shadow is polled
            // until an intent appears.
            shadowOf(application).nextStartedActivity?.also { restart = it } != null
        }
        assertEquals(ProcessPhoenix::class.java.name, restart.component?.className)
        // ProcessPhoenix carries the intents to start after the restart in this extra; exactly one
        // must target MainActivity.
        val next = restart.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(storedEvents().isEmpty())
    }

    @Test
    fun theEnvironmentSwitchChangesAppConfigsEnvironmentBaseUrlAndTheMenuColour() {
        val activity = openDeveloperOptions()
        // Production shows a white menu bar.
        assertEquals(application.getColor(R.color.white), menuColor(activity))
        val spinner = activity.findViewById<Spinner>(R.id.spinnerEnvironment)
        // The spinner's items are the environment names, so the selection is compared with the
        // enum's name.
        assertEquals(AppEnvironment.PRODUCTION.name, spinner.selectedItem)

        // The enum ordinal is used as the spinner position, so this relies on the entries
        // following enum order.
        spinner.setSelection(AppEnvironment.DEVELOPMENT.ordinal)
        Screen.click(activity.findViewById<View>(R.id.btnApplyEnvironment))

        assertEquals(AppEnvironment.DEVELOPMENT, appConfig.appConfigData.appEnvironment)
        // Development maps to /dev/api/ under the stub server's base URL.
        assertEquals("${server.baseUrl}/dev/api/", appConfig.baseApiUrl)
        assertEquals(AppEnvironment.DEVELOPMENT.name,
            application.getSharedPreferences("securePrefsAppConfig", 0).getString("appEnvironment", null))
        // The colour is read from a newly launched activity, which draws the menu for the new
        // environment.
        assertEquals(application.getColor(R.color.nightShadz), menuColor(Screen.launchMainActivity()))

        spinner.setSelection(AppEnvironment.INTEGRATION.ordinal)
        Screen.click(activity.findViewById<View>(R.id.btnApplyEnvironment))
        // Integration maps to /int/api/ and its own colour.
        assertEquals("${server.baseUrl}/int/api/", appConfig.baseApiUrl)
        assertEquals(application.getColor(R.color.creamCan), menuColor(Screen.launchMainActivity()))
    }
}
