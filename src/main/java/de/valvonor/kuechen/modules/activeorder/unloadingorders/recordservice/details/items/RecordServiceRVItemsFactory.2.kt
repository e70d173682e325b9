package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle
import de.valvonor.kuechen.core.utils.toplevelfun.getString

fun RecordServiceItem.getComponentsText(): String = when {
    eventArticlesContainer?.orderPosList?.none { it.isChecked } == true -> {
        getString(R.string.table_row_label_choose_components)
    }

    else -> {
        val components = eventArticlesContainer?.orderPosList?.filter { it.isChecked }
        // A null container or list falls through to here and shows a count of 0. Exactly one
        // checked item shows its type description instead of a count.
        when (components?.size) {
            1 -> {
                components.first().articleTypeDesc ?: ""
            }
            else -> {
                getString(R.string.order_process_component_number, components?.size ?: 0)
            }
        }
    }
}
