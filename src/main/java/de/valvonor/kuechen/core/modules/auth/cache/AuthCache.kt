/*
 * In-memory holder for the current AuthDto; cleanup sets auth to null until it is assigned again.
 */
package de.valvonor.kuechen.core.modules.auth.cache

import de.valvonor.kuechen.core.modules.auth.data.AuthDto

class AuthCache {

    var auth: AuthDto? = null

    fun cleanup() {
        auth = null
    }
}
