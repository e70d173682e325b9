/*
 * Holds the state of the record-service form: the order data, the reasons offered and those
 * chosen, both notes, images and the error flags that mark sections to highlight.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer

data class RecordServiceItem(
    val eventArticlesContainer: EventArticlesContainer?,
    val errorReasons: List<ServiceErrorReason>,
    val selectedErrorReasons: MutableList<ServiceErrorReason>,
    val internalNote: String?,
    val compliantNote: String,
    val errorOnReasonSection: Boolean = false,
    val errorOnComponentSection: Boolean = false,
    val errorOnCompliantNote: Boolean = false,
    val errorOnImages: Boolean = false,
    val images: List<String> = listOf(),
)
