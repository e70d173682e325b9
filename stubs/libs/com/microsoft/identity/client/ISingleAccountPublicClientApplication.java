// Stand-in for MSAL's ISingleAccountPublicClientApplication: sign-in, silent token, sign-out of one account.
package com.microsoft.identity.client;

import android.app.Activity;
import com.microsoft.identity.client.exception.MsalException;

public interface ISingleAccountPublicClientApplication {
    PublicClientApplicationConfiguration getConfiguration();

    /**
     * The SDK's method also declares InterruptedException; this one declares only MsalException.
     */
    ICurrentAccountResult getCurrentAccount() throws MsalException;

    void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback);

    IAuthenticationResult acquireTokenSilent(String[] scopes, String authority) throws MsalException;

    void signOut(SignOutCallback callback);

    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }
}
