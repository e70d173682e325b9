/*
 * Declares suspending storage of a GraphUser and lookup by mail, which yields null when nothing
 * matches.
 */
package de.valvonor.kuechen.core.modules.users.storage

import de.valvonor.kuechen.core.modules.users.data.GraphUser

interface UsersDao {

    suspend fun insertUser(task: GraphUser)

    suspend fun getUserByMail(mail: String): GraphUser?
}
