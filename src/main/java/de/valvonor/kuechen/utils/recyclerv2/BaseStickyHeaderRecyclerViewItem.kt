/*
 * Items of this type count as sticky headers in BaseStickyHeadersRecyclerViewAdapter.
 */
package de.valvonor.kuechen.utils.recyclerv2

abstract class BaseStickyHeaderRecyclerViewItem<DataX>(data: DataX) : BaseRecyclerViewItem<DataX>(data)
