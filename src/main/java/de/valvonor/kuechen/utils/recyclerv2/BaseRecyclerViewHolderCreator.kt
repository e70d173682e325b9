/*
 * Factory the adapter calls from onCreateViewHolder to build a holder for a parent.
 */
package de.valvonor.kuechen.utils.recyclerv2

import android.view.LayoutInflater
import android.view.ViewGroup

interface BaseRecyclerViewHolderCreator<Data> {
    fun create(parent: ViewGroup, inflater: LayoutInflater): BaseRecyclerViewHolder<Data, *>
}
