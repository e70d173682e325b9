/*
 * Models an order position of kind GROUP or ITEM with its nested article list, a checked flag and
 * customer-service counts, read by Gson from the JSON keys shown. Equality ignores the list, flag,
 * article number and counts, so sets and maps collapse containers that differ only in those
 * fields.
 */
package de.valvonor.kuechen.core.modules.events.data.articles

import com.google.gson.annotations.SerializedName

data class EventArticlesContainer(
    @SerializedName("orderPosType")
    var orderPosType: EventOrderType?,
    @SerializedName("orderPosNumber")
    var orderPosNumber: String,
    @SerializedName("epId")
    var epId: String,
    @SerializedName("orderPosList")
    var orderPosList: List<EventArticle>?,
    @SerializedName("isChecked")
    var isChecked: Boolean = false,
    @SerializedName("hasRecordService")
    var hasRecordService: Boolean = false,
    @SerializedName("articleNumber")
    var articleNumber: Long?,
    @SerializedName("openCustomerServiceArticleCount")
    var openCustomerServiceArticleCount: Int?,
    @SerializedName("openCustomerServiceArticleDeliverable")
    var openCustomerServiceArticleDeliverable: Int?
) {
    /**
     * Supplies defaults for a blank instance: null type, empty strings, an empty list,
     * articleNumber 0 and null counts, while isChecked and hasRecordService fall back to false.
     */
    constructor() : this(
        null,
        "",
        "",
        arrayListOf(),
        articleNumber = 0L,
        openCustomerServiceArticleCount = null,
        openCustomerServiceArticleDeliverable = null
    )

    // Identity is defined by epId, orderPosNumber and hasRecordService only
    override fun equals(other: Any?): Boolean =
        ((other is EventArticlesContainer) &&
                (this.epId == other.epId) &&
                (this.orderPosNumber == other.orderPosNumber) &&
                (this.hasRecordService == other.hasRecordService))

    /**
     * Hashes the same three fields that equals compares, so equal containers share a hash; because
     * these fields are var, changing one while the object sits in a HashSet or as a HashMap key
     * makes it unreachable there.
     */
    override fun hashCode(): Int {
        var result = orderPosNumber.hashCode()
        result = 31 * result + epId.hashCode()
        result = 31 * result + hasRecordService.hashCode()
        return result
    }
}
