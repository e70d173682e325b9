/*
 * Editable note row with an EditText prefilled from NoteData, under a header whose color shows
 * whether the validator accepts the current text. Every edit goes to afterNoteTextChange and
 * recolors the header. onNoteTextChange gets the text only when the field loses focus and its text
 * differs from data.content, and that also hides the keyboard. Because holders are recycled,
 * bindData detaches the listeners before setting text and attaches them again afterwards.
 */
package de.valvonor.kuechen.modules.activeorder.signature.items

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.RvItemServiceProtocolNoteBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemSignatureActiveOrderNote(
    contact: NoteData
) : BaseRecyclerViewItem<NoteData>(contact) {
    override fun getLayoutId(): Int =
        R.layout.rv_item_service_protocol_note

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<NoteData, *> {
        return RecordServiceNoteVH(view)
    }

    inner class RecordServiceNoteVH(view: View) :
        BaseRecyclerViewHolder<NoteData, RvItemServiceProtocolNoteBinding>(
            view,
            RvItemServiceProtocolNoteBinding::bind
        ) {

        /**
         * Resolved once per holder and reused on every bind and keystroke.
         */
        val normalColor = getColor(R.color.primary500)
        val errorColor = getColor(R.color.error)

        override fun bindData(data: NoteData) {
            binding.etNote.apply {
                // Removing both listeners first keeps the programmatic setText below from firing
                // afterNoteTextChange or the focus callback as if the user had typed.
                onFocusChangeListener = null
                removeTextChangedListener(textWatcher)
                setText(data.content)
                // Places the cursor after the last character of the loaded note.
                setSelection(data.content.length)
                addTextChangedListener(textWatcher)
                setOnFocusChangeListener { view, hasFocus ->
                    if (!hasFocus && data.content != text.toString()) {
                        data.onNoteTextChange(text.toString())
                        view?.let { v ->
                            v.context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
                                ?.hideSoftInputFromWindow(v.windowToken, 0)
                        }
                    }
                }
            }
            binding.tvSectionHeader.apply {
                text = data.headerName
                // Colors the header from the text just loaded, so a recycled row does not keep the
                // previous item's color.
                if (data.validator?.validate(binding.etNote.text.toString()) == true) {
                    setTextColor(normalColor)
                } else {
                    setTextColor(errorColor)
                }
            }
        }

        /**
         * Declared as a property so that one instance exists per holder, which lets bindData
         * remove exactly the watcher it added earlier.
         */
        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing to do
            }

            // Reads the holder's current data when called, so it reports to whichever note is
            // bound; with no validator the header color stays as bindData set it.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                data?.afterNoteTextChange?.invoke(text)
                val validator = data?.validator ?: return
                if (!validator.validate(text)) {
                    binding.tvSectionHeader.setTextColor(errorColor)
                } else {
                    binding.tvSectionHeader.setTextColor(normalColor)
                }
            }
        }

        /**
         * Wraps the note onto up to five visible lines instead of one horizontally scrolling line.
         */
        init {
            binding.etNote.apply {
                setHorizontallyScrolling(false)
                maxLines = 5
            }
        }
    }


}
