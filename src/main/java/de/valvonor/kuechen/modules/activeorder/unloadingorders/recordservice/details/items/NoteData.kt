/*
 * Holds a note's text, which may be null, with two text-change callbacks.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

data class NoteData(
    val content: String?,
    val onNoteTextChange: (String) -> Unit,
    val afterNoteTextChange: (String) -> Unit
)
