/*
 * Gives a batch response id without its leading batch-type name, as a property or a function.
 */
package de.valvonor.kuechen.core.utils.extensions

import de.valvonor.kuechen.core.modules.batch.BatchRepository
import de.valvonor.kuechen.core.modules.batch.data.BatchSingleResponse

val BatchSingleResponse<*>.idWithoutType
    get() = id
        ?.removePrefix(BatchRepository.BatchType.PRESENCE.name)
        ?.removePrefix(BatchRepository.BatchType.DETAILS.name)

@JvmName("idWithoutTypeOf")
fun BatchSingleResponse<*>.getIdWithoutType() = idWithoutType
