package de.valvonor.kuechen.modules.activeorder

/**
 * Interface für On-Click-Ereignis auf den Button Event-Details
 */
interface OnEventDetailsActionListener {
    /**
     * eventId identifies the event whose details button was clicked.
     */
    fun onClick(eventId: String)
}
