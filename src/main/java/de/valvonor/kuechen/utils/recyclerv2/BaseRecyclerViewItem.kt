/*
 * Wraps one row's data and acts as its own holder creator, so the adapter uses the first item of
 * each class to create holders for all items of that class. create inflates getLayoutId() into the
 * parent without attaching it, with an inflater cloned in the app theme, then wraps the view with
 * getViewHolder.
 */
package de.valvonor.kuechen.utils.recyclerv2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import de.valvonor.kuechen.R

abstract class BaseRecyclerViewItem<DataX>(val data: DataX) : BaseRecyclerViewHolderCreator<DataX> {
    val viewHolderId: String = javaClass.name

    val creator: BaseRecyclerViewHolderCreator<DataX>
        get() = this

    override fun create(parent: ViewGroup, inflater: LayoutInflater): BaseRecyclerViewHolder<DataX, *> {
        val view = inflater.cloneInContext(ContextThemeWrapper(parent.context, R.style.AppTheme)).inflate(getLayoutId(), parent, false)
        return getViewHolder(view)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewHolder(view: View): BaseRecyclerViewHolder<DataX, *>
}
