package de.valvonor.kuechen.activeorder

import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.questionnaire.AnsweredQuestion
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.QualityProtocolViewModel
import de.valvonor.kuechen.modules.home.HomeFragmentDirections
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Drives the active order as a user does: from home to an event's details, the start button there,
 * then Next through the steps, doing what each step asks before its Next is enabled.
 */
object ActiveOrderRun {
    /** The seed's delivery of today (Liefertermin, order A-240101, positions of OK-9001). */
    const val DELIVERY_EVENT = "ev-1001"

    /** A fresh server with the seed's data on the same port (the app's settings keep pointing at it). */
    fun restartServer(server: StubServer): StubServer {
        val port = java.net.URI(server.baseUrl).port
        server.stop()
        return StubServer.start(port)
    }

    /** The machine here is shared: give the app's background work time. */
    fun idle(what: String, condition: () -> Boolean) = AppRun.idleUntil(what, 180_000, condition)

    /** The app's start through splash and sign-in to home with its events. */
    fun reachHome(activity: MainActivity) = idle("home with upcoming events") {
        AppRun.currentDestination(activity) == R.id.homeFragment &&
            ((activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents)?.adapter?.itemCount) ?: 0) > 0
    }

    /** Room refuses the main thread: reads for the checks run on another. */
    fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().let { executor ->
        try { executor.submit(java.util.concurrent.Callable(block)).get() } finally { executor.shutdown() }
    }

    inline fun <reified T : Any> koin(): T = org.koin.core.context.GlobalContext.get().get()

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController

    fun viewModel(activity: MainActivity): ActiveOrderViewModel = activity.getViewModel()

    fun qualityProtocolViewModel(activity: MainActivity): QualityProtocolViewModel = activity.getViewModel()

    fun task(): GraphTask? = TaskRepository.activeGraphTask.value

    fun step(): ActiveOrderStep = ActiveOrderStep.getActiveOrderStep(task()?.activeOrderStep)

    /** The first view with this id that is shown on the screen (not on a page beside it), or null. */
    fun <T : View> shown(activity: MainActivity, id: Int): T? = roots(activity).firstNotNullOfOrNull { shownIn<T>(activity, it, id) }

    /** The windows on the screen: the bottom sheets and dialogs shown by fragments on top, then the activity's. */
    fun roots(activity: MainActivity): List<View> {
        fun dialogs(manager: androidx.fragment.app.FragmentManager): List<View> = manager.fragments.flatMap { fragment ->
            dialogs(fragment.childFragmentManager) +
                listOfNotNull((fragment as? androidx.fragment.app.DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView)
        }
        return dialogs(activity.supportFragmentManager) + activity.window.decorView
    }

    /** The texts of every shown window, top first. */
    fun texts(activity: MainActivity): List<String> {
        AppRun.screenTexts(activity)
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is android.widget.TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        roots(activity).forEach { root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(activity.window.decorView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(activity.window.decorView.height, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            collect(root)
        }
        return texts
    }

    /** Every shown view with this id, in every window. */
    fun allShown(activity: MainActivity, id: Int): List<View> {
        texts(activity)
        val found = mutableListOf<View>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view.id == id) found += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        roots(activity).forEach { collect(it) }
        return found
    }

    /** Taps the shown text view with exactly this text. */
    fun clickText(activity: MainActivity, text: String) {
        texts(activity)
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is android.widget.TextView && view.text.toString() == text) return view
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it))?.let { found -> return found } }
            return null
        }
        val view = roots(activity).firstNotNullOfOrNull { find(it) }
        check(view != null) { "no \"$text\" shown: ${texts(activity)}" }
        view.performClick()
    }

    fun <T : View> shownIn(activity: MainActivity, root: View, id: Int): T? {
        fun find(view: View): View? {
            if (!view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect())) return null
            if (view.id == id) return view
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it))?.let { found -> return found } }
            return null
        }
        AppRun.screenTexts(activity) // lays the window out
        @Suppress("UNCHECKED_CAST")
        return find(root) as T?
    }

    /** The shown rows of a shown list, laid out. */
    fun rows(activity: MainActivity, listId: Int): List<View> {
        val list = shown<RecyclerView>(activity, listId) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Takes a photo in a TakeImagesView as the camera does: a tap on its empty slot starts the
     * camera for a file, the picture is written there and the camera answers OK.
     */
    fun takePhoto(activity: MainActivity, takeImagesView: View) {
        // FileProvider keeps its paths per authority for the process; each test's app has other dirs
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        val before = shadowOf(activity).nextStartedActivityForResult
        check(before == null) { "a camera is already open" }
        val slots = (takeImagesView as ViewGroup).getChildAt(0) as RecyclerView
        // the slots follow a taken photo on the main thread after it is kept: wait for the empty one
        idle("an empty photo slot") {
            AppRun.screenTexts(activity)
            val items = (slots.adapter as de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter).currentList
            slots.childCount == items.size &&
                (items.lastOrNull()?.data as? de.valvonor.kuechen.utils.views.takeimages.SingleImageData)?.imagePath == null
        }
        slots.getChildAt(slots.childCount - 1).findViewById<View>(R.id.ivImage).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        val uri = camera.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        java.io.File(activity.filesDir, uri.lastPathSegment!!).outputStream().use {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null)
    }

    fun click(activity: MainActivity, id: Int) {
        val view: View? = shown(activity, id)
        check(view != null) { "no view ${activity.resources.getResourceEntryName(id)} shown: ${AppRun.screenTexts(activity)}" }
        // the app's ThrottleOnClickListener counts real time, which the looper's clock doesn't move
        Thread.sleep(1_100)
        view.performClick()
    }

    /** Opens the event's details from home, as a tap on it in the list does. */
    fun openEventDetails(activity: MainActivity, eventId: String) {
        navController(activity).navigate(HomeFragmentDirections.actionHomeFragmentToEventDetailsFragment2(eventId, null))
        idle("the start button on the details of $eventId") {
            shown<android.widget.TextView>(activity, R.id.btnStatusAction)?.text == activity.getString(R.string.button_label_order_start)
        }
    }

    /** From home: the event's details, its start button, until the order runs with its Planner task. */
    fun startOrder(activity: MainActivity, eventId: String = DELIVERY_EVENT) {
        val moves = mutableListOf<String>()
        navController(activity).addOnDestinationChangedListener { _, destination, _ ->
            moves += "${destination.label ?: destination.id} from " + Throwable().stackTrace.drop(2).take(25)
                .filter { it.className.startsWith("de.valvonor") || it.className.contains("Navigation") }.joinToString(" < ")
        }
        openEventDetails(activity, eventId)
        click(activity, R.id.btnStatusAction)
        try {
            idle("the active order of $eventId") {
                task()?.eventId == eventId && AppRun.currentDestination(activity) == R.id.activeOrderFragment &&
                    shown<View>(activity, R.id.btnNextStep) != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}: task ${task()?.eventId}, destination " +
                "${AppRun.currentDestination(activity)?.let { activity.resources.getResourceEntryName(it) }}, " +
                "content ${viewModel(activity).showContentLD.value}, screen ${AppRun.screenTexts(activity)}, moves $moves")
        }
    }

    /** A timeout inside names the task, the destination and the screen. */
    private fun onScreen(activity: MainActivity, wait: () -> Unit) = try { wait() } catch (e: AssertionError) {
        throw AssertionError("${e.message}: task ${task()?.let { "${it.eventId} ${it.activeOrderStep} ${it.taskStatus}" }}, shown step " +
            "${viewModel(activity).activeTaskLD.value?.activeOrderStep}, destination ${AppRun.currentDestination(activity)?.let { activity.resources.getResourceEntryName(it) }}, " +
            "stored ${offMain { koin<de.valvonor.kuechen.core.modules.tasks.storage.TasksDao>().getTasks() }.map { "${it.activeOrderStep} ${it.taskStatus}" }}, " +
            "screen ${AppRun.screenTexts(activity)}", e)
    }

    /** Next, once it is enabled, until the task stands on the next step. */
    fun next(activity: MainActivity) {
        val from = step()
        idle("Next enabled on $from") { shown<View>(activity, R.id.btnNextStep)?.isEnabled == true }
        val eTag = task()?.eTag
        click(activity, R.id.btnNextStep)
        onScreen(activity) { idle("the step after $from") { step().ordinal == from.ordinal + 1 && viewModel(activity).activeTaskLD.value?.activeOrderStep == step().ordinal } }
        // as a user does, wait until the Planner task has the step: the PATCH's answer rewrites the stored task
        if (step().shouldUpdatePlanner(true)) idle("the Planner task at $from + 1") { task()?.eTag != eTag }
    }

    fun back(activity: MainActivity) {
        val from = step()
        val eTag = task()?.eTag
        click(activity, R.id.btnBack)
        onScreen(activity) { idle("the step before $from") { step().ordinal == from.ordinal - 1 && viewModel(activity).activeTaskLD.value?.activeOrderStep == step().ordinal } }
        if (step().shouldUpdatePlanner(false)) idle("the Planner task at $from - 1") { task()?.eTag != eTag }
    }

    /**
     * Goes on from the current step to the given one, doing on the way what each step asks: the
     * payment-due checkbox on arrival, every position ticked on unloading, every required question
     * answered on the quality protocol, the acceptance on the service protocol.
     */
    fun driveTo(activity: MainActivity, target: ActiveOrderStep) {
        while (step().ordinal < target.ordinal) {
            when (step()) {
                ActiveOrderStep.ARRIVED_AT_THE_CUSTOMER -> {
                    idle("the payment due") { shown<View>(activity, R.id.paymentsLayout)?.let { shownIn<android.widget.TextView>(activity, it, R.id.tvContent)?.text?.isNotEmpty() } == true }
                    // the page ticks the box itself when nothing is due (its write may still be on its way)
                    shownIn<android.widget.CheckBox>(activity, shown(activity, R.id.paymentsLayout)!!, R.id.checkbox)!!.let { if (!it.isChecked) it.performClick() }
                    idle("payment due ticked") { task()?.paymentDueAvailable == true }
                }
                ActiveOrderStep.UNLOADING_ORDER -> tickAllPositions(activity)
                ActiveOrderStep.QUALITY_PROTOCOL -> answerRequiredQuestions(activity)
                ActiveOrderStep.SERVICE_PROTOCOL -> {
                    viewModel(activity).onAcceptanceProtocolChecked(true)
                    idle("acceptance kept") { task()?.acceptanceProtocolChecked == true }
                }
                else -> Unit
            }
            next(activity)
        }
    }

    fun tickAllPositions(activity: MainActivity) {
        val model = viewModel(activity)
        idle("the positions") { model.eventOrderGroupLD.value?.first?.isNotEmpty() == true && rows(activity, R.id.rvEventOrders).isNotEmpty() }
        rows(activity, R.id.rvEventOrders).forEachIndexed { index, row ->
            val box = row.findViewById<android.widget.CheckBox>(R.id.checkbox)
            if (!box.isChecked) box.performClick()
            idle("position ${index + 1} ticked") { task()?.checkedUnloadingItems.orEmpty().size > index }
        }
        idle("all positions ticked") { task()?.unloadingItemsChecked == true }
    }

    fun answerRequiredQuestions(activity: MainActivity) {
        val quality = qualityProtocolViewModel(activity)
        idle("the questionnaire") { quality.questionnaireLD.value?.isNotEmpty() == true }
        quality.questionnaireLD.value!!.filter { it.required }.forEach { question ->
            val radio = question.type?.isRadioType() == true
            quality.updateAnsweredQuestion(AnsweredQuestion(question.questionUuid!!, question.setTypeUuid,
                if (radio) 0 else null, if (radio) question.answerValueSet!!.first() else null, if (radio) null else "ok"))
        }
        idle("the answers kept in the task") { quality.questionnaireLD.value!!.filter { it.required }
            .all { question -> task()?.answeredQuestions?.any { it.questionUuid == question.questionUuid } == true } }
    }
}
