package de.valvonor.kuechen.core.modules.setup.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.valvonor.kuechen.core.modules.setup.data.ExternalConfiguration

@Dao
interface SetupDao {

    /**
     * REPLACE overwrites the stored configuration with the same id; SetupRepository always uses id 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(configuration: ExternalConfiguration)

    @Query("SELECT * FROM ExternalConfiguration LIMIT 1")
    fun getSetupConfiguration(): ExternalConfiguration?

}
