/*
 * Holds the single-account MSAL client application; it stays null until set, and internal keeps
 * access within the module.
 */
package de.valvonor.kuechen.core.modules.auth.data

import com.microsoft.identity.client.ISingleAccountPublicClientApplication

class Office365Holder {

    internal var pca: ISingleAccountPublicClientApplication? = null
}
