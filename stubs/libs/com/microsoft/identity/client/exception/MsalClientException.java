// Stand-in for MSAL's MsalClientException: a sign-in error found on the device (no account, bad config, no connection).
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {
    public static final String NO_CURRENT_ACCOUNT = "no_current_account";
    public static final String INVALID_CONFIGURATION = "invalid_configuration";
    public static final String IO_ERROR = "io_error";

    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }
}
