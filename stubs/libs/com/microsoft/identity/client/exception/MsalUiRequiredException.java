// Stand-in for MSAL's MsalUiRequiredException: no token can be had silently, the user has to sign in again.
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalException {
    public MsalUiRequiredException(String errorCode, String message) {
        super(errorCode, message);
    }
}
