/*
 * Defines the fixed set of menu entries, each pairing an icon, a label string and a global
 * navigation action, plus an optional alternate icon for the selected state. MenuView builds one
 * MenuViewItem per entry it is given, and MenuViewItem reads these resources when it is set up and
 * whenever it redraws its selection.
 */
package de.valvonor.kuechen.modules.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R

enum class MenuItem(
    @DrawableRes val imageRes: Int,
    @StringRes val title: Int,
    val navDirection: NavDirections,
    @DrawableRes val selectedImageRes: Int = -1
) {
    HOME(
        imageRes = R.drawable.vd_home,
        title = R.string.global_navigation_label_home,
        navDirection = NavGraphDirections.actionGlobalHomeFragment()
    ),
    CALENDAR(
        imageRes = R.drawable.vd_calendar,
        title = R.string.global_navigation_label_calendar,
        navDirection = NavGraphDirections.actionGlobalCalendarFragment()
    ),
    /**
     * Passes null as the map action's single argument, so this entry opens the map without a
     * preset value.
     */
    MAP(
        imageRes = R.drawable.vd_map,
        title = R.string.global_navigation_label_map,
        navDirection = NavGraphDirections.actionGlobalMapFragment(null)
    ),
    ACTIVE_ORDER(
        imageRes = R.drawable.vd_active_order,
        selectedImageRes = R.drawable.vd_active_order_selected,
        title = R.string.global_navigation_label_active_order,
        navDirection = NavGraphDirections.actionGlobalActiveOrderFragment()
    ),
    PROFILE(
        imageRes = R.drawable.vd_profile,
        title = R.string.global_navigation_label_profile,
        navDirection = NavGraphDirections.actionGlobalProfileFragment()
    )
}
