/*
 * Checks that the app's resources build: every layout file is inflated and re-bound through its
 * generated binding class, found by reflection from the file name, and two custom views are
 * checked for the attributes they read by index. Every navigation graph is inflated through a
 * NavController to check its start destination, the global actions, the top-level nodes and two
 * targeted actions. A plain AppCompatActivity with AppTheme serves as context, and Koin is stopped
 * after each test.
 */
package de.valvonor.kuechen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import de.valvonor.kuechen.databinding.BottomSheetImageActionsBinding
import de.valvonor.kuechen.databinding.FragmentScheduleCustomerServiceAppointmentBinding
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsAndGraphsTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * A bare AppCompatActivity, so no app screen runs; the theme is set before any inflation in
     * the tests.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test
    fun everyLayoutInflatesThroughItsBindingAndBindFindsAllViews() {
        val activity = activity()
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)
        // A path relative to the test's working directory; list returns null if the directory is
        // missing, and the !! then throws.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
        // The count is pinned, so adding or removing a layout fails here until the number is
        // changed.
        assertEquals(104, layouts.size)
        layouts.forEach { layout ->
            val bindingClass = Class.forName(bindingClassName(layout))
            // The static inflate(LayoutInflater, ViewGroup, boolean) is called with false: the
            // parent only supplies layout params and nothing is attached.
            val binding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, activity.layoutInflater, parent, false)
            val root = bindingClass.getMethod("getRoot").invoke(binding) as View
            // bind() on the inflated root looks every view up again, by id and class
            bindingClass.getMethod("bind", View::class.java).invoke(null, root)
        }
        // IconTextView reads its styleable by index: 0 is the icon, 1 the text
        val actions = BottomSheetImageActionsBinding.inflate(activity.layoutInflater)
        // The label comes from the attribute at index 1.
        assertEquals(activity.getString(R.string.action_label_image_preview), actions.itvViewImage.binding.tvContent.text.toString())
        assertTrue(actions.itvViewImage.binding.ivStartIcon.drawable != null)
        // SwitchTextView: index 0 makes it clickable, 1 and 2 are the off and on labels
        val appointment = FragmentScheduleCustomerServiceAppointmentBinding.inflate(activity.layoutInflater)
        val switch = appointment.switchPartnerDelivers
        assertEquals(activity.getString(R.string.label_partner_delivers_no), switch.binding.tvOff.text.toString())
        assertEquals(activity.getString(R.string.label_partner_delivers_yes), switch.binding.tvOn.text.toString())
        // The switch starts unchecked; one click on its root must check it.
        assertFalse(switch.isChecked)
        switch.binding.root.performClick()
        assertTrue(switch.isChecked)
    }

    /**
     * Each underscore part gets an upper-case first letter: bottom_sheet_image_actions gives
     * de.valvonor.kuechen.databinding.BottomSheetImageActionsBinding.
     */
    private fun bindingClassName(layout: String) = "de.valvonor.kuechen.databinding." +
        layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"

    @Test
    fun everyNavigationGraphInflatesWithItsDestinationsAndActions() {
        val activity = activity()
        // Fragment and dialog navigators are registered so graphs holding either kind of
        // destination can be inflated.
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        // Each graph paired with the start destination it must declare.
        mapOf(
            R.navigation.nav_graph to R.id.splashFragment,
            R.navigation.map_nav_graph to R.id.eventListFragment,
            R.navigation.record_service_nav_graph to R.id.recordServiceDetailsFragment,
            R.navigation.image_preview_graph to R.id.imagePreviewFragment,
            R.navigation.quality_protocol_nav_graph to R.id.qualityProtocolGroupFragment,
            R.navigation.abort_order_graph to R.id.activeOrderAbortOrderFragment,
            R.navigation.terms_and_conditions_graph to R.id.termsAndConditionsActiveOrderFragment,
        ).forEach { (graphId, startId) -> assertEquals(startId, navController.navInflater.inflate(graphId).startDestinationId) }

        val main = navController.navInflater.inflate(R.navigation.nav_graph)
        // the global actions NavGraphDirections names, and the top-level screens MainActivity switches on
        listOf(R.id.action_global_homeFragment, R.id.action_global_imagePreviewBottomSheet, R.id.action_global_activeOrderFragment,
            R.id.action_global_scheduleCustomerServiceAppointmentFragment, R.id.action_global_mapFragment,
            R.id.action_global_calendarFragment, R.id.action_global_profileFragment, R.id.action_global_restart)
            .forEach { assertTrue(main.getAction(it) != null) }
        listOf(R.id.homeFragment, R.id.calendarFragment, R.id.mapFragment, R.id.activeOrderFragment, R.id.profileFragment)
            .forEach { assertTrue(main.findNode(it) != null) }
        // The splash's own action must lead to home.
        assertEquals(R.id.homeFragment, main.findNode(R.id.splashFragment)!!.getAction(R.id.action_splashFragment_to_homeFragment)!!.destinationId)
        val map = navController.navInflater.inflate(R.navigation.map_nav_graph)
        // The map graph's global action must open the event details.
        assertEquals(R.id.eventDetailsFragment, map.getAction(R.id.action_global_eventDetails)!!.destinationId)
    }
}
