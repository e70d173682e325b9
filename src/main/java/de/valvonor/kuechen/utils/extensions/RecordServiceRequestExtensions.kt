/*
 * Checks that match a service request against an order position, an error reason or an event
 * article.
 */
package de.valvonor.kuechen.utils.extensions

import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle

/**
 * Checks whether this [RecordServiceRequest] matches the given epId and orderPosNumber.
 */
fun RecordServiceRequest.isRecordServicePresent(
    epId: String,
    orderPosNumber: String,
): Boolean = this.epId == epId && this.orderPosNumber == orderPosNumber

/**
 * Matches by serviceErrorKey, so a reason counts as selected when its key is present, even if the
 * other fields differ.
 */
fun RecordServiceRequest.isReasonSelected(
    errorReason: ServiceErrorReason,
): Boolean = errorReasons.any {
    it.serviceErrorKey == errorReason.serviceErrorKey
}

/**
 * Returns false when components is null, and otherwise checks whether the article's orderPosKey is
 * in the list.
 */
fun RecordServiceRequest.isEventArticleChecked(
    eventArticle: EventArticle,
): Boolean = components?.find {
    it == eventArticle.orderPosKey
} != null
