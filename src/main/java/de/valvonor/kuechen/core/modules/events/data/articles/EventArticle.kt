package de.valvonor.kuechen.core.modules.events.data.articles

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One article of an order position.
 */
@Parcelize
data class EventArticle(
    @SerializedName("orderPosKey")
    val orderPosKey: String? = null,
    @SerializedName("orderPosNumber")
    val orderPosNumber: String? = null,
    @SerializedName("orderPosSubNumber")
    val orderPosSubNumber: String? = null,
    @SerializedName("articleKey")
    val articleKey: String? = null,
    @SerializedName("articleNumber")
    val articleNumber: String? = null,
    @SerializedName("articleModel")
    val articleModel: String? = null,
    @SerializedName("articleTypeDesc")
    val articleTypeDesc: String? = null,
    @SerializedName("supplier")
    val supplier: String? = null,
    @SerializedName("showSupplier")
    val showSupplier: Boolean? = null,
    @SerializedName("quantity")
    val quantity: Float? = null,
    @SerializedName("noteText")
    val noteText: String? = null,
    @SerializedName("complaintText")
    val complaintText: String? = null,
    @SerializedName("openCustomerServiceArticleDeliverable")
    val openCustomerServiceArticleDeliverable: Int? = null,
    @SerializedName("isChecked")
    var isChecked: Boolean = false
) : Parcelable
