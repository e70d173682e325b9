package de.valvonor.kuechen.core.modules.synchronisation

import de.valvonor.kuechen.core.modules.synchronisation.data.SyncType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Which synchronisations run at the moment, so a second start of the same one can be skipped.
 */
class SyncStatesRepository {

    private val inProgressTypes = MutableStateFlow<Set<SyncType>>(emptySet())

    /**
     * The sync types in progress; empty while nothing syncs.
     */
    val syncStates: StateFlow<Set<SyncType>> = inProgressTypes

    fun isInProgress(syncType: SyncType): Boolean = syncType in inProgressTypes.value

    fun setInProgress(syncType: SyncType) = inProgressTypes.update { it + syncType }

    fun setDone(syncType: SyncType) = inProgressTypes.update { it - syncType }
}
