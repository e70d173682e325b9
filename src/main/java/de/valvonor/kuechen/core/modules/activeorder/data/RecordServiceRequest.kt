/*
 * Carries one service record for an order position: the chosen error reasons, notes, article and
 * supplier data, and optional components and images.
 */
package de.valvonor.kuechen.core.modules.activeorder.data

/**
 * Only internalNote, components and images may be null, and the last two default to null.
 */
data class RecordServiceRequest(val orderPosNumber:String,val  epId:String,
                                val errorReasons : List<ServiceErrorReason>,
                                val internalNote:String?,
                                val compliantNote:String,
                                val articleKey:String,
                                val articleNumber:String,
                                val supplierName:String,val components:List<String>?=null,
                                val images: List<String>? =null

)
