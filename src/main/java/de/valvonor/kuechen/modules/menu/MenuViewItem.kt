/*
 * Draws one menu entry as an icon plus a label, bound to a single MenuItem. setup loads the
 * entry's text and icon. setSelectedState is called with whichever entry is current and tints this
 * item as selected only when that entry matches its own. Until setup runs, the item acts as HOME
 * and is already coloured by the constructor.
 */
package de.valvonor.kuechen.modules.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.databinding.ViewMenuItemBinding
import de.valvonor.kuechen.utils.extensions.tint

class MenuViewItem : FrameLayout {

    lateinit var binding: ViewMenuItemBinding

    lateinit var menuItem: MenuItem

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewMenuItemBinding.inflate(LayoutInflater.from(context), this, true)
        // The default entry lets setSelectedState run before setup assigns the real one.
        menuItem = MenuItem.HOME
        setSelectedState(menuItem)
    }

    fun setup(menuItem: MenuItem) {
        this.menuItem = menuItem

        binding.menuItemTv.setText(getString(menuItem.title))
        binding.menuItemIv.setImageResource(menuItem.imageRes)
    }

    fun setSelectedState(menuItem: MenuItem) {
        val isSelected = menuItem == this.menuItem

        val imageTintColorRes =
            if (isSelected) R.color.menu_image_tint_color_selected else R.color.menu_image_tint_color
        val textColorRes = if (isSelected) R.color.menu_text_color_selected else R.color.menu_text_color

        // Only ACTIVE_ORDER changes its icon on selection. Every other entry keeps one icon and
        // changes only its tint and text colour.
        if (this.menuItem == MenuItem.ACTIVE_ORDER) {
            if (isSelected) {
                binding.menuItemIv.setImageResource(this.menuItem.selectedImageRes)
            } else {
                binding.menuItemIv.setImageResource(this.menuItem.imageRes)
            }
        }

        binding.menuItemIv.tint(getColor(imageTintColorRes))
        binding.menuItemTv.setTextColor(getColor(textColorRes))
    }

    /**
     * The plain home icon is restored first, so passing false undoes a paused icon shown earlier.
     * It replaces the icon whatever entry this item holds, and MenuView calls it only for HOME.
     */
    fun togglePausedIcon(show: Boolean) {
        binding.menuItemIv.setImageResource(R.drawable.vd_home)
        if (show) {
            binding.menuItemIv.setImageResource(R.drawable.vd_home_paused)
        }
    }
}
