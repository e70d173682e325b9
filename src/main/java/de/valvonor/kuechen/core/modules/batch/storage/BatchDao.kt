/*
 * Storage contract for batch contacts, grouped and looked up by event id.
 */
package de.valvonor.kuechen.core.modules.batch.storage

import de.valvonor.kuechen.core.modules.batch.data.BatchContact

interface BatchDao {

    fun deleteBatchContacts()

    /**
     * Not suspend, unlike the list read, and declared non-null, so the implementation must return
     * a contact.
     */
    fun getEventContact(eventId: String, contactId: String): BatchContact

    suspend fun getEventContacts(eventId: String): List<BatchContact>

    suspend fun insert(events: List<BatchContact>)
}
