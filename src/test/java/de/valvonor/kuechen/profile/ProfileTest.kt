/*
 * Checks the profile page under Robolectric against a stub server. It covers the stored user's
 * name and role and the photo fetched from Graph. Every row must lead to its page and back, and
 * logout must pass through the splash and sign in again. The my-information page and the legal
 * texts are checked as well. Each test opens the profile the same way, and activities are closed
 * before the app stops.
 */
package de.valvonor.kuechen.profile

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.R
import de.valvonor.kuechen.modules.menu.MenuItem
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    companion object {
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
        AppRun.stopApp()
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Launches the app, reaches home, opens the profile and waits for the user's name as a sign
     * the page is filled.
     */
    private fun openProfile() = Screen.launchMainActivity().also { activity ->
        Screen.reachHome(activity)
        Screen.openMenu(activity, MenuItem.PROFILE)
        Screen.waitForText(activity, "Max Mustermann")
    }

    @Test
    fun profileShowsTheStoredUserWithTheGraphPhotoAndItsRowsLeadToTheSubPagesAndLogout() {
        val activity = openProfile()
        assertEquals(R.id.profileFragment, AppRun.currentDestination(activity))
        // Checks that the stored user's role text is shown.
        assertTrue(AppRun.screenTexts(activity).contains("Monteur"))

        // The photo arrives asynchronously; the drawable becomes a BitmapDrawable once it is
        // decoded.
        AppRun.idleUntil("the Graph photo in the profile image") {
            activity.findViewById<ImageView>(R.id.ivProfileImage)?.drawable is BitmapDrawable
        }
        // The dollar sign is escaped so the path is matched literally rather than read as a
        // template.
        assertTrue(server.requestLog.any { it.startsWith("GET /graph/v1.0/me/photo/\$value") })

        // mapOf keeps insertion order, so the rows are visited in the order listed.
        val rows = mapOf(
            R.string.profile_table_row_title_my_information to R.id.profileDetailsFragment,
            R.string.calendar_event_type_list_block_days to R.id.blockTimeFragment,
            R.string.profile_table_row_title_privacy_policy to R.id.privacyPolicyFragment,
            R.string.profile_table_row_title_terms_of_use to R.id.termsOfUseFragment,
            R.string.profile_table_row_title_imprint to R.id.imprintFragment,
            R.string.profile_table_row_title_about to R.id.aboutAppFragment,
            R.string.label_developer_options to R.id.developerOptionsFragment,
        )
        rows.forEach { (title, destination) ->
            Screen.tap(activity.window.decorView, text(title))
            AppRun.idleUntil("${text(title)} opened") { AppRun.currentDestination(activity) == destination }
            // After going back, the test waits for both the destination and the logout row, so the
            // next tap finds its row.
            activity.onBackPressedDispatcher.onBackPressed()
            AppRun.idleUntil("back on the profile") { AppRun.currentDestination(activity) == R.id.profileFragment }
            Screen.waitForText(activity, text(R.string.profile_table_row_title_logout))
        }

        // A listener records every destination from here on, so the splash is seen even if it
        // shows only briefly between polls.
        val destinations = mutableListOf<Int>()
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ -> destinations += destination.id }
        // Token requests counted before logout; a new sign-in must push the count higher.
        val signIns = server.requestLog.count { it.startsWith("POST /login/oauth2/v2.0/token") }
        Screen.tap(activity.window.decorView, text(R.string.profile_table_row_title_logout))
        Screen.confirmAlert()
        // Both must hold: the splash was reached and a new token was requested.
        AppRun.idleUntil("logged out, restarted and signed in anew") {
            R.id.splashFragment in destinations &&
                server.requestLog.count { it.startsWith("POST /login/oauth2/v2.0/token") } > signIns
        }
    }

    @Test
    fun myInformationShowsTheStoredUsersAddressPhonesAndMail() {
        val activity = openProfile()
        Screen.tap(activity.window.decorView, text(R.string.profile_table_row_title_my_information))
        Screen.waitForText(activity, MAIL)

        // The address is one text with its lines joined by newlines.
        listOf("Example Kitchens GmbH & Co. KG\nMusterstraße 1\n10115 Berlin", "Max Mustermann", "+49 30 1234001", "+49 170 5550101")
            .forEach { assertTrue(it, Screen.reveal(activity.window.decorView, it) != null) }
    }

    @Test
    fun legalPagesShowTheirTexts() {
        val activity = openProfile()
        // Each row title is paired with the first paragraph of its page.
        listOf(
            R.string.profile_table_row_title_privacy_policy to R.string.screen_privacy_policy_para_1_body,
            R.string.profile_table_row_title_terms_of_use to R.string.screen_terms_of_use_para_1_body,
            R.string.profile_table_row_title_imprint to R.string.screen_imprint_para_1_body,
        ).forEach { (row, body) ->
            Screen.tap(activity.window.decorView, text(row))
            Screen.waitForText(activity, text(body))
            activity.onBackPressedDispatcher.onBackPressed()
            // The logout row marks the return to the profile before the next row is tapped.
            Screen.waitForText(activity, text(R.string.profile_table_row_title_logout))
        }
    }
}
