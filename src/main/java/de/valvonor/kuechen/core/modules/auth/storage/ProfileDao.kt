/*
 * Suspending storage for one optional user profile; saving null clears it.
 */
package de.valvonor.kuechen.core.modules.auth.storage

import de.valvonor.kuechen.core.modules.auth.data.Office365User

interface ProfileDao {
    suspend fun saveUser(office365User: Office365User?)
    suspend fun getUser(): Office365User?
}
