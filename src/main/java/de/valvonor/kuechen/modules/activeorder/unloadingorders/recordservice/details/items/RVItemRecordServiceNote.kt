/*
 * Shows NoteData's text in an editable field and reports each user edit through the two optional
 * callbacks that NoteData carries. The holder keeps a single watcher, which looks up data when it
 * fires, so an edit goes to the callbacks of the note that is bound at that moment.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemRecordServiceNoteBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

/**
 * Editable note of a record service: every edit goes to onNoteTextChange and afterNoteTextChange.
 */
class RVItemRecordServiceNote(contact: NoteData) : BaseRecyclerViewItem<NoteData>(contact) {

    override fun getLayoutId() = R.layout.rv_item_record_service_note

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<NoteData, *> = RecordServiceNoteVH(view)

    inner class RecordServiceNoteVH(view: View) :
        BaseRecyclerViewHolder<NoteData, RvItemRecordServiceNoteBinding>(view, RvItemRecordServiceNoteBinding::bind) {

        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Both callbacks get the whole text after each change, onNoteTextChange first; a null
            // callback is skipped.
            override fun afterTextChanged(s: Editable?) {
                data?.onNoteTextChange?.invoke(s.toString())
                data?.afterNoteTextChange?.invoke(s.toString())
            }
        }

        override fun bindData(data: NoteData) {
            with(binding.etNote) {
                // The watcher is detached while the stored note is loaded, so loading is not reported as an edit.
                removeTextChangedListener(textWatcher)
                setText(data.content)
                // The cursor is put after the loaded text; a null content puts it at 0.
                setSelection(data.content?.length ?: 0)
                addTextChangedListener(textWatcher)
            }
        }
    }
}
