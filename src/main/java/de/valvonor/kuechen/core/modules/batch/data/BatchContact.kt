/*
 * Joins a user with optional presence data and the id of the event the contact belongs to.
 */
package de.valvonor.kuechen.core.modules.batch.data

import com.bumptech.glide.load.model.GlideUrl
import com.google.gson.annotations.SerializedName

import de.valvonor.kuechen.core.modules.auth.data.Office365User

class BatchContact(
    var user: Office365User,
    var presence: BatchContactPresence? = null,
    @SerializedName("eventId")
    var eventId: String
) {
    /**
     * Not a constructor parameter, so it stays null until a Glide-loadable image address is set.
     */
    var imageUrl: GlideUrl? = null
}
