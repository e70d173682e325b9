package de.valvonor.kuechen.modules.activeorder.signature.items

import de.valvonor.kuechen.utils.validation.DataValidator

/**
 * The data/fields of a note.
 *
 * @param content the note content.
 * @param onNoteTextChange executes whenever the text changes.
 * @param afterNoteTextChange executes after the text changes.
 * @param headerName optional header name.
 * @param validator optional validator for the note content.
 */
data class NoteData(
    val content: String,
    val onNoteTextChange: (String) -> Unit,
    val afterNoteTextChange: (String) -> Unit,
    val headerName: String? = null,
    val validator: DataValidator<String>? = null,
)
