/*
 * Defines the external configuration as both a Room entity and a Gson model, with optional company
 * and service app sections and a default built from each section's default.
 */
package de.valvonor.kuechen.core.modules.setup.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.valvonor.kuechen.core.modules.database.DB
import com.google.gson.annotations.SerializedName

@Entity(tableName = DB.TABLE.EXTERNAL_CONFIGURATION)
@Keep
data class ExternalConfiguration(
    @PrimaryKey
    @SerializedName("id")
    var id: Int = DEFAULT_SETUP_ID,
    @SerializedName("company")
    val company: CompanySetup?,
    @SerializedName("serviceapp")
    val serviceapp: ServiceApp?
) {

    companion object {

        /**
         * SetupRepository uses this fixed id for every copy it caches.
         */
        const val DEFAULT_SETUP_ID = 0

        val defaultExternalConfiguration
            get() = ExternalConfiguration(
                DEFAULT_SETUP_ID,
                CompanySetup.defaultCompany,
                ServiceApp.getDefaultServiceApp()
            )

    }

}
