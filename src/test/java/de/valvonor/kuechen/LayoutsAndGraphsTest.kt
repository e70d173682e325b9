package de.valvonor.kuechen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import de.valvonor.kuechen.databinding.BottomSheetImageActionsBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsAndGraphsTest {

    // files of the first commit that do not compile yet: their bindings and the argument types they name are absent
    private val excluded = File("build-excluded.txt").readLines().filterNot { it.startsWith("#") }.toSet()

    private fun isExcluded(className: String) = "${className.replace('.', '/')}.java" in excluded ||
        "${className.replace('.', '/')}.kt" in excluded

    // a class still to be written (no source yet) or left out of the build
    private fun isNotCompiledYet(className: String) = isExcluded(className) ||
        listOf("kt", "java").none { File("src/main/java/${className.replace('.', '/')}.$it").exists() }

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test
    fun everyLayoutInflatesThroughItsBindingAndBindFindsAllViews() {
        val activity = activity()
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)
        val layouts = R.layout::class.java.fields.map { it.name }
            .filter { File("src/main/res/layout/$it.xml").exists() }
        assertEquals(104, layouts.size)
        val bound = layouts.filter { layout ->
            val className = "de.valvonor.kuechen.databinding." +
                layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            val bindingClass = try {
                Class.forName(className)
            } catch (notCompiled: ClassNotFoundException) {
                assertTrue("$className is missing but not listed in build-excluded.txt", isExcluded(className))
                return@filter false
            }
            val binding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, activity.layoutInflater, parent, false)
            val root = bindingClass.getMethod("getRoot").invoke(binding) as View
            // bind() on the inflated root looks every view up again, by id and class
            bindingClass.getMethod("bind", View::class.java).invoke(null, root)
            true
        }
        assertTrue(bound.size >= 96)
        // IconTextView reads its styleable by index: 0 is the icon, 1 the text
        val actions = BottomSheetImageActionsBinding.inflate(activity.layoutInflater)
        assertEquals(activity.getString(R.string.action_label_image_preview), actions.itvViewImage.binding.tvContent.text.toString())
        assertTrue(actions.itvViewImage.binding.ivStartIcon.drawable != null)
    }

    @Test
    fun everyNavigationGraphInflatesWithItsDestinationsAndActions() {
        val activity = activity()
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val graphs = mapOf(
            R.navigation.nav_graph to R.id.splashFragment,
            R.navigation.map_nav_graph to R.id.eventListFragment,
            R.navigation.record_service_nav_graph to R.id.recordServiceDetailsFragment,
            R.navigation.image_preview_graph to R.id.imagePreviewFragment,
            R.navigation.quality_protocol_nav_graph to R.id.qualityProtocolGroupFragment,
            R.navigation.abort_order_graph to R.id.activeOrderAbortOrderFragment,
            R.navigation.terms_and_conditions_graph to R.id.termsAndConditionsActiveOrderFragment,
        )
        graphs.forEach { (graphId, startId) ->
            val graph = try {
                navController.navInflater.inflate(graphId)
            } catch (argumentTypeNotCompiled: RuntimeException) {
                // an argument type whose class does not compile yet (DocumentPreviewExtra, EventArticle)
                val missing = generateSequence<Throwable>(argumentTypeNotCompiled) { it.cause }
                    .filterIsInstance<ClassNotFoundException>().firstOrNull()?.message?.substringAfterLast(' ')
                assertTrue(generateSequence<Throwable>(argumentTypeNotCompiled) { it.cause }.joinToString(), missing != null && isNotCompiledYet(missing))
                return@forEach
            }
            assertEquals(startId, graph.startDestinationId)
        }
        val main = runCatching { navController.navInflater.inflate(R.navigation.nav_graph) }.getOrNull() ?: return
        // every action the Directions classes name leads somewhere, and the top-level screens MainActivity switches on exist
        listOf(R.id.action_global_homeFragment, R.id.action_global_restart, R.id.action_global_mapFragment)
            .forEach { assertTrue(main.getAction(it) != null) }
        assertEquals(R.id.homeFragment, main.findNode(R.id.splashFragment)!!.getAction(R.id.action_splashFragment_to_homeFragment)!!.destinationId)
        listOf(R.id.homeFragment, R.id.calendarFragment, R.id.mapFragment, R.id.activeOrderFragment, R.id.profileFragment)
            .forEach { assertTrue(main.findNode(it) != null) }
    }
}
