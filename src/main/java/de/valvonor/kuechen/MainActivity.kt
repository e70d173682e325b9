/*
 * Hosts the app's navigation host fragment and keeps the shared chrome (toolbar, bottom menu view,
 * back icon and shadow view) in step with the current navigation destination. onCreate inflates
 * the binding, then wires each piece in order: environment colour, nav controller, observers,
 * menu, action bar and back button, and finally asks the view model to load the active task. Every
 * destination change runs four handlers that pick the selected menu item and the visibility of the
 * menu, back icon and toolbar. The activity also observes view-model LiveData for sync state and
 * errors, a repository flow of paused tasks, and a global logout observable that restarts
 * navigation.
 */
package de.valvonor.kuechen

import android.os.Bundle
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import de.valvonor.kuechen.base.BaseActivity
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.LogoutReason
import de.valvonor.kuechen.core.common.AppConfigData
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.toplevelfun.logd
import de.valvonor.kuechen.databinding.ActivityMainBinding
import de.valvonor.kuechen.modules.menu.MenuItem as MenuBarItem
import de.valvonor.kuechen.utils.extensions.navigate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Our main Activity. It serves as the single-activity context to hold
 * all our Fragments (views).
 */
class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other setup step reads it; it is public so callers outside
     * the class can reach the views.
     */
    lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Holds the last error snackbar so a new one is only created when none is showing.
     */
    private var snackbar: Snackbar? = null
    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: MainActivityVM by viewModel()

    // .....................................................................
    //
    //      LIFE CYCLE METHODS.
    //
    // .....................................................................
    //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupEnvironmentUI()
        // Must run before setupMenuView and the action-bar setup, which both read the lateinit
        // navController and would throw if it were still unassigned.
        setupNavigationController()
        subscribeToLogoutLD()
        subscribeToSyncStates()
        setupMenuView()
        // The toolbar is installed as the support action bar first, because the next call binds
        // destination labels and the up arrow to that action bar.
        setSupportActionBar(binding.toolbar)
        // appBarConfiguration is initialised when the activity is constructed, so it is ready here
        // even though it is declared at the end of the class.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        setupBackButton()
        subscribeToPausedTasksLD()
        subscribeToAppErrors()
        // Called last, after every observer is registered, so state it triggers is observed.
        viewModel.loadActiveTask()
    }

    /**
     * Updates the menubar background according to the running environment:
     * - white: production
     * - creamCan: integration
     * - nightShadz: development
     */
    private fun setupEnvironmentUI() {
        val menuView = binding.menuView
        // The when has no else branch, so a new environment value will not compile until a colour
        // is mapped for it.
        val color = when(viewModel.appConfig.appConfigData.appEnvironment){
            AppConfigData.AppEnvironment.PRODUCTION -> R.color.white
            AppConfigData.AppEnvironment.INTEGRATION -> R.color.creamCan
            AppConfigData.AppEnvironment.DEVELOPMENT -> R.color.nightShadz
        }
        menuView.setBackgroundColor(getColor(color))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The action-bar up arrow goes through onBackPressed instead of navigateUp, so it
            // behaves the same as the system back button; other item ids go to super.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Sets top bar's title.
     * @param[title] IN the title text to be set.
     */
    fun setToolbarTitle(title: String?) {
        // A null title clears the toolbar text.
        binding.toolbar.title = title ?: ""
    }

    /**
     * Hides/shows Toolbar.
     */
    fun hideToolbar() {
        binding.toolbar.visibility = GONE
    }

    fun showToolbar() {
        binding.toolbar.visibility = VISIBLE
    }

    // .....................................................................
    //
    //      SUBSCRIBE METHODS.
    //
    // .....................................................................
    //
    private fun subscribeToSyncStates() {
        // The sync state is only logged; no UI reacts to it.
        viewModel.syncingStateLD.observe(this) {
            logd("SYNCING STATE: $it")
        }
    }

    private fun subscribeToLogoutLD() {
        // Each event's reason is read through contentIfNotConsumed, and a null result is skipped;
        // both user logout and expired tokens take the same global restart action, and any other
        // reason does nothing.
        CoreAppController.instance.logoutObservable.observe(this) { event ->
            event.contentIfNotConsumed?.let { reason ->
                when(reason){
                    LogoutReason.USER_TRIGGERED -> {
                        navController.navigate(NavGraphDirections.actionGlobalRestart())
                    }
                    LogoutReason.EXPIRED_TOKENS -> {
                        navController.navigate(NavGraphDirections.actionGlobalRestart())
                    }
                    else -> {}
                }
            }
        }
    }

    private fun subscribeToPausedTasksLD(){
        // The coroutine is bound to the activity lifecycle scope and is cancelled with it;
        // collectLatest cancels an unfinished block when a newer list arrives.
        lifecycle.coroutineScope.launch{
            TaskRepository.pausedTasks
                .collectLatest {tasks ->
                    if(tasks.isNotEmpty()){
                        // For example, one paused task shows the paused icon and an empty list
                        // hides it.
                        binding.menuView.togglePausedIcon(true)
                    } else{
                        binding.menuView.togglePausedIcon(false)
                    }

                }
        }
    }

    private fun subscribeToAppErrors() {
        viewModel.errorLD.observe(this) {
            it?.let {errorEvent ->
                errorEvent.contentIfNotConsumed?.let { errorMsg ->
                    if(snackbar?.isShown == false || snackbar == null){
                        // LENGTH_INDEFINITE keeps the message up until it is dismissed, and a null
                        // message shows as empty text.
                        snackbar = Snackbar.make(binding.root, errorMsg.errorMessage ?: "", Snackbar.LENGTH_INDEFINITE)
                        // The action body is empty; the close button only dismisses the snackbar.
                        snackbar?.setAction(R.string.action_label_close) { }
                        snackbar?.show()
                    }
                }
            }
        }
    }

    // .....................................................................
    //
    //      NAVIGATION METHODS.
    //
    // .....................................................................
    //

    /**
     * Associates Fragments (top level views) with Fragments (menu views)
     * for proper menubar-to-screen management.
     */
    private fun setupNavigationController() {
        // The cast throws if the layout does not contain a NavHostFragment with this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        with(navController){
            // init chosen view
            val navInflater = navController.navInflater
            // The graph is inflated and set in code here, not taken from the layout.
            graph = navInflater.inflate(R.navigation.nav_graph)
            // bind navigation menus to menu apps links
            addOnDestinationChangedListener { _, destination, _ ->
                val destinationId = destination.id
                // Adding this listener also invokes it for the destination that is already
                // current, so the chrome is correct from the first screen.
                handleMenuItemSelection(destinationId)
                handleMenuViewShowing(destinationId)
                handleBackIconShowing(destinationId)
                handleToolbarShowing(destinationId)
            }
        }
    }

    /**
     * HOME is selected up front, and choosing an item navigates to that item's navDirection
     * through the navigate extension.
     */
    private fun setupMenuView(){
        binding.menuView
            .run {
                // adds all menu items.
                setupMenu(MenuBarItem.values().asList())
                // shows an initially selected item.
                select(MenuBarItem.HOME)
                // sets listener with item selection.
                menuItemSelector = { item ->
                    this@MainActivity.navigate(navController) {
                        item.navDirection
                    }
                }
            }
    }

    private fun setupBackButton(){
        binding.ivMainBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Select menuItem item according to the destinationId.
     * @param[destinationId] IN the id of the current destination.
     */
    private fun handleMenuItemSelection(destinationId: Int){
        // Detail screens map to their parent tab, for example imprintFragment selects PROFILE; any
        // unlisted destination falls back to HOME.
        val caseItem = when(destinationId){
            R.id.aboutAppFragment -> MenuBarItem.PROFILE
            R.id.activeOrderFragment -> MenuBarItem.ACTIVE_ORDER
            R.id.calendarFragment -> MenuBarItem.CALENDAR
            R.id.homeFragment -> MenuBarItem.HOME
            R.id.imprintFragment -> MenuBarItem.PROFILE
            R.id.mapFragment -> MenuBarItem.MAP
            R.id.privacyPolicyFragment -> MenuBarItem.PROFILE
            R.id.profileDetailsFragment -> MenuBarItem.PROFILE
            R.id.profileFragment -> MenuBarItem.PROFILE
            R.id.termsOfUseFragment -> MenuBarItem.PROFILE
            else -> MenuBarItem.HOME
        }
        binding.menuView.select(caseItem)
    }

    private fun handleMenuViewShowing(destinationId: Int){
        // Only the menu view is switched here; the shadow view keeps whatever state hideMenu or
        // showMenu last gave it.
        binding.menuView.visibility = when(destinationId){
            R.id.activeOrderAbortOrderFragment -> GONE
            R.id.documentPreviewFragment -> GONE
            R.id.eventDetailsFragment2 -> GONE
            R.id.eventPagerArticlesFragment -> GONE
            R.id.paymentDueFragment -> GONE
            R.id.splashFragment -> GONE
            else -> VISIBLE
        }
    }

    private fun handleBackIconShowing(destinationId: Int) {
        // The custom back icon appears only on profileDetailsFragment.
        binding.ivMainBack.visibility = when(destinationId){
            R.id.profileDetailsFragment -> VISIBLE
            else -> GONE
        }
    }

    private fun handleToolbarShowing(destinationId: Int) {
        binding.toolbar.visibility = when(destinationId){
            R.id.abortOrderBottomSheet -> GONE
            R.id.activeOrderEventDetailsBottomSheet -> GONE
            R.id.calendarFragment -> GONE
            R.id.eventDetailsFragment2 -> GONE
            R.id.mapFragment -> GONE
            R.id.recordServiceBottomSheet -> GONE
            R.id.splashFragment -> GONE
            R.id.imagePreviewBottomSheet -> GONE
            R.id.termsAndConditionsBottomSheet -> GONE
            // activeOrderFragment keeps the toolbar's current visibility, so arriving from
            // mapFragment, where it was set to GONE, leaves it hidden, while arriving from
            // homeFragment leaves it visible.
            R.id.activeOrderFragment -> if (binding.toolbar.visibility == VISIBLE) VISIBLE else GONE
            R.id.qualityProtocolBottomSheet -> GONE
            else -> VISIBLE
        }
    }

    /**
     * The next destination change can show menuView again through handleMenuViewShowing while
     * vNoEventShadow stays hidden.
     */
    fun hideMenu(){
        binding.menuView.visibility = GONE
        binding.vNoEventShadow.visibility = GONE
    }

    fun showMenu(){
        binding.menuView.visibility = VISIBLE
        binding.vNoEventShadow.visibility = VISIBLE
    }

    // .....................................................................
    //
    //      SUPPORT METHODS.
    //
    // .....................................................................
    //

    private val appBarConfiguration = AppBarConfiguration
        .Builder(
            setOf(
                R.id.homeFragment,
                R.id.calendarFragment,
                R.id.mapFragment,
                R.id.activeOrderFragment,
                R.id.profileFragment
            )
        )
        .setOpenableLayout(null)
        .setFallbackOnNavigateUpListener {
            // These five destinations count as top level, so they show no up arrow; returning
            // false from the fallback reports that navigating up above the graph was not handled,
            // and the null openable layout means no drawer is attached.
            false
        }
        .build()
}
