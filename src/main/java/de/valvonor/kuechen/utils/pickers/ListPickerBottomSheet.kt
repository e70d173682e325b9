/*
 * Shows a list of strings in a bottom sheet and reports which one was tapped by its position in
 * that list. newInstance stores the texts in the arguments bundle. onViewCreated reads them back
 * and builds one row per text that carries its index. Each row's click goes through onItemClick.
 * The listener lives only in a field, so it has to be set on the instance after creating it.
 */
package de.valvonor.kuechen.utils.pickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.BottomSheetListPickerBinding
import de.valvonor.kuechen.databinding.RvItemSimpleTextBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

/**
 * A bottom sheet listing texts; a tap on a row reports its index to the listener set with
 * setOnItemClick.
 */
class ListPickerBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val EXTRA_ITEMS = "extra_items"

        fun newInstance(items: List<String>): ListPickerBottomSheet = ListPickerBottomSheet().apply {
            // The texts are copied into an ArrayList, which is the type the bundle stores;
            // arguments outlive a recreation of the fragment.
            arguments = Bundle().apply { putStringArrayList(EXTRA_ITEMS, ArrayList(items)) }
        }
    }

    /**
     * Null until setOnItemClick is called; a tap before that does nothing.
     */
    private var onItemClick: ((index: Int) -> Unit)? = null
    private val adapter = BaseListAdapter()

    fun setOnItemClick(onItemClick: (index: Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_list_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BottomSheetListPickerBinding.bind(view)
        binding.rvPicker.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPicker.adapter = adapter
        // Missing arguments give an empty list, so the sheet shows no rows.
        val items = arguments?.getStringArrayList(EXTRA_ITEMS).orEmpty()
        // The row lambda reads onItemClick at tap time, not when the rows are built, so a listener
        // set after the view exists still gets the taps.
        adapter.submitNewList(items.mapIndexed { index, text -> RVItemPickerText(PickerText(index, text)) { onItemClick?.invoke(it) } })
    }

    /**
     * As a data class, rows with equal index and text compare equal in the adapter's diffing.
     */
    data class PickerText(val index: Int, val text: String)

    class RVItemPickerText(data: PickerText, private val onClick: (index: Int) -> Unit) : BaseRecyclerViewItem<PickerText>(data) {

        override fun getLayoutId(): Int = R.layout.rv_item_simple_text

        override fun getViewHolder(view: View): BaseRecyclerViewHolder<PickerText, *> = ViewHolder(view)

        inner class ViewHolder(view: View) : BaseRecyclerViewHolder<PickerText, RvItemSimpleTextBinding>(view, RvItemSimpleTextBinding::bind) {
            override fun bindData(data: PickerText) {
                binding.tvTextContent.text = data.text
                // The click listener is set again on every bind, so a recycled row reports the
                // index of the text it now shows.
                itemView.setOnClickListener { onClick(data.index) }
            }
        }
    }
}
