// Stand-in for MSAL's IAuthenticationResult: the access token a sign-in or a silent refresh yields.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();
}
