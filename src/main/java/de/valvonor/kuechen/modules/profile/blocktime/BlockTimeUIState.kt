/*
 * Holds one immutable snapshot of the block-time screen: a loading flag for each request kind, the
 * loaded entries, and one-shot results wrapped in Event.
 */
package de.valvonor.kuechen.modules.profile.blocktime

import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.modules.blocktime.data.BlockTimeDto
import de.valvonor.kuechen.core.utils.Event

data class BlockTimeUIState(
    val isGetLoading: Boolean,
    val isAddLoading: Boolean,
    val isDeleteLoading: Boolean,
    val blockTimes: List<BlockTimeDto>,
    val errorGet: Event<ErrorCode>?,
    val successAdd: Event<Boolean>?,
    val errorAdd: Event<ErrorMessage>?,
    val errorDelete: Event<ErrorCode>?
)
