/*
 * Holds identifiers and article details of one order position.
 */
package de.valvonor.kuechen.core.modules.activeorder.data

data class RecordService(val epId:String?,val orderPosNumber:String?,val supplier: String?,val articleType:String? , val articleModel: String?
                         )
