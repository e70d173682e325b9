/*
 * Shows a NoteData as an editable note row. Every edit goes through the holder's one text watcher
 * to afterNoteTextChange. onNoteTextChange is called only when the field loses focus and its text
 * differs from data.content. bindData detaches both listeners before it loads the content, so its
 * own setText reports nothing.
 */
package de.valvonor.kuechen.modules.activeorder.serviceprotocol.items

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemServiceProtocolNoteBinding
import de.valvonor.kuechen.modules.activeorder.signature.items.NoteData
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemServiceProtocolNote(contact: NoteData) : BaseRecyclerViewItem<NoteData>(contact) {

  override fun getViewHolder(view: View): BaseRecyclerViewHolder<NoteData, *> = RecordServiceNoteVH(view)

  override fun getLayoutId(): Int =
    R.layout.rv_item_service_protocol_note

  inner class RecordServiceNoteVH(view: View) :
      BaseRecyclerViewHolder<NoteData, RvItemServiceProtocolNoteBinding>(view, RvItemServiceProtocolNoteBinding::bind) {

    init {
      binding.etNote.apply {
        // With horizontal scrolling off the text wraps, and maxLines limits the field to five
        // visible lines.
        setHorizontallyScrolling(false)
        maxLines = 5
      }
      binding.tvSectionHeader.visibility = View.GONE
    }

    private val textWatcher = object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // The watcher reads the holder's data property when the text changes, so after a rebind it
        // reports to the newly bound item; if data is null, the change is dropped.
        data?.afterNoteTextChange?.invoke(s.toString())
      }

      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }

    override fun bindData(data: NoteData) {
      with(binding) {
        etNote.onFocusChangeListener = null
        etNote.removeTextChangedListener(textWatcher)
        etNote.setText(data.content)
        // This puts the cursor after the last character: for content "abc" the selection is at
        // index 3.
        etNote.setSelection(data.content.length)
        etNote.addTextChangedListener(textWatcher)
        // Commit a changed note when the field loses focus and close the keyboard
        etNote.setOnFocusChangeListener { view, hasFocus ->
          if (!hasFocus) {
            // The content captured at bind time is the baseline, so leaving the field without
            // changing the note calls nothing and leaves the keyboard as it is.
            if (data.content != etNote.text.toString()) {
              data.onNoteTextChange.invoke(etNote.text.toString())
              view?.let { v -> v.context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }?.hideSoftInputFromWindow(v.windowToken, 0) }
            }
          }
        }
      }
    }
  }
}
