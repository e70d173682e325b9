/*
 * Wraps each image's data in its own recycler item, keeping input order, and returns them as a
 * mutable list; empty input gives an empty list.
 */
package de.valvonor.kuechen.utils.views.takeimages

import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object TakeImagesRVItemsFactory {
    fun createLayout(images: List<SingleImageData>): MutableList<BaseRecyclerViewItem<*>> {
        val items = mutableListOf<BaseRecyclerViewItem<*>>()

        images.forEach {
            items.add(RvItemTakeSingleImage(it))
        }

        return items
    }
}
