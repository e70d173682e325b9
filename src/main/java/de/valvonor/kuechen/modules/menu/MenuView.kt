/*
 * Hosts a row of MenuViewItem children built from a list of MenuItem entries. A click on any child
 * is reported through menuItemSelector, and the view does not highlight anything on its own. The
 * caller decides, then calls select, which tells every child which entry is current so each one
 * recolours itself. togglePausedIcon works the same way, but only the HOME child acts on it.
 */
package de.valvonor.kuechen.modules.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import de.valvonor.kuechen.databinding.ViewMenuBinding

class MenuView : LinearLayout {

    lateinit var binding: ViewMenuBinding

    private var selectedMenuItem: MenuItem? = null

    /**
     * Receives the clicked entry. Selection only changes if the receiver goes on to call select.
     */
    var menuItemSelector: ((MenuItem) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setupMenu(menuItems: List<MenuItem>) {
        // Clearing first means a second call replaces the items instead of appending a duplicate
        // row.
        binding.menuViewContainer.removeAllViews()

        if (menuItems.isEmpty()) {
            return
        }

        menuItems.forEach { menuItem ->
            addMenuItem(menuItem)
        }
    }

    fun select(menuItem: MenuItem) {
        with(binding.menuViewContainer) {
            // Each child compares the given entry with its own, so one call highlights the match
            // and resets all the others.
            repeat(childCount) { index ->
                val child = getChildAt(index)
                if (child is MenuViewItem) {
                    child.setSelectedState(menuItem)
                }
            }
        }
        selectedMenuItem = menuItem
    }

    fun togglePausedIcon(show: Boolean) {
        with(binding.menuViewContainer) {
            repeat(childCount) { index ->
                val child = getChildAt(index)
                if (child is MenuViewItem) {
                    if (child.menuItem == MenuItem.HOME) {
                        child.togglePausedIcon(show)
                    }
                }
            }
        }
    }

    /**
     * The item is added to the container before setup fills in its label and icon.
     */
    private fun addMenuItem(menuItem: MenuItem) {
        val menuItemView = MenuViewItem(context)

        // Zero width with weight 1 splits the available width evenly between the items when they
        // sit in a horizontal weighted layout.
        val lp = menuItemView.layoutParams as? LayoutParams ?: LayoutParams(
            0,
            FrameLayout.LayoutParams.MATCH_PARENT,
            1f
        )
        menuItemView.layoutParams = lp
        binding.menuViewContainer.addView(menuItemView)

        menuItemView.setup(menuItem)

        menuItemView.setOnClickListener {
            // Falls back to HOME if the click source is somehow not a MenuViewItem.
            val mi = (it as? MenuViewItem)?.menuItem ?: MenuItem.HOME
            menuItemSelector?.invoke(mi)
        }
    }
}
